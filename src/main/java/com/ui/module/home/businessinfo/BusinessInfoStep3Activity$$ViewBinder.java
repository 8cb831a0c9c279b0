/*
 * Connects the activity's annotated view fields and its single click handler to the inflated
 * layout. bind runs once per layout. For each id it looks the view up, casts it to the field's
 * declared type and stores it on the target. For clickable ids it also installs a listener that
 * forwards to onButterKnifeBtnClick. unbind later clears the stored references. The activity calls
 * bind right after setContentView, so every lookup depends on that layout already being in place.
 */
package com.ui.module.home.businessinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.quaneza.assetapp.R;

/**
 * Generic over T so the same binder also serves subclasses of the activity. It writes the
 * activity's package-private fields directly, which is why it sits in the same package.
 */
public class BusinessInfoStep3Activity$$ViewBinder<T extends BusinessInfoStep3Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A reused scratch reference. Each lookup overwrites it before the cast and, where present,
    // the listener registration that follow.
    View view;
    // findRequiredView throws with this description string when the id is absent from the layout.
    // A layout that drops any of these ids therefore crashes at bind time instead of leaving a
    // null field behind.
    view = finder.findRequiredView(source, R.id.shortShopName, "field 'shortShopName'");
    // castView converts the found view to the field's declared type, EditText here. A view of
    // another class under this id fails at this step rather than at a later use.
    target.shortShopName = finder.castView(view, R.id.shortShopName, "field 'shortShopName'");
    view = finder.findRequiredView(source, R.id.mccTxt, "field 'mccTxt'");
    target.mccTxt = finder.castView(view, R.id.mccTxt, "field 'mccTxt'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.addressDetail, "field 'addressDetail'");
    target.addressDetail = finder.castView(view, R.id.addressDetail, "field 'addressDetail'");
    view = finder.findRequiredView(source, R.id.fullName, "field 'fullName'");
    target.fullName = finder.castView(view, R.id.fullName, "field 'fullName'");
    view = finder.findRequiredView(source, R.id.telPhone, "field 'telPhone'");
    target.telPhone = finder.castView(view, R.id.telPhone, "field 'telPhone'");
    // The description names both a field and a method because this view is bound twice: it is
    // stored in get_code_btn and also wired to the shared click handler.
    view = finder.findRequiredView(source, R.id.get_code_btn, "field 'get_code_btn' and method 'onButterKnifeBtnClick'");
    target.get_code_btn = finder.castView(view, R.id.get_code_btn, "field 'get_code_btn'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // The debouncing base class drops clicks that arrive in quick succession after one it has
        // accepted. A double tap therefore does not, for example, send two SMS requests or open
        // two pickers.
        @Override
        public void doClick(
          android.view.View view) {
          // All eight listeners call the same handler with the clicked view, so the activity tells
          // the buttons apart by view id.
          target.onButterKnifeBtnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onButterKnifeBtnClick'");
    target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view) {
          target.onButterKnifeBtnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.SmsCode, "field 'SmsCode'");
    target.SmsCode = finder.castView(view, R.id.SmsCode, "field 'SmsCode'");
    view = finder.findRequiredView(source, R.id.item_grida_image, "field 'item_grida_image' and method 'onButterKnifeBtnClick'");
    target.item_grida_image = finder.castView(view, R.id.item_grida_image, "field 'item_grida_image'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view) {
          target.onButterKnifeBtnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.isNoXWLayout, "field 'isNoXWLayout'");
    target.isNoXWLayout = finder.castView(view, R.id.isNoXWLayout, "field 'isNoXWLayout'");
    view = finder.findRequiredView(source, R.id.bussinessLicNum, "field 'bussinessLicNum'");
    target.bussinessLicNum = finder.castView(view, R.id.bussinessLicNum, "field 'bussinessLicNum'");
    view = finder.findRequiredView(source, R.id.licenseFullName, "field 'licenseFullName'");
    target.licenseFullName = finder.castView(view, R.id.licenseFullName, "field 'licenseFullName'");
    view = finder.findRequiredView(source, R.id.licenseAddress, "field 'licenseAddress'");
    target.licenseAddress = finder.castView(view, R.id.licenseAddress, "field 'licenseAddress'");
    view = finder.findRequiredView(source, R.id.licenseStart, "field 'licenseStart' and method 'onButterKnifeBtnClick'");
    target.licenseStart = finder.castView(view, R.id.licenseStart, "field 'licenseStart'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view) {
          target.onButterKnifeBtnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.licenseEnd, "field 'licenseEnd' and method 'onButterKnifeBtnClick'");
    target.licenseEnd = finder.castView(view, R.id.licenseEnd, "field 'licenseEnd'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view) {
          target.onButterKnifeBtnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.classifySelect, "field 'classifySelect' and method 'onButterKnifeBtnClick'");
    target.classifySelect = finder.castView(view, R.id.classifySelect, "field 'classifySelect'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view) {
          target.onButterKnifeBtnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.selectCityBn, "field 'selectCityBn' and method 'onButterKnifeBtnClick'");
    target.selectCityBn = finder.castView(view, R.id.selectCityBn, "field 'selectCityBn'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view) {
          target.onButterKnifeBtnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.mobileLayout, "field 'mobileLayout'");
    target.mobileLayout = finder.castView(view, R.id.mobileLayout, "field 'mobileLayout'");
    // back is bound only for its click and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view) {
          target.onButterKnifeBtnClick(view);
        }
      });
  }

  /**
   * Nulls all nineteen field references so the target stops holding the views. Listeners already
   * set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.shortShopName = null;
    target.mccTxt = null;
    target.address = null;
    target.addressDetail = null;
    target.fullName = null;
    target.telPhone = null;
    target.get_code_btn = null;
    target.next_btn = null;
    target.SmsCode = null;
    target.item_grida_image = null;
    target.isNoXWLayout = null;
    target.bussinessLicNum = null;
    target.licenseFullName = null;
    target.licenseAddress = null;
    target.licenseStart = null;
    target.licenseEnd = null;
    target.classifySelect = null;
    target.selectCityBn = null;
    target.mobileLayout = null;
  }
}
