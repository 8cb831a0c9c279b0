/*
 * Routes clicks on the tab screen's back view to its handler through a debouncing listener; no
 * view fields are bound, so unbind has nothing to clear.
 */
package com.ui.module.home.mapai;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class MPTabActivity$$ViewBinder<T extends com.ui.module.home.mapai.MPTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
