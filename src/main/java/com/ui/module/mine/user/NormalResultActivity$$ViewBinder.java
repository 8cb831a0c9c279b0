/*
 * Puts debounced click listeners on NormalResultActivity's back and check views, and both call
 * onButterKnifeBtnClick, which switches on view id. No fields are bound, so unbind has nothing to
 * clear.
 */
package com.ui.module.mine.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

// Generated code from Butter Knife. Do not modify!
public class NormalResultActivity$$ViewBinder<T extends NormalResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    // A required lookup, so binding fails if the layout has no check_btn.
    view = finder.findRequiredView(source, R.id.check_btn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
