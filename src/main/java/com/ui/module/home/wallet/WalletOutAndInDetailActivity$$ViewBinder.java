/*
 * Connects WalletOutAndInDetailActivity to its layout. The list, the empty-state container and the
 * title view are found by id and cast into the target's fields, and the back and type buttons
 * forward debounced clicks to onButterKnifeBtnClick. unbind clears the three fields but leaves the
 * listeners in place.
 */
package com.ui.module.home.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class WalletOutAndInDetailActivity$$ViewBinder<T extends WalletOutAndInDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id rv differs from the field name mRv, and the description string names the
    // field, so a missing view is reported against mRv.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
    target.nodataImg = finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.TopName, "field 'TopName'");
    target.TopName = finder.castView(view, R.id.TopName, "field 'TopName'");
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.typeBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.nodataImg = null;
    target.TopName = null;
  }
}
