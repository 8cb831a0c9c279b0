/*
 * Binds UserAccountActivity's views: it fills mRv, nodataImg, TopName, Time, CapitalAmt and
 * scrollView from their ids and routes clicks on back, rechargeBn, withdrawBn, leftBn and rightBn
 * to the single handler onButterKnifeBtnClick, which tells them apart by view id. unbind nulls the
 * six fields again.
 */
package com.ui.module.home.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;
import com.ui.view.VerticalScrollView;

public class UserAccountActivity$$ViewBinder<T extends UserAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field mRv is bound to the view id rv; the description string names the field so that the
    // error thrown for a missing view points to it.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
    target.nodataImg = finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.TopName, "field 'TopName'");
    target.TopName = finder.castView(view, R.id.TopName, "field 'TopName'");
    view = finder.findRequiredView(source, R.id.Time, "field 'Time'");
    target.Time = finder.castView(view, R.id.Time, "field 'Time'");
    view = finder.findRequiredView(source, R.id.CapitalAmt, "field 'CapitalAmt'");
    target.CapitalAmt = finder.castView(view, R.id.CapitalAmt, "field 'CapitalAmt'");
    // scrollView takes the view with id scroll_view_banner; castView throws if that view is not a
    // VerticalScrollView.
    view = finder.findRequiredView(source, R.id.scroll_view_banner, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view_banner, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    // Each debounced listener merges repeat taps from one main-thread pass, so a single tap on
    // leftBn or rightBn steps the month only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rechargeBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.withdrawBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.leftBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rightBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onButterKnifeBtnClick(v);
      }
    });
  }

  /**
   * Only the fields are reset; the listeners installed in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.nodataImg = null;
    target.TopName = null;
    target.Time = null;
    target.CapitalAmt = null;
    target.scrollView = null;
  }
}
