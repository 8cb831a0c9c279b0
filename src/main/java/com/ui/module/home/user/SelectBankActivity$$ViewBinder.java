/*
 * Binds SelectBankActivity's list view field and sends debounced clicks on the back view to
 * onbackBnClick; unbind clears only the list field.
 */
package com.ui.module.home.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class SelectBankActivity$$ViewBinder<T extends SelectBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The rv view id is bound to the field mRv, and a missing view is reported against that field
    // name.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.back, "method 'onbackBnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbackBnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
  }
}
