/*
 * Connects BankModifyAccountActivity to its inflated layout. bind looks up each view by resource
 * id and casts it into the matching activity field. It also sends clicks from nine views to the
 * activity's single onButterKnifeBtnClick handler, which tells them apart by view id. unbind only
 * clears the field references. bind must run after the layout is set and before any bound field is
 * read, because every field stays null until then.
 */
package com.ui.module.home.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

/**
 * The type bound T lets bind write the package-private fields of the activity directly, because
 * this class sits in the same package.
 */
public class BankModifyAccountActivity$$ViewBinder<T extends com.ui.module.home.user.BankModifyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines first fetches the view, then stores
    // it cast to the field's declared type.
    View view;
    // findRequiredView throws an exception that names the description string when the id is absent
    // from source, so a layout missing any of these ids stops binding right here.
    view = finder.findRequiredView(source, R.id.cardRealName, "field 'cardRealName'");
    // castView converts the generic View to the field's type (EditText here); a view of another
    // type raises an exception naming the field.
    target.cardRealName = finder.castView(view, R.id.cardRealName, "field 'cardRealName'");
    view = finder.findRequiredView(source, R.id.identityNo, "field 'identityNo'");
    target.identityNo = finder.castView(view, R.id.identityNo, "field 'identityNo'");
    view = finder.findRequiredView(source, R.id.cardNo, "field 'cardNo'");
    target.cardNo = finder.castView(view, R.id.cardNo, "field 'cardNo'");
    view = finder.findRequiredView(source, R.id.surecardNo, "field 'surecardNo'");
    target.surecardNo = finder.castView(view, R.id.surecardNo, "field 'surecardNo'");
    view = finder.findRequiredView(source, R.id.bankName, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.bankName, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.brankbankName, "field 'brankbankName'");
    target.brankbankName = finder.castView(view, R.id.brankbankName, "field 'brankbankName'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    // The description names both the field and the method because this view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.item_grida_image, "field 'item_grida_image' and method 'onButterKnifeBtnClick'");
    target.item_grida_image = finder.castView(view, R.id.item_grida_image, "field 'item_grida_image'");
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a quick
    // double tap reaches the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Passes the tapped view so the activity can switch on its id.
          target.onButterKnifeBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tag1, "field 'tag1'");
    target.tag1 = finder.castView(view, R.id.tag1, "field 'tag1'");
    view = finder.findRequiredView(source, R.id.tag2, "field 'tag2'");
    target.tag2 = finder.castView(view, R.id.tag2, "field 'tag2'");
    view = finder.findRequiredView(source, R.id.banktag, "field 'banktag'");
    target.banktag = finder.castView(view, R.id.banktag, "field 'banktag'");
    view = finder.findRequiredView(source, R.id.identityNoLayout, "field 'identityNoLayout'");
    target.identityNoLayout = finder.castView(view, R.id.identityNoLayout, "field 'identityNoLayout'");
    view = finder.findRequiredView(source, R.id.accountTypeTag1, "field 'accountTypeTag1' and method 'onButterKnifeBtnClick'");
    target.accountTypeTag1 = finder.castView(view, R.id.accountTypeTag1, "field 'accountTypeTag1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.accountTypeTag2, "field 'accountTypeTag2' and method 'onButterKnifeBtnClick'");
    target.accountTypeTag2 = finder.castView(view, R.id.accountTypeTag2, "field 'accountTypeTag2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.companyName, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.companyNameLayout, "field 'companyNameLayout'");
    target.companyNameLayout = finder.castView(view, R.id.companyNameLayout, "field 'companyNameLayout'");
    view = finder.findRequiredView(source, R.id.legalmobile, "field 'legalmobile'");
    target.legalmobile = finder.castView(view, R.id.legalmobile, "field 'legalmobile'");
    view = finder.findRequiredView(source, R.id.legalmobileLayout, "field 'legalmobileLayout'");
    target.legalmobileLayout = finder.castView(view, R.id.legalmobileLayout, "field 'legalmobileLayout'");
    view = finder.findRequiredView(source, R.id.mobileLayout, "field 'mobileLayout'");
    target.mobileLayout = finder.castView(view, R.id.mobileLayout, "field 'mobileLayout'");
    // back, sure_btn, selectBankBn, selectCityBn, BranchListBn and BranchBn have no field and only
    // get a click listener, yet they must still exist in the layout.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sure_btn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.selectBankBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.selectCityBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.BranchListBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.BranchBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onButterKnifeBtnClick(p0);
        }
      });
  }

  /**
   * Clears only the twenty view fields; the click listeners stay on the views and still hold the
   * captured target.
   */
  @Override
  public void unbind(T target) {
    target.cardRealName = null;
    target.identityNo = null;
    target.cardNo = null;
    target.surecardNo = null;
    target.bankName = null;
    target.area = null;
    target.brankbankName = null;
    target.mobile = null;
    target.item_grida_image = null;
    target.tag1 = null;
    target.tag2 = null;
    target.banktag = null;
    target.identityNoLayout = null;
    target.accountTypeTag1 = null;
    target.accountTypeTag2 = null;
    target.companyName = null;
    target.companyNameLayout = null;
    target.legalmobile = null;
    target.legalmobileLayout = null;
    target.mobileLayout = null;
  }
}
