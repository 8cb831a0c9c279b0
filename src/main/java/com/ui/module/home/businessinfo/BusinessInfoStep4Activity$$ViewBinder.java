/*
 * Wires the step-four activity's views by resource id. bind looks up each required view in the
 * source and stores the ones the activity keeps as fields. It routes every clickable view to the
 * activity's single click handler through a debouncing listener. unbind clears the same stored
 * fields. bind must run before the activity reads any bound field, and after unbind those fields
 * are null again.
 */
package com.ui.module.home.businessinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

/**
 * Auto-generated file. Do not modify!
 */
public class BusinessInfoStep4Activity$$ViewBinder<T extends com.ui.module.home.businessinfo.BusinessInfoStep4Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view, so a listener can be attached right after the
    // cast without a second lookup.
    View view;
    // findRequiredView fails on a missing id instead of returning null. The description string
    // names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.idcard_zm, "field 'idcardZm' and method 'onButterKnifeBtnClick'");
    target.idcardZm = finder.castView(view, R.id.idcard_zm, "field 'idcardZm'");
    // DebouncingOnClickListener keeps a rapid repeat tap from running the handler twice. Every
    // listener here forwards to the same onButterKnifeBtnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.idcard_fm, "field 'idcardFm' and method 'onButterKnifeBtnClick'");
    target.idcardFm = finder.castView(view, R.id.idcard_fm, "field 'idcardFm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    // The type label, name, number and date views are stored as fields. Only the two dates also
    // get a click listener.
    view = finder.findRequiredView(source, R.id.cardType, "field 'cardTypeTv'");
    target.cardTypeTv = finder.castView(view, R.id.cardType, "field 'cardTypeTv'");
    view = finder.findRequiredView(source, R.id.realName, "field 'realName'");
    target.realName = finder.castView(view, R.id.realName, "field 'realName'");
    view = finder.findRequiredView(source, R.id.identityNo, "field 'identityNo'");
    target.identityNo = finder.castView(view, R.id.identityNo, "field 'identityNo'");
    view = finder.findRequiredView(source, R.id.licenseStart, "field 'licenseStart' and method 'onButterKnifeBtnClick'");
    target.licenseStart = finder.castView(view, R.id.licenseStart, "field 'licenseStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.licenseEnd, "field 'licenseEnd' and method 'onButterKnifeBtnClick'");
    target.licenseEnd = finder.castView(view, R.id.licenseEnd, "field 'licenseEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onButterKnifeBtnClick'");
    target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    // The back and card-type selector views get listeners but are not stored on the activity, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardTypeSelect, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eight stored fields are nulled. The click listeners stay attached to the views
    // themselves.
    target.idcardZm = null;
    target.idcardFm = null;
    target.cardTypeTv = null;
    target.realName = null;
    target.identityNo = null;
    target.licenseStart = null;
    target.licenseEnd = null;
    target.next_btn = null;
  }
}
