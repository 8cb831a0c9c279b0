/*
 * Wires the views of ProductDetailActivity's layout into its fields and sends clicks from seven
 * views to its single onbackClick handler. bind looks up each id in the source through the Finder,
 * which fails with the given description when a required view is absent, then casts the view to
 * the field's declared type. unbind clears the same twelve fields afterwards so the activity stops
 * holding the views. A field added to one method must also be added to the other.
 */
package com.ui.module.home.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;
import com.ui.view.AutoScrollViewPager;

/**
 * T may be ProductDetailActivity or a subclass; the fields are written directly, so they must stay
 * non-private in the activity.
 */
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup; each description string only appears in the error
   * raised when that id is missing from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_filechooser, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_filechooser, "field 'webView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.points, "field 'points'");
    target.points = finder.castView(view, R.id.points, "field 'points'");
    view = finder.findRequiredView(source, R.id.marketPrice, "field 'marketPrice'");
    target.marketPrice = finder.castView(view, R.id.marketPrice, "field 'marketPrice'");
    view = finder.findRequiredView(source, R.id.ProductImage, "field 'ProductImage'");
    target.ProductImage = finder.castView(view, R.id.ProductImage, "field 'ProductImage'");
    view = finder.findRequiredView(source, R.id.scImg, "field 'scImg'");
    target.scImg = finder.castView(view, R.id.scImg, "field 'scImg'");
    view = finder.findRequiredView(source, R.id.ProductSubName, "field 'ProductSubName'");
    target.ProductSubName = finder.castView(view, R.id.ProductSubName, "field 'ProductSubName'");
    view = finder.findRequiredView(source, R.id.Stock, "field 'Stock'");
    target.Stock = finder.castView(view, R.id.Stock, "field 'Stock'");
    // carAddBn is both a bound field and a click target, so this one lookup feeds both the cast
    // and the listener below.
    view = finder.findRequiredView(source, R.id.carAddBn, "field 'carAddBn' and method 'onbackClick'");
    target.carAddBn = finder.castView(view, R.id.carAddBn, "field 'carAddBn'");
    // The debouncing listener suppresses rapid repeat clicks and then forwards the clicked view,
    // so onbackClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onbackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.dotLayout, "field 'dotLayout'");
    target.dotLayout = finder.castView(view, R.id.dotLayout, "field 'dotLayout'");
    view = finder.findRequiredView(source, R.id.gotoshopBnTxt, "field 'gotoshopBnTxt'");
    target.gotoshopBnTxt = finder.castView(view, R.id.gotoshopBnTxt, "field 'gotoshopBnTxt'");
    // From here on the views get only a listener and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.back, "method 'onbackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onbackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_btn, "method 'onbackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onbackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gotoshopBn, "method 'onbackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onbackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gwcLayoutbn, "method 'onbackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onbackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scLayoutbn, "method 'onbackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onbackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareBn, "method 'onbackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onbackClick(p0);
      }
    });
  }

  /**
   * Only field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.name = null;
    target.points = null;
    target.marketPrice = null;
    target.ProductImage = null;
    target.scImg = null;
    target.ProductSubName = null;
    target.Stock = null;
    target.carAddBn = null;
    target.viewPager = null;
    target.dotLayout = null;
    target.gotoshopBnTxt = null;
  }
}
