/*
 * Wires the two click targets of SendSuccessActivity's layout, the back view and check_btn, to the
 * activity's one onButterKnifeBtnClick handler when ButterKnife.bind runs. No fields are bound, so
 * unbind has nothing to clear.
 */
package com.ui.module.home.businessinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class SendSuccessActivity$$ViewBinder<T extends SendSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // method in that error.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.check_btn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
