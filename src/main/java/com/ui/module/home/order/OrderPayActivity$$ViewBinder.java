/*
 * Connects an OrderPayActivity to its layout. bind looks up the price, pay-time and countdown
 * views by id and stores them in the target's fields, then sends clicks on the back and next
 * buttons to onButterKnifeBtnClick. unbind clears the three field references again.
 */
package com.ui.module.home.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that uses the quoted description if the id is absent
    // from the layout, so a renamed id shows up as soon as the screen opens.
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.PayTimeSpan, "field 'PayTimeSpan'");
    target.PayTimeSpan = finder.castView(view, R.id.PayTimeSpan, "field 'PayTimeSpan'");
    view = finder.findRequiredView(source, R.id.countdownView, "field 'countdownView'");
    target.countdownView = finder.castView(view, R.id.countdownView, "field 'countdownView'");
    // Both buttons share one handler, which tells them apart by view id. DebouncingOnClickListener
    // ignores a repeat click that arrives before the previous one has been handled.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onButterKnifeBtnClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared. The click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.price = null;
    target.PayTimeSpan = null;
    target.countdownView = null;
  }
}
