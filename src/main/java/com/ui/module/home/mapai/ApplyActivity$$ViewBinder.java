/*
 * Connects ApplyActivity's layout to the activity. bind looks up each view by resource id, casts
 * it to the declared field type and stores it on the target. It also sends clicks from three views
 * to the one handler onButterKnifeBtnClick, which tells them apart by view id. unbind clears the
 * view fields again, so it belongs after bind.
 */
package com.ui.module.home.mapai;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

/**
 * The type parameter is bounded by ApplyActivity, so a subclass of it can be bound with the same
 * code.
 */
public class ApplyActivity$$ViewBinder<T extends com.ui.module.home.mapai.ApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the layout lacks the id, binding fails at once, and the quoted
    // text names the field or method whose view was missing.
    view = finder.findRequiredView(source, R.id.CheckUserLayout, "field 'CheckUserLayout'");
    target.CheckUserLayout = finder.castView(view, R.id.CheckUserLayout, "field 'CheckUserLayout'");
    view = finder.findRequiredView(source, R.id.resultLayout, "field 'resultLayout'");
    target.resultLayout = finder.castView(view, R.id.resultLayout, "field 'resultLayout'");
    view = finder.findRequiredView(source, R.id.SNstart, "field 'SNstart'");
    target.SNstart = finder.castView(view, R.id.SNstart, "field 'SNstart'");
    view = finder.findRequiredView(source, R.id.ENDstart, "field 'ENDstart'");
    target.ENDstart = finder.castView(view, R.id.ENDstart, "field 'ENDstart'");
    view = finder.findRequiredView(source, R.id.userNo, "field 'userNo'");
    target.userNo = finder.castView(view, R.id.userNo, "field 'userNo'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // next_btn is both a field and a click source, so its view is cast and stored before the click
    // listener is attached to the same view.
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onButterKnifeBtnClick'");
    target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
    // The debouncing listener ignores further clicks until the first one's reset has been posted
    // back to the main thread, so a quick double tap on next_btn does not start two submissions.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
    // back and searchBn are bound for clicks only and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.searchBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
  }

  /**
   * Only the field references are nulled; the click listeners stay on the views and still point at
   * target.
   */
  @Override  public void unbind(T target) {
    target.CheckUserLayout = null;
    target.resultLayout = null;
    target.SNstart = null;
    target.ENDstart = null;
    target.userNo = null;
    target.account = null;
    target.name = null;
    target.phone = null;
    target.next_btn = null;
  }
}
