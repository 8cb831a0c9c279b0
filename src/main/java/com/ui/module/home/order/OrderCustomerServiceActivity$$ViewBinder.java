/*
 * Connects OrderCustomerServiceActivity's fields and click handler to its layout. bind looks up
 * each view by resource id in source, casts it into the matching field on target, and gives the
 * back, refund and reason-type views click listeners that all call onButterKnifeBtnClick. unbind
 * only clears the fields.
 */
package com.ui.module.home.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;
import com.ui.view.MyGridView;

public class OrderCustomerServiceActivity$$ViewBinder<T extends com.ui.module.home.order.OrderCustomerServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so every view listed here must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.GoodsGv, "field 'GoodsGv'");
    target.GoodsGv = finder.castView(view, R.id.GoodsGv, "field 'GoodsGv'");
    // The field grid_tag is filled from the id grid_tags; the field name and the id differ.
    view = finder.findRequiredView(source, R.id.grid_tags, "field 'grid_tag'");
    target.grid_tag = finder.castView(view, R.id.grid_tags, "field 'grid_tag'");
    view = finder.findRequiredView(source, R.id.Remark, "field 'Remark'");
    target.Remark = finder.castView(view, R.id.Remark, "field 'Remark'");
    view = finder.findRequiredView(source, R.id.CashPayPrice, "field 'CashPayPrice'");
    target.CashPayPrice = finder.castView(view, R.id.CashPayPrice, "field 'CashPayPrice'");
    view = finder.findRequiredView(source, R.id.reason, "field 'reason'");
    target.reason = finder.castView(view, R.id.reason, "field 'reason'");
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread, so fast double taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.RefundBtn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.TypeLayout, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  /**
   * Clears the five view fields only; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.GoodsGv = null;
    target.grid_tag = null;
    target.Remark = null;
    target.CashPayPrice = null;
    target.reason = null;
  }
}
