/*
 * Connects an OrderDetailActivity to its layout. bind looks up each view by resource id in source,
 * casts it to the field's declared type, and stores it on target. It then attaches click listeners
 * that all forward to the single target.onButterKnifeBtnClick. unbind clears only the field
 * references, so it belongs after bind, and the listeners set during bind stay attached to their
 * views. The description string passed with each lookup is what ButterKnife puts in the error it
 * raises when a view is missing or has the wrong type, so it names the field or method that needed
 * the view.
 */
package com.ui.module.home.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;
import com.ui.view.MyGridView;

/**
 * The type bound is T extends OrderDetailActivity, so the same binder also serves subclasses,
 * which inherit the bound fields and the click handler.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind. It requires every listed id to exist in source's view tree, and it fails
   * on the first one that does not, before any later field is assigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup; only the cast result stored on target outlives the
    // next assignment.
    View view;
    // findRequiredView throws rather than returning null. A field added here therefore also needs
    // its id in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.goodslist, "field 'goodslist'");
    target.goodslist = finder.castView(view, R.id.goodslist, "field 'goodslist'");
    view = finder.findRequiredView(source, R.id.cargoodslist, "field 'cargoodslist'");
    target.cargoodslist = finder.castView(view, R.id.cargoodslist, "field 'cargoodslist'");
    view = finder.findRequiredView(source, R.id.GoodsGv, "field 'GoodsGv'");
    target.GoodsGv = finder.castView(view, R.id.GoodsGv, "field 'GoodsGv'");
    view = finder.findRequiredView(source, R.id.layout_address_info, "field 'layoutAddressInfo'");
    target.layoutAddressInfo = finder.castView(view, R.id.layout_address_info, "field 'layoutAddressInfo'");
    view = finder.findRequiredView(source, R.id.noaddressLayout, "field 'noaddressLayout'");
    target.noaddressLayout = finder.castView(view, R.id.noaddressLayout, "field 'noaddressLayout'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.Realname, "field 'Realname'");
    target.Realname = finder.castView(view, R.id.Realname, "field 'Realname'");
    view = finder.findRequiredView(source, R.id.Mobile, "field 'Mobile'");
    target.Mobile = finder.castView(view, R.id.Mobile, "field 'Mobile'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.Name, "field 'Name'");
    target.Name = finder.castView(view, R.id.Name, "field 'Name'");
    view = finder.findRequiredView(source, R.id.SalePrice, "field 'SalePrice'");
    target.SalePrice = finder.castView(view, R.id.SalePrice, "field 'SalePrice'");
    // The field name and the id need not match. The id is BuyNum while the field is BuyNumTv, and
    // the description reports the field name so an error points at the Java side.
    view = finder.findRequiredView(source, R.id.BuyNum, "field 'BuyNumTv'");
    target.BuyNumTv = finder.castView(view, R.id.BuyNum, "field 'BuyNumTv'");
    view = finder.findRequiredView(source, R.id.PayPrice, "field 'PayPrice'");
    target.PayPrice = finder.castView(view, R.id.PayPrice, "field 'PayPrice'");
    view = finder.findRequiredView(source, R.id.MemberDiscount, "field 'MemberDiscount'");
    target.MemberDiscount = finder.castView(view, R.id.MemberDiscount, "field 'MemberDiscount'");
    view = finder.findRequiredView(source, R.id.LogisticsFee, "field 'LogisticsFee'");
    target.LogisticsFee = finder.castView(view, R.id.LogisticsFee, "field 'LogisticsFee'");
    view = finder.findRequiredView(source, R.id.SumPrice, "field 'SumPrice'");
    target.SumPrice = finder.castView(view, R.id.SumPrice, "field 'SumPrice'");
    view = finder.findRequiredView(source, R.id.BuyNum2, "field 'BuyNum2'");
    target.BuyNum2 = finder.castView(view, R.id.BuyNum2, "field 'BuyNum2'");
    view = finder.findRequiredView(source, R.id.logoImg, "field 'logoImg'");
    target.logoImg = finder.castView(view, R.id.logoImg, "field 'logoImg'");
    view = finder.findRequiredView(source, R.id.ShopName, "field 'ShopName'");
    target.ShopName = finder.castView(view, R.id.ShopName, "field 'ShopName'");
    view = finder.findRequiredView(source, R.id.OrderNo, "field 'OrderNo'");
    target.OrderNo = finder.castView(view, R.id.OrderNo, "field 'OrderNo'");
    view = finder.findRequiredView(source, R.id.OrderTime, "field 'OrderTime'");
    target.OrderTime = finder.castView(view, R.id.OrderTime, "field 'OrderTime'");
    view = finder.findRequiredView(source, R.id.Payments, "field 'Payments'");
    target.Payments = finder.castView(view, R.id.Payments, "field 'Payments'");
    view = finder.findRequiredView(source, R.id.Tip, "field 'Tip'");
    target.Tip = finder.castView(view, R.id.Tip, "field 'Tip'");
    view = finder.findRequiredView(source, R.id.PaymentsLayout, "field 'PaymentsLayout'");
    target.PaymentsLayout = finder.castView(view, R.id.PaymentsLayout, "field 'PaymentsLayout'");
    view = finder.findRequiredView(source, R.id.stateIcon, "field 'stateIcon'");
    target.stateIcon = finder.castView(view, R.id.stateIcon, "field 'stateIcon'");
    view = finder.findRequiredView(source, R.id.stateName, "field 'stateName'");
    target.stateName = finder.castView(view, R.id.stateName, "field 'stateName'");
    view = finder.findRequiredView(source, R.id.DFHStateLayout, "field 'DFHStateLayout'");
    target.DFHStateLayout = finder.castView(view, R.id.DFHStateLayout, "field 'DFHStateLayout'");
    view = finder.findRequiredView(source, R.id.DFKStateLayout, "field 'DFKStateLayout'");
    target.DFKStateLayout = finder.castView(view, R.id.DFKStateLayout, "field 'DFKStateLayout'");
    view = finder.findRequiredView(source, R.id.DSHStateLayout, "field 'DSHStateLayout'");
    target.DSHStateLayout = finder.castView(view, R.id.DSHStateLayout, "field 'DSHStateLayout'");
    view = finder.findRequiredView(source, R.id.YWCStateLayout, "field 'YWCStateLayout'");
    target.YWCStateLayout = finder.castView(view, R.id.YWCStateLayout, "field 'YWCStateLayout'");
    view = finder.findRequiredView(source, R.id.TKSQZStateLayout, "field 'TKSQZStateLayout'");
    target.TKSQZStateLayout = finder.castView(view, R.id.TKSQZStateLayout, "field 'TKSQZStateLayout'");
    // This view is both kept in a field and given a listener, which is why its description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.CustomerServiceBn, "field 'CustomerServiceBn' and method 'onButterKnifeBtnClick'");
    target.CustomerServiceBn = finder.castView(view, R.id.CustomerServiceBn, "field 'CustomerServiceBn'");
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been handled and re-enabled on the main thread. A quick double tap therefore reaches the
    // handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // The tapped view is passed through unchanged, so the handler tells the buttons apart by
          // its id.
          target.onButterKnifeBtnClick(view);
        }
      });
    // These six ids get only a listener and no field. Nothing needs clearing for them in unbind,
    // but they still must exist in the layout.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onButterKnifeBtnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.cancleOrder1Bn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onButterKnifeBtnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.cancleOrder2Bn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onButterKnifeBtnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.cancleOrder3Bn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onButterKnifeBtnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.GotoPayBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onButterKnifeBtnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.SureOrderBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onButterKnifeBtnClick(view);
        }
      });
  }

  /**
   * Nulls exactly the 32 fields assigned in bind. Listeners remain on the views, so a late click
   * after unbind still calls into target.
   */
  @Override
  public void unbind(T target) {
    target.goodslist = null;
    target.cargoodslist = null;
    target.GoodsGv = null;
    target.layoutAddressInfo = null;
    target.noaddressLayout = null;
    target.textAddress = null;
    target.Realname = null;
    target.Mobile = null;
    target.img = null;
    target.Name = null;
    target.SalePrice = null;
    target.BuyNumTv = null;
    target.PayPrice = null;
    target.MemberDiscount = null;
    target.LogisticsFee = null;
    target.SumPrice = null;
    target.BuyNum2 = null;
    target.logoImg = null;
    target.ShopName = null;
    target.OrderNo = null;
    target.OrderTime = null;
    target.Payments = null;
    target.Tip = null;
    target.PaymentsLayout = null;
    target.stateIcon = null;
    target.stateName = null;
    target.DFHStateLayout = null;
    target.DFKStateLayout = null;
    target.DSHStateLayout = null;
    target.YWCStateLayout = null;
    target.TKSQZStateLayout = null;
    target.CustomerServiceBn = null;
  }
}
