/*
 * Connects ShopMamagerActivity to its layout: bind stores the list, empty-state layout and three
 * text views in the target's fields, casting each to its declared type, and routes clicks on six
 * views to the single onButterKnifeBtnClick, which tells them apart by view id; unbind clears the
 * five fields.
 */
package com.ui.module.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class ShopMamagerActivity$$ViewBinder<T extends ShopMamagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the layout lacks the id, naming the field in the message, so a
    // renamed view fails at bind time rather than later.
    target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    target.nodataImg = finder.castView((View) finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'"), R.id.nodataImg, "field 'nodataImg'");
    target.TopName = finder.castView((View) finder.findRequiredView(source, R.id.TopName, "field 'TopName'"), R.id.TopName, "field 'TopName'");
    target.Time = finder.castView((View) finder.findRequiredView(source, R.id.Time, "field 'Time'"), R.id.Time, "field 'Time'");
    target.CapitalAmt = finder.castView((View) finder.findRequiredView(source, R.id.CapitalAmt, "field 'CapitalAmt'"), R.id.CapitalAmt, "field 'CapitalAmt'");
    View view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been posted
    // through, so a fast double tap on a button such as recharge starts only one activity.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    // Every button shares one handler, so adding a button here also needs a case in that handler's
    // switch on the view id.
    view = (View) finder.findRequiredView(source, R.id.rechargeBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.withdrawBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.leftBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rightBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.dpszBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
  }

  /**
   * Listeners remain attached to their views; only the field references are released.
   */
  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.nodataImg = null;
    target.TopName = null;
    target.Time = null;
    target.CapitalAmt = null;
  }
}
