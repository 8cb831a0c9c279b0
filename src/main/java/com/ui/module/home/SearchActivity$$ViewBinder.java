/*
 * Wires the activity's four annotated view fields to views found by id in source, casting each to
 * the field's type. It also gives the back view a click listener that calls onButterKnifeBtnClick.
 * unbind nulls the same four fields so the target stops holding those views.
 */
package com.ui.module.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class SearchActivity$$ViewBinder<T extends com.ui.module.home.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each quoted description names the field or method in the error raised when a required view
    // is absent.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
    target.nodataImg = finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.SearchResultLayout, "field 'SearchResultLayout'");
    target.SearchResultLayout = finder.castView(view, R.id.SearchResultLayout, "field 'SearchResultLayout'");
    view = finder.findRequiredView(source, R.id.clearText, "field 'clearText'");
    target.clearText = finder.castView(view, R.id.clearText, "field 'clearText'");
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    // Clicks that arrive in quick succession are dropped before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.nodataImg = null;
    target.SearchResultLayout = null;
    target.clearText = null;
  }
}
