/*
 * Connects ModelListActivity to its layout. bind stores the list, the empty-state container and
 * the title views in the activity's fields and routes back and add clicks to onButterKnifeBtnClick
 * through debouncing listeners. unbind clears only the view fields.
 */
package com.ui.module.home.businessinfo.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class ModelListActivity$$ViewBinder<T extends com.ui.module.home.businessinfo.coupon.ModelListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a layout without one of these ids makes bind throw, with the field
    // name in the message.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
    target.nodataImg = finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.TopName, "field 'TopName'");
    target.TopName = finder.castView(view, R.id.TopName, "field 'TopName'");
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.addBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onButterKnifeBtnClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    // The click listeners on back and addBn remain set on their views after this.
    target.mRv = null;
    target.nodataImg = null;
    target.TopName = null;
  }
}
