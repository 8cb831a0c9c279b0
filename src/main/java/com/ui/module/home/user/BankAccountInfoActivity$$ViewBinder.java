/*
 * Wires BankAccountInfoActivity's annotated fields to the views in its layout and sends clicks on
 * two views to one activity handler; unbind clears those fields again. bind has to run after the
 * content view is set, because every lookup uses findRequiredView. unbind only drops the field
 * references and leaves the click listeners on the views.
 */
package com.ui.module.home.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class BankAccountInfoActivity$$ViewBinder<T extends BankAccountInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found with findRequiredView and then cast to the field's declared type. The
    // quoted text names the field, so a missing or mistyped view is reported against it.
    view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shopName, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.fullName, "field 'fullName'");
    target.fullName = finder.castView(view, R.id.fullName, "field 'fullName'");
    view = finder.findRequiredView(source, R.id.Shopcode, "field 'Shopcode'");
    target.Shopcode = finder.castView(view, R.id.Shopcode, "field 'Shopcode'");
    view = finder.findRequiredView(source, R.id.reserveTelPhone, "field 'reserveTelPhone'");
    target.reserveTelPhone = finder.castView(view, R.id.reserveTelPhone, "field 'reserveTelPhone'");
    view = finder.findRequiredView(source, R.id.idcard, "field 'idcard'");
    target.idcard = finder.castView(view, R.id.idcard, "field 'idcard'");
    view = finder.findRequiredView(source, R.id.accountFullName, "field 'accountFullName'");
    target.accountFullName = finder.castView(view, R.id.accountFullName, "field 'accountFullName'");
    // The publicType view id binds to the field publicTypeTv, because the activity keeps its int
    // publicType as a separate field.
    view = finder.findRequiredView(source, R.id.publicType, "field 'publicTypeTv'");
    target.publicTypeTv = finder.castView(view, R.id.publicType, "field 'publicTypeTv'");
    view = finder.findRequiredView(source, R.id.bankCardNo, "field 'bankCardNo'");
    target.bankCardNo = finder.castView(view, R.id.bankCardNo, "field 'bankCardNo'");
    view = finder.findRequiredView(source, R.id.bankDot, "field 'bankDot'");
    target.bankDot = finder.castView(view, R.id.bankDot, "field 'bankDot'");
    view = finder.findRequiredView(source, R.id.fullNameLayout, "field 'fullNameLayout'");
    target.fullNameLayout = finder.castView(view, R.id.fullNameLayout, "field 'fullNameLayout'");
    view = finder.findRequiredView(source, R.id.accountFullNameTag, "field 'accountFullNameTag'");
    target.accountFullNameTag = finder.castView(view, R.id.accountFullNameTag, "field 'accountFullNameTag'");
    view = finder.findRequiredView(source, R.id.cardNoTag, "field 'cardNoTag'");
    target.cardNoTag = finder.castView(view, R.id.cardNoTag, "field 'cardNoTag'");
    // The back button and the confirm button share one handler, which tells them apart by view id.
    // DebouncingOnClickListener makes a rapid double tap reach the handler only once.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_btn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the twelve bound fields are nulled here. Listeners set in bind stay on the views, so a
    // late click still reaches the activity.
    target.shopName = null;

    target.fullName = null;

    target.Shopcode = null;

    target.reserveTelPhone = null;

    target.idcard = null;

    target.accountFullName = null;

    target.publicTypeTv = null;

    target.bankCardNo = null;

    target.bankDot = null;

    target.fullNameLayout = null;

    target.accountFullNameTag = null;

    target.cardNoTag = null;
  }
}
