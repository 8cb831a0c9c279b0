/*
 * Binds SalesAddActivity's four text inputs and routes taps on back and next_btn to
 * onButterKnifeBtnClick through ButterKnife; unbind clears the four fields again.
 */
package com.ui.module.home.agent;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class SalesAddActivity$$ViewBinder<T extends SalesAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, so the layout must contain all six ids
   * used here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.psw, "field 'psw'");
    target.psw = finder.castView(view, R.id.psw, "field 'psw'");
    view = finder.findRequiredView(source, R.id.surepsw, "field 'surepsw'");
    target.surepsw = finder.castView(view, R.id.surepsw, "field 'surepsw'");
    // back and next_btn get no field; they share one handler that tells them apart by view id, and
    // the debouncing listener ignores rapid repeat taps.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.next_btn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
  }

  /**
   * Click listeners are left on their views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.phone = null;
    target.psw = null;
    target.surepsw = null;
  }
}
