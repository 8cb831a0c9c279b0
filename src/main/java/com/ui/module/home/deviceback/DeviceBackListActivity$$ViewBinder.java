package com.ui.module.home.deviceback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

/**
 * Binds the four fields and sends clicks on back to onButterKnifeBtnClick. findRequiredView throws
 * if the layout lacks any of these ids.
 */
public class DeviceBackListActivity$$ViewBinder<T extends DeviceBackListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
    target.nodataImg = finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.TopName, "field 'TopName'");
    target.TopName = finder.castView(view, R.id.TopName, "field 'TopName'");
    view = finder.findRequiredView(source, R.id.tipTvt, "field 'tipTvt'");
    target.tipTvt = finder.castView(view, R.id.tipTvt, "field 'tipTvt'");
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    // The debouncing listener drops clicks that come before the previous one has been handled, so
    // a double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the back button keeps its listener.
    target.mRv = null;
    target.nodataImg = null;
    target.TopName = null;
    target.tipTvt = null;
  }
}
