/*
 * Wires WalletResultActivity's back and check views to its onButterKnifeBtnClick handler through
 * debouncing listeners. That handler branches on the view id. The class binds no fields.
 */
package com.ui.module.home.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class WalletResultActivity$$ViewBinder<T extends WalletResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.check_btn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  /**
   * Left empty because bind assigns no fields that would need clearing.
   */
  @Override
  public void unbind(T target) {
  }
}
