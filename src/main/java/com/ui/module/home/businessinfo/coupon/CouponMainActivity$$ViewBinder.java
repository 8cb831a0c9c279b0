/*
 * Wires the five buttons of CouponMainActivity's layout (back and the four coupon-type buttons) to
 * its onButterKnifeBtnClick, passing the tapped view so the activity can switch on its id. No view
 * fields are bound, so unbind has nothing to clear.
 */
package com.ui.module.home.businessinfo.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class CouponMainActivity$$ViewBinder<T extends com.ui.module.home.businessinfo.coupon.CouponMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after
    // the previous one. A quick double tap therefore triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onButterKnifeBtnClick(v);
      }
    });
    // Each type button is looked up as required, so any of the four ids missing from the layout
    // makes bind throw.
    view = finder.findRequiredView(source, R.id.xianjinBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.manjianBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.duihuanBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.zhekouBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onButterKnifeBtnClick(v);
      }
    });
  }

  /**
   * Empty because bind stores no references in the target, only listeners on its views.
   */
  @Override public void unbind(T target) {
  }
}
