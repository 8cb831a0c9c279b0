/*
 * Connects the merchant setup screen's four text inputs and its submit button to their fields, and
 * routes clicks on the submit, back and scan views to one handler. The submit button is both a
 * field and a click source, so a single lookup serves both. unbind nulls the five fields but
 * leaves the listeners on the views.
 */
package com.ui.module.home.mapai;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class MaPaiSettingActivity$$ViewBinder<T extends com.ui.module.home.mapai.MaPaiSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted description if the id is missing, so the bound layout
    // must contain every id used here.
    view = finder.findRequiredView(source, R.id.MPSn, "field 'MPSn'");
    target.MPSn = finder.castView(view, R.id.MPSn, "field 'MPSn'");
    view = finder.findRequiredView(source, R.id.MPCode, "field 'MPCode'");
    target.MPCode = finder.castView(view, R.id.MPCode, "field 'MPCode'");
    view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shopName, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.shopPhone, "field 'shopPhone'");
    target.shopPhone = finder.castView(view, R.id.shopPhone, "field 'shopPhone'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onButterKnifeBtnClick'");
    target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
    // All three listeners debounce repeat taps and pass the clicked view on, so the handler has to
    // switch on its id.
    view = finder.findRequiredView(source, R.id.ScanBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.MPSn = null;
    target.MPCode = null;
    target.shopName = null;
    target.shopPhone = null;
    target.nextBtn = null;
  }
}
