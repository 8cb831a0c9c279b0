/*
 * Connects the device-list screen's views to its fields and routes clicks on three views to one
 * handler. bind looks each id up in the given source and casts it into the matching field of the
 * target. It also puts a debouncing listener on the back, status and type views, and each listener
 * forwards the clicked view to onButterKnifeBtnClick. unbind clears the seven view fields but
 * leaves the click listeners on the views.
 */
package com.ui.module.home.mapai;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class MPManagerListActivity$$ViewBinder<T extends com.ui.module.home.mapai.MPManagerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is absent, so the bound layout
    // must contain every id used here.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
    target.nodataImg = finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.TopName, "field 'TopName'");
    target.TopName = finder.castView(view, R.id.TopName, "field 'TopName'");
    view = finder.findRequiredView(source, R.id.actCount, "field 'actCount'");
    target.actCount = finder.castView(view, R.id.actCount, "field 'actCount'");
    view = finder.findRequiredView(source, R.id.unActCount, "field 'unActCount'");
    target.unActCount = finder.castView(view, R.id.unActCount, "field 'unActCount'");
    view = finder.findRequiredView(source, R.id.statusTxt, "field 'statusTxt'");
    target.statusTxt = finder.castView(view, R.id.statusTxt, "field 'statusTxt'");
    view = finder.findRequiredView(source, R.id.TypeTxt, "field 'TypeTxt'");
    target.TypeTxt = finder.castView(view, R.id.TypeTxt, "field 'TypeTxt'");
    // All three click bindings call the same handler with the clicked view, so the handler has to
    // tell them apart by id; repeat taps are debounced.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.statusBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.TypeBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.nodataImg = null;
    target.TopName = null;
    target.actCount = null;
    target.unActCount = null;
    target.statusTxt = null;
    target.TypeTxt = null;
  }
}
