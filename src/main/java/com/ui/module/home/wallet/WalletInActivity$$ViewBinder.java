/*
 * ButterKnife binder for WalletInActivity. It assigns the address text view and the QR image view
 * to their fields and wires the back and btn_next buttons, through debounced listeners, to
 * onButterKnifeBtnClick.
 */
package com.ui.module.home.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class WalletInActivity$$ViewBinder<T extends WalletInActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.qrCodeBn, "field 'qrCodeBn'");
    target.qrCodeBn = finder.castView(view, R.id.qrCodeBn, "field 'qrCodeBn'");
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    // btn_next shares the handler with back; the handler's switch on view id decides which action
    // runs.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the two fields but leaves the click listeners in place.
    target.address = null;
    target.qrCodeBn = null;
  }
}
