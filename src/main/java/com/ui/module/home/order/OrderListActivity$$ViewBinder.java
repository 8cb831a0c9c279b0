/*
 * Connects OrderListActivity's order list, empty-state layout, tab strip, name label and
 * horizontal tab scroller to their views by id. Only the back view gets a debounced listener here
 * that calls onButterKnifeBtnClick; the tab clicks are wired in the activity itself. unbind clears
 * the five fields.
 */
package com.ui.module.home.order;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class OrderListActivity$$ViewBinder<T extends com.ui.module.home.order.OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field mRv is filled from the id rv, so the field name differs from the id.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
    target.nodataImg = finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.taglayout, "field 'taglayout'");
    target.taglayout = finder.castView(view, R.id.taglayout, "field 'taglayout'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.allmonthlayoutscroll, "field 'allmonthlayoutscroll'");
    target.allmonthlayoutscroll = finder.castView(view, R.id.allmonthlayoutscroll, "field 'allmonthlayoutscroll'");
    // The back button is the only click target bound here; each tab gets its own listener inside
    // initTagSelect.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  /**
   * Only the view references are cleared; the back listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.nodataImg = null;
    target.taglayout = null;
    target.name = null;
    target.allmonthlayoutscroll = null;
  }
}
