/*
 * Connects MyAddressListActivity to its layout. bind looks up the list and the empty-state view by
 * id and stores them in the activity's fields. It also sends clicks on the back and add buttons to
 * the activity's handler. unbind clears the two view fields again.
 */
package com.ui.module.home.order.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class MyAddressListActivity$$ViewBinder<T extends com.ui.module.home.order.address.MyAddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the layout, findRequiredView fails, and the quoted text names the
    // member it was looked up for.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
    target.nodataImg = finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    // A debouncing listener turns rapid repeat taps into a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.add_btn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.nodataImg = null;
  }
}
