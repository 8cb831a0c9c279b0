/*
 * Wires the order confirmation screen's views to its activity. bind looks up each required view by
 * id in the source, casts it to the type of the matching field, and stores it on the target. It
 * then attaches click listeners to three views, and all three forward to one handler on the
 * target. unbind undoes only the field half, nulling every view field. bind has to run after the
 * target's layout is in place, because every lookup is required.
 */
package com.ui.module.home.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

/**
 * T is bounded to the activity so that bind and unbind can reach its package-private view fields
 * directly.
 */
public class ProductSureOrderActivity$$ViewBinder<T extends ProductSureOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is not in
    // the source. The string names the target member it was meant for.
    view = finder.findRequiredView(source, R.id.goodslist, "field 'goodslist'");
    // castView casts to the declared field type, so a layout view of another class fails here with
    // the same description rather than at first use.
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
    // The id and the field differ in name: R.id.BuyNum fills BuyNumTv, and the description follows
    // the field name.
    view = finder.findRequiredView(source, R.id.BuyNum, "field 'BuyNumTv'");
    target.BuyNumTv = finder.castView(view, R.id.BuyNum, "field 'BuyNumTv'");
    view = finder.findRequiredView(source, R.id.PayPrice, "field 'PayPrice'");
    target.PayPrice = finder.castView(view, R.id.PayPrice, "field 'PayPrice'");
    view = finder.findRequiredView(source, R.id.MemberDiscount, "field 'MemberDiscount'");
    target.MemberDiscount = finder.castView(view, R.id.MemberDiscount, "field 'MemberDiscount'");
    view = finder.findRequiredView(source, R.id.LogisticsFee, "field 'LogisticsFee'");
    target.LogisticsFee = finder.castView(view, R.id.LogisticsFee, "field 'LogisticsFee'");
    view = finder.findRequiredView(source, R.id.PromotionDiscountPrice, "field 'PromotionDiscountPrice'");
    target.PromotionDiscountPrice = finder.castView(view, R.id.PromotionDiscountPrice, "field 'PromotionDiscountPrice'");
    view = finder.findRequiredView(source, R.id.SumPrice, "field 'SumPrice'");
    target.SumPrice = finder.castView(view, R.id.SumPrice, "field 'SumPrice'");
    view = finder.findRequiredView(source, R.id.BuyNum2, "field 'BuyNum2'");
    target.BuyNum2 = finder.castView(view, R.id.BuyNum2, "field 'BuyNum2'");
    view = finder.findRequiredView(source, R.id.logoImg, "field 'logoImg'");
    target.logoImg = finder.castView(view, R.id.logoImg, "field 'logoImg'");
    view = finder.findRequiredView(source, R.id.ShopName, "field 'ShopName'");
    target.ShopName = finder.castView(view, R.id.ShopName, "field 'ShopName'");
    view = finder.findRequiredView(source, R.id.SpecName, "field 'SpecName'");
    target.SpecName = finder.castView(view, R.id.SpecName, "field 'SpecName'");
    // The three clickable views are looked up as required too, so a layout missing back, bugBtn or
    // addressAdd stops binding.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after a
    // click, so a rapid double tap on the buy button reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        // Each listener passes the clicked view, and the shared handler tells the three apart by
        // its id.
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bugBtn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.addressAdd, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views and still reference
   * the target.
   */
  @Override public void unbind(T target) {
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
    target.PromotionDiscountPrice = null;
    target.SumPrice = null;
    target.BuyNum2 = null;
    target.logoImg = null;
    target.ShopName = null;
    target.SpecName = null;
  }
}
