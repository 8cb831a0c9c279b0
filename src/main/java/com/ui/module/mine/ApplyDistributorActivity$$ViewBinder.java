/*
 * Binds ApplyDistributorActivity's list, empty-state layout and three text fields, then attaches
 * debounced click listeners to back, rechargeBn, withdrawBn, leftBn and rightBn. Each listener
 * forwards the clicked view to onButterKnifeBtnClick, which switches on the id. unbind nulls the
 * five field views but leaves the listeners on them.
 */
package com.ui.module.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class ApplyDistributorActivity$$ViewBinder<T extends com.ui.module.mine.ApplyDistributorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts each found view to its field's type. A view of the wrong type for the field,
    // or a missing id, fails bind here, before any listener is attached.
    target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    target.nodataImg = finder.castView(finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'"), R.id.nodataImg, "field 'nodataImg'");
    target.TopName = finder.castView(finder.findRequiredView(source, R.id.TopName, "field 'TopName'"), R.id.TopName, "field 'TopName'");
    target.Time = finder.castView(finder.findRequiredView(source, R.id.Time, "field 'Time'"), R.id.Time, "field 'Time'");
    target.CapitalAmt = finder.castView(finder.findRequiredView(source, R.id.CapitalAmt, "field 'CapitalAmt'"), R.id.CapitalAmt, "field 'CapitalAmt'");
    // The local view is reused for the click-only buttons, which have no matching fields.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rechargeBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdrawBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leftBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the views held in fields are nulled.
    target.mRv = null;
    target.nodataImg = null;
    target.TopName = null;
    target.Time = null;
    target.CapitalAmt = null;
  }
}
