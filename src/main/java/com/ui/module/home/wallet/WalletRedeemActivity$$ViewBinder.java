/*
 * Wires WalletRedeemActivity's layout to its fields and click handler. bind looks up the amount
 * input, the redeemable-quantity label and the payment-password input by id and casts each to its
 * widget type. It then routes clicks on the back, next and forget-password views through
 * debouncing listeners to the one onButterKnifeBtnClick, which branches on the view id. bind needs
 * the content view already set, because findRequiredView fails when an id is absent.
 */
package com.ui.module.home.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class WalletRedeemActivity$$ViewBinder<T extends WalletRedeemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.Amount = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.Amount, "field 'Amount'"), R.id.Amount, "field 'Amount'");
    target.Free = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.Free, "field 'Free'"), R.id.Free, "field 'Free'");
    target.paypsw = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.paypsw, "field 'paypsw'"), R.id.paypsw, "field 'paypsw'");
    // All three listeners call the same method, so the activity tells them apart only by the
    // clicked view's id.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_next, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.forgetBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  /**
   * Only the three field references are cleared here; the click listeners stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.Amount = null;
    target.Free = null;
    target.paypsw = null;
  }
}
