/*
 * Finds the required back view in StatisticalTabActivity's layout and routes its debounced clicks
 * to onButterKnifeBtnClick. No field keeps the view, so unbind has nothing to clear.
 */
package com.ui.module.home.statisticalanalysis;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class StatisticalTabActivity$$ViewBinder<T extends StatisticalTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButterKnifeBtnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
