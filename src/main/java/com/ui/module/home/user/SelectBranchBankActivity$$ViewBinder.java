/*
 * Connects the activity's view fields to views found in a given source. bind looks up each
 * required id through the ButterKnife finder, casts the view to the field's type and stores it. It
 * then gives the back view a click listener that forwards to the activity's click handler, and
 * unbind later nulls the same fields.
 */
package com.ui.module.home.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class SelectBranchBankActivity$$ViewBinder<T extends SelectBranchBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.search_result, "field 'searchListView'");
    target.searchListView = finder.castView(view, R.id.search_result, "field 'searchListView'");
    view = finder.findRequiredView(source, R.id.EditCity, "field 'EditCity'");
    target.EditCity = finder.castView(view, R.id.EditCity, "field 'EditCity'");
    view = finder.findRequiredView(source, R.id.mainlayout, "field 'mainlayout'");
    target.mainlayout = finder.castView(view, R.id.mainlayout, "field 'mainlayout'");
    view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
    target.nodataImg = finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so the handler does not run many
    // times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onButterKnifeBtnClick(v);
      }
    });
  }

  /**
   * Only the five bound fields are released here; the click listener stays attached to the back
   * view.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.searchListView = null;
    target.EditCity = null;
    target.mainlayout = null;
    target.nodataImg = null;
  }
}
