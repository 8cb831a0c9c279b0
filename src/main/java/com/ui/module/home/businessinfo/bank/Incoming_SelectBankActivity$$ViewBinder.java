/*
 * Binds Incoming_SelectBankActivity. The required list view goes into mRv, and debounced clicks on
 * the back view go to onbackBnClick.
 */
package com.ui.module.home.businessinfo.bank;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class Incoming_SelectBankActivity$$ViewBinder<T extends Incoming_SelectBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.back, "method 'onbackBnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onbackBnClick(p0);
      }
    });
  }

  /**
   * Only mRv is cleared; the back view keeps its click listener, which still refers to the target.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
  }
}
