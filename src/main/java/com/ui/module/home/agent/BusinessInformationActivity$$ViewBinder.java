/*
 * Connects BusinessInformationActivity's annotated fields and click handler to views in its layout
 * through ButterKnife. bind looks up each required view by id in the given source, casts it to the
 * field's declared type and stores it on the target. It also wires the agentLevelLayout, back and
 * toplayout views to the target's onViewClicked. unbind clears the same twenty-one fields, so bind
 * must run after the layout is set and unbind only once the views are no longer used.
 */
package com.ui.module.home.agent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

/**
 * The type parameter lets one binder serve the activity or any subclass of it, since every access
 * goes through the fields declared on BusinessInformationActivity.
 */
public class BusinessInformationActivity$$ViewBinder<T extends BusinessInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws if the id is missing from source, so a layout
   * lacking any of these ids fails here rather than later with a null field; the quoted string
   * only names the field or method in that error. The single view variable is reused, so each
   * lookup must be cast or given its listener before the next lookup replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.LevelName, "field 'LevelName'");
    target.LevelName = finder.castView(view, R.id.LevelName, "field 'LevelName'");
    view = finder.findRequiredView(source, R.id.parentName, "field 'parentName'");
    target.parentName = finder.castView(view, R.id.parentName, "field 'parentName'");
    view = finder.findRequiredView(source, R.id.comname, "field 'comname'");
    target.comname = finder.castView(view, R.id.comname, "field 'comname'");
    // agentLevelLayout is both stored as a field and given a click listener, so one lookup serves
    // both uses and the description names both for the error message.
    view = finder.findRequiredView(source, R.id.agentLevelLayout, "field 'agentLevelLayout' and method 'onViewClicked'");
    target.agentLevelLayout = finder.castView(view, R.id.agentLevelLayout, "field 'agentLevelLayout'");
    // The debouncing listener drops repeated taps that arrive in quick succession, then forwards
    // the tapped view to onViewClicked, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.agentSettledRatio, "field 'agentSettledRatio'");
    target.agentSettledRatio = finder.castView(view, R.id.agentSettledRatio, "field 'agentSettledRatio'");
    view = finder.findRequiredView(source, R.id.agentRechargeRatio, "field 'agentRechargeRatio'");
    target.agentRechargeRatio = finder.castView(view, R.id.agentRechargeRatio, "field 'agentRechargeRatio'");
    view = finder.findRequiredView(source, R.id.weChat, "field 'weChat'");
    target.weChat = finder.castView(view, R.id.weChat, "field 'weChat'");
    view = finder.findRequiredView(source, R.id.alipay, "field 'alipay'");
    target.alipay = finder.castView(view, R.id.alipay, "field 'alipay'");
    view = finder.findRequiredView(source, R.id.creditCloudPayHighYwy, "field 'creditCloudPayHighYwy'");
    target.creditCloudPayHighYwy = finder.castView(view, R.id.creditCloudPayHighYwy, "field 'creditCloudPayHighYwy'");
    view = finder.findRequiredView(source, R.id.creditCloudPayLowYwy, "field 'creditCloudPayLowYwy'");
    target.creditCloudPayLowYwy = finder.castView(view, R.id.creditCloudPayLowYwy, "field 'creditCloudPayLowYwy'");
    view = finder.findRequiredView(source, R.id.debitCloudPayHighYwy, "field 'debitCloudPayHighYwy'");
    target.debitCloudPayHighYwy = finder.castView(view, R.id.debitCloudPayHighYwy, "field 'debitCloudPayHighYwy'");
    view = finder.findRequiredView(source, R.id.debitCloudPayLowYwy, "field 'debitCloudPayLowYwy'");
    target.debitCloudPayLowYwy = finder.castView(view, R.id.debitCloudPayLowYwy, "field 'debitCloudPayLowYwy'");
    view = finder.findRequiredView(source, R.id.fromMerchantRatio, "field 'fromMerchantRatio'");
    target.fromMerchantRatio = finder.castView(view, R.id.fromMerchantRatio, "field 'fromMerchantRatio'");
    view = finder.findRequiredView(source, R.id.fromSaleManRatio, "field 'fromSaleManRatio'");
    target.fromSaleManRatio = finder.castView(view, R.id.fromSaleManRatio, "field 'fromSaleManRatio'");
    view = finder.findRequiredView(source, R.id.glod, "field 'glod'");
    target.glod = finder.castView(view, R.id.glod, "field 'glod'");
    view = finder.findRequiredView(source, R.id.platinum, "field 'platinum'");
    target.platinum = finder.castView(view, R.id.platinum, "field 'platinum'");
    view = finder.findRequiredView(source, R.id.diamonds, "field 'diamonds'");
    target.diamonds = finder.castView(view, R.id.diamonds, "field 'diamonds'");
    view = finder.findRequiredView(source, R.id.VipLayout1, "field 'VipLayout1'");
    target.VipLayout1 = finder.castView(view, R.id.VipLayout1, "field 'VipLayout1'");
    view = finder.findRequiredView(source, R.id.VipLayout2, "field 'VipLayout2'");
    target.VipLayout2 = finder.castView(view, R.id.VipLayout2, "field 'VipLayout2'");
    view = finder.findRequiredView(source, R.id.TGLayout1, "field 'TGLayout1'");
    target.TGLayout1 = finder.castView(view, R.id.TGLayout1, "field 'TGLayout1'");
    view = finder.findRequiredView(source, R.id.TGLayout2, "field 'TGLayout2'");
    target.TGLayout2 = finder.castView(view, R.id.TGLayout2, "field 'TGLayout2'");
    // back and toplayout have no field on the activity, so they are looked up only to attach the
    // shared click handler.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.toplayout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views and
   * still hold the target.
   */
  @Override public void unbind(T target) {
    target.LevelName = null;
    target.parentName = null;
    target.comname = null;
    target.agentLevelLayout = null;
    target.agentSettledRatio = null;
    target.agentRechargeRatio = null;
    target.weChat = null;
    target.alipay = null;
    target.creditCloudPayHighYwy = null;
    target.creditCloudPayLowYwy = null;
    target.debitCloudPayHighYwy = null;
    target.debitCloudPayLowYwy = null;
    target.fromMerchantRatio = null;
    target.fromSaleManRatio = null;
    target.glod = null;
    target.platinum = null;
    target.diamonds = null;
    target.VipLayout1 = null;
    target.VipLayout2 = null;
    target.TGLayout1 = null;
    target.TGLayout2 = null;
  }
}
