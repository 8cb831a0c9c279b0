/*
 * Connects a PayResultActivity to its layout. bind stores the order number, creation time,
 * consignee and address text views in the target's fields, then sends clicks on the back and check
 * buttons to onButterKnifeBtnClick. unbind clears those four field references.
 */
package com.ui.module.home.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with an error that quotes the field description if the id is
    // missing, so the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.OrderNo, "field 'OrderNo'");
    target.OrderNo = finder.castView(view, R.id.OrderNo, "field 'OrderNo'");
    view = finder.findRequiredView(source, R.id.CreateTime, "field 'CreateTime'");
    target.CreateTime = finder.castView(view, R.id.CreateTime, "field 'CreateTime'");
    view = finder.findRequiredView(source, R.id.Consignee, "field 'Consignee'");
    target.Consignee = finder.castView(view, R.id.Consignee, "field 'Consignee'");
    view = finder.findRequiredView(source, R.id.Address, "field 'Address'");
    target.Address = finder.castView(view, R.id.Address, "field 'Address'");
    // Both buttons share the one handler, which tells them apart by view id. The debouncing
    // listener ignores a repeat click that comes in before the previous one has been handled.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.check_btn, "method 'onButterKnifeBtnClick'");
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
   * Only the view fields are cleared. The click listeners set on the back and check buttons stay
   * attached.
   */
  @Override public void unbind(T target) {
    target.OrderNo = null;
    target.CreateTime = null;
    target.Consignee = null;
    target.Address = null;
  }
}
