/*
 * Binds TransferRecordActivity's list, placeholder and two text views to its fields by view id,
 * and routes taps on back and next_btn to its onButterKnifeBtnClick. bind must run after the
 * activity's layout is set so the ids can be found, and unbind nulls the view fields afterwards.
 */
package com.ui.module.home.mapai;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class TransferRecordActivity$$ViewBinder<T extends TransferRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView looks the id up in source and fails with the quoted description if it
    // is absent; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
    target.nodataImg = finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.TopName, "field 'TopName'");
    target.TopName = finder.castView(view, R.id.TopName, "field 'TopName'");
    view = finder.findRequiredView(source, R.id.tipTvt, "field 'tipTvt'");
    target.tipTvt = finder.castView(view, R.id.tipTvt, "field 'tipTvt'");
    // Both buttons reach the same handler, which switches on the view id;
    // DebouncingOnClickListener collapses repeated quick taps.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_btn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four view fields are cleared; the click listeners stay attached to their views.
    target.mRv = null;
    target.nodataImg = null;
    target.TopName = null;
    target.tipTvt = null;
  }
}
