/*
 * Binds the mining screen's views into WalletMiningActivity. bind looks up each required view by
 * id in the source, casts it into the matching field of the target, and attaches click listeners;
 * unbind clears those fields again. Five clickable views (back, leftBn, rightBn, PledgeBn,
 * RedeemBn) all call the same onButterKnifeBtnClick, which tells them apart by view id. bind must
 * run before the activity touches any bound field.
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

public class WalletMiningActivity$$ViewBinder<T extends com.ui.module.home.wallet.WalletMiningActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted description when the id is absent
    // from the layout, so every id here must exist in the inflated layout; castView then checks
    // the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
    target.nodataImg = finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.TopName, "field 'TopName'");
    target.TopName = finder.castView(view, R.id.TopName, "field 'TopName'");
    view = finder.findRequiredView(source, R.id.Time, "field 'Time'");
    target.Time = finder.castView(view, R.id.Time, "field 'Time'");
    view = finder.findRequiredView(source, R.id.scroll_view_banner, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view_banner, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.MySales, "field 'MySales'");
    target.MySales = finder.castView(view, R.id.MySales, "field 'MySales'");
    view = finder.findRequiredView(source, R.id.TotalSales, "field 'TotalSales'");
    target.TotalSales = finder.castView(view, R.id.TotalSales, "field 'TotalSales'");
    view = finder.findRequiredView(source, R.id.Ratio, "field 'Ratio'");
    target.Ratio = finder.castView(view, R.id.Ratio, "field 'Ratio'");
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButterKnifeBtnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.leftBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButterKnifeBtnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rightBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButterKnifeBtnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.PledgeBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButterKnifeBtnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.RedeemBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButterKnifeBtnClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eight bound fields are cleared; the click listeners set in bind stay attached to
    // their views.
    target.mRv = null;
    target.nodataImg = null;
    target.TopName = null;
    target.Time = null;
    target.scrollView = null;
    target.MySales = null;
    target.TotalSales = null;
    target.Ratio = null;
  }
}
