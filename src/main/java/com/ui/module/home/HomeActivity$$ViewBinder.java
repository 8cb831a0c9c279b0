/*
 * Connects a HomeActivity instance to its inflated layout. bind looks up each view by resource id,
 * casts it into the matching package-visible field on the target, and attaches click listeners
 * that forward to the activity's onButterKnifeBtnClick. unbind clears the same eight view fields
 * so the activity stops holding them. bind must run after the layout is set and before any of
 * these fields are read.
 */
package com.ui.module.home;

import android.view.View;

import butterknife.ButterKnife;

import com.quaneza.assetapp.R;

public class HomeActivity$$ViewBinder<T extends com.ui.module.home.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, using the quoted description, when the id is absent from source, so
    // every view bound here must exist in the layout. castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.scroll_view_banner, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view_banner, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.dotLayout, "field 'dotLayout'");
    target.dotLayout = finder.castView(view, R.id.dotLayout, "field 'dotLayout'");
    view = finder.findRequiredView(source, R.id.searchContentLayout, "field 'searchContentLayout'");
    target.searchContentLayout = finder.castView(view, R.id.searchContentLayout, "field 'searchContentLayout'");
    view = finder.findRequiredView(source, R.id.menuGv, "field 'menuGv'");
    target.menuGv = finder.castView(view, R.id.menuGv, "field 'menuGv'");
    view = finder.findRequiredView(source, R.id.menuBlockGv, "field 'menuBlockGv'");
    target.menuBlockGv = finder.castView(view, R.id.menuBlockGv, "field 'menuBlockGv'");
    view = finder.findRequiredView(source, R.id.menuAdImagesGv, "field 'menuAdImagesGv'");
    target.menuAdImagesGv = finder.castView(view, R.id.menuAdImagesGv, "field 'menuAdImagesGv'");
    view = finder.findRequiredView(source, R.id.GoodsGv, "field 'GoodsGv'");
    target.GoodsGv = finder.castView(view, R.id.GoodsGv, "field 'GoodsGv'");
    // Three views share one handler, and the activity tells them apart by view id.
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // start two screens.
    view = finder.findRequiredView(source, R.id.searchLayout, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onButterKnifeBtnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.search2Layout, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onButterKnifeBtnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rechargeBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onButterKnifeBtnClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared. The click listeners set in bind stay attached to their
    // views.
    target.viewPager = null;
    target.scrollView = null;
    target.dotLayout = null;
    target.searchContentLayout = null;
    target.menuGv = null;
    target.menuBlockGv = null;
    target.menuAdImagesGv = null;
    target.GoodsGv = null;
  }
}
