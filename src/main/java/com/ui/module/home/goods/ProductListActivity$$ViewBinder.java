/*
 * Wires each view field and click handler of ProductListActivity to the views in its layout, then
 * clears those fields again. bind looks up every view by resource id, casts it to the field's
 * declared type and stores it on the target. The five clickable views all get a debouncing
 * listener that forwards to the one onButterKnifeBtnClick method, which then tells them apart by
 * view id. unbind nulls exactly the fields that bind assigned.
 */
package com.ui.module.home.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;
import com.ui.view.MyGridView;

/**
 * The type bound T is ProductListActivity or a subclass, so every field and method used here must
 * stay visible to this package and keep its name. Renaming one in the activity without updating
 * the matching line here breaks binding.
 */
public class ProductListActivity$$ViewBinder<T extends ProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup. Every assignment overwrites the previous
    // view, so each listener must be attached before the next findRequiredView call.
    View view;
    // findRequiredView fails with an error if the id is absent from the inflated layout, and the
    // quoted text names the field in that error. castView fails in the same way if the view is not
    // a MyGridView.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = (MyGridView) finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
    target.nodataImg = (LinearLayout) finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.taglayout, "field 'taglayout'");
    target.taglayout = (LinearLayout) finder.castView(view, R.id.taglayout, "field 'taglayout'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tab_bar_keyword_et, "field 'tabBarKeywordEt'");
    target.tabBarKeywordEt = (EditText) finder.castView(view, R.id.tab_bar_keyword_et, "field 'tabBarKeywordEt'");
    view = finder.findRequiredView(source, R.id.zh_tv, "field 'zhTv'");
    target.zhTv = (TextView) finder.castView(view, R.id.zh_tv, "field 'zhTv'");
    // The description names both the field and the method because this one view fills a field and
    // also receives a click listener.
    view = finder.findRequiredView(source, R.id.allcategory, "field 'allcategory' and method 'onButterKnifeBtnClick'");
    target.allcategory = (LinearLayout) finder.castView(view, R.id.allcategory, "field 'allcategory'");
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself.
    // This stops a quick double tap from starting two list requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.people_tv, "field 'peopleTv'");
    target.peopleTv = (TextView) finder.castView(view, R.id.people_tv, "field 'peopleTv'");
    view = finder.findRequiredView(source, R.id.jiage_tv, "field 'jiageTv'");
    target.jiageTv = (TextView) finder.castView(view, R.id.jiage_tv, "field 'jiageTv'");
    view = finder.findRequiredView(source, R.id.peoplecategory, "field 'peoplecategory' and method 'onButterKnifeBtnClick'");
    target.peoplecategory = (LinearLayout) finder.castView(view, R.id.peoplecategory, "field 'peoplecategory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sorticon, "field 'sorticon'");
    target.sorticon = (ImageView) finder.castView(view, R.id.sorticon, "field 'sorticon'");
    view = finder.findRequiredView(source, R.id.pricecategory, "field 'pricecategory' and method 'onButterKnifeBtnClick'");
    target.pricecategory = (LinearLayout) finder.castView(view, R.id.pricecategory, "field 'pricecategory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    // back and tab_bar_cancel_tv have no fields, only click listeners, so they do not appear in
    // unbind.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_bar_cancel_tv, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views and still hold a reference
   * to the target.
   */
  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.nodataImg = null;
    target.taglayout = null;
    target.name = null;
    target.tabBarKeywordEt = null;
    target.zhTv = null;
    target.allcategory = null;
    target.peopleTv = null;
    target.jiageTv = null;
    target.peoplecategory = null;
    target.sorticon = null;
    target.pricecategory = null;
  }
}
