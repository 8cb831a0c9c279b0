/*
 * Connects the view fields of BusinessInfoStep5Activity to the views of its inflated layout, and
 * later detaches them. bind looks up each required view by resource id through the Finder and
 * casts it into the matching field on the target. For clickable views it also installs a
 * DebouncingOnClickListener that passes every click to the target's one onButterKnifeBtnClick
 * handler, which then branches on the view id. unbind nulls the same fields so the activity stops
 * holding its views. It only makes sense after bind, and it leaves the click listeners on the
 * views in place.
 */
package com.ui.module.home.businessinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

/**
 * The type parameter lets the same binder serve any subclass of the activity. The direct field
 * assignments below need every bound field to be non-private.
 */
public class BusinessInfoStep5Activity$$ViewBinder<T extends BusinessInfoStep5Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for each view that needs a listener, whether or not it also gets a
    // field, so each listener attaches to the view looked up just before it.
    View view;
    // findRequiredView fails with this description when the id is missing from the source layout,
    // so every id bound here must exist in the activity's layout. The text names both the field
    // and the handler so the failure message points at both uses.
    view = finder.findRequiredView(source, R.id.bankCardPath, "field 'bankCardPath' and method 'onButterKnifeBtnClick'");
    // castView checks the found view against the field's declared type, which is inferred from the
    // assignment. A mismatched widget type fails with the field description instead of failing
    // later at use.
    target.bankCardPath = finder.castView(view, R.id.bankCardPath, "field 'bankCardPath'");
    // The debouncing listener drops clicks that arrive in quick succession. A double tap on the
    // photo area therefore starts one photo flow, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clicks go to one method, and the target tells them apart by view.getId(). A new
        // clickable view needs a matching case there as well as a binding here.
        target.onButterKnifeBtnClick(v);
      }
    });
    // Display-only widgets are looked up and cast in one expression, and no listener is attached
    // to them.
    target.accountFullName = finder.castView(finder.findRequiredView(source, R.id.accountFullName, "field 'accountFullName'"), R.id.accountFullName, "field 'accountFullName'");
    target.accountIdcard = finder.castView(finder.findRequiredView(source, R.id.accountIdcard, "field 'accountIdcard'"), R.id.accountIdcard, "field 'accountIdcard'");
    target.bankCardNo = finder.castView(finder.findRequiredView(source, R.id.bankCardNo, "field 'bankCardNo'"), R.id.bankCardNo, "field 'bankCardNo'");
    target.bankName = finder.castView(finder.findRequiredView(source, R.id.bankName, "field 'bankName'"), R.id.bankName, "field 'bankName'");
    target.bankAddress = finder.castView(finder.findRequiredView(source, R.id.bankAddress, "field 'bankAddress'"), R.id.bankAddress, "field 'bankAddress'");
    target.bankDot = finder.castView(finder.findRequiredView(source, R.id.bankDot, "field 'bankDot'"), R.id.bankDot, "field 'bankDot'");
    target.reserveTelPhone = finder.castView(finder.findRequiredView(source, R.id.reserveTelPhone, "field 'reserveTelPhone'"), R.id.reserveTelPhone, "field 'reserveTelPhone'");
    target.tagname = finder.castView(finder.findRequiredView(source, R.id.tagname, "field 'tagname'"), R.id.tagname, "field 'tagname'");
    target.tagname2 = finder.castView(finder.findRequiredView(source, R.id.tagname2, "field 'tagname2'"), R.id.tagname2, "field 'tagname2'");
    target.accountIdcardLayout = finder.castView(finder.findRequiredView(source, R.id.accountIdcardLayout, "field 'accountIdcardLayout'"), R.id.accountIdcardLayout, "field 'accountIdcardLayout'");
    // The submit button both keeps a field, so the activity can hide it for locked statuses, and
    // receives the shared click handler.
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onButterKnifeBtnClick'");
    target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    // The two account type toggles are kept as fields because the activity recolours and enables
    // or disables them, and they also receive clicks.
    view = finder.findRequiredView(source, R.id.accountTypeTag1, "field 'accountTypeTag1' and method 'onButterKnifeBtnClick'");
    target.accountTypeTag1 = finder.castView(view, R.id.accountTypeTag1, "field 'accountTypeTag1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.accountTypeTag2, "field 'accountTypeTag2' and method 'onButterKnifeBtnClick'");
    target.accountTypeTag2 = finder.castView(view, R.id.accountTypeTag2, "field 'accountTypeTag2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    // The two authorization toggles follow the same pattern: field for styling and enabling,
    // listener for selection.
    view = finder.findRequiredView(source, R.id.legalFlag1, "field 'legalFlag1' and method 'onButterKnifeBtnClick'");
    target.legalFlag1 = finder.castView(view, R.id.legalFlag1, "field 'legalFlag1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.legalFlag2, "field 'legalFlag2' and method 'onButterKnifeBtnClick'");
    target.legalFlag2 = finder.castView(view, R.id.legalFlag2, "field 'legalFlag2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    target.tag2Name = finder.castView(finder.findRequiredView(source, R.id.tag2Name, "field 'tag2Name'"), R.id.tag2Name, "field 'tag2Name'");
    target.tagname3 = finder.castView(finder.findRequiredView(source, R.id.tagname3, "field 'tagname3'"), R.id.tagname3, "field 'tagname3'");
    target.mainTagLayout = finder.castView(finder.findRequiredView(source, R.id.mainTagLayout, "field 'mainTagLayout'"), R.id.mainTagLayout, "field 'mainTagLayout'");
    target.tag1Layout = finder.castView(finder.findRequiredView(source, R.id.tag1Layout, "field 'tag1Layout'"), R.id.tag1Layout, "field 'tag1Layout'");
    target.tag2Layout = finder.castView(finder.findRequiredView(source, R.id.tag2Layout, "field 'tag2Layout'"), R.id.tag2Layout, "field 'tag2Layout'");
    // The image views for the ID card sides and the authorization letter are both display targets
    // for Glide and tap targets that start a photo flow.
    view = finder.findRequiredView(source, R.id.personalHeadPath, "field 'personalHeadPath' and method 'onButterKnifeBtnClick'");
    target.personalHeadPath = finder.castView(view, R.id.personalHeadPath, "field 'personalHeadPath'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personalEmblemPath, "field 'personalEmblemPath' and method 'onButterKnifeBtnClick'");
    target.personalEmblemPath = finder.castView(view, R.id.personalEmblemPath, "field 'personalEmblemPath'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    target.noLegalLayout = finder.castView(finder.findRequiredView(source, R.id.noLegalLayout, "field 'noLegalLayout'"), R.id.noLegalLayout, "field 'noLegalLayout'");
    view = finder.findRequiredView(source, R.id.personaAuthPath, "field 'personaAuthPath' and method 'onButterKnifeBtnClick'");
    target.personaAuthPath = finder.castView(view, R.id.personaAuthPath, "field 'personaAuthPath'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    target.noLegalLayout2 = finder.castView(finder.findRequiredView(source, R.id.noLegalLayout2, "field 'noLegalLayout2'"), R.id.noLegalLayout2, "field 'noLegalLayout2'");
    // The SMS row and its input are plain fields. Only the send-code button below also gets a
    // listener.
    target.SmsCodeLayout = finder.castView(finder.findRequiredView(source, R.id.SmsCodeLayout, "field 'SmsCodeLayout'"), R.id.SmsCodeLayout, "field 'SmsCodeLayout'");
    target.SmsCode = finder.castView(finder.findRequiredView(source, R.id.SmsCode, "field 'SmsCode'"), R.id.SmsCode, "field 'SmsCode'");
    view = finder.findRequiredView(source, R.id.get_code_btn, "field 'get_code_btn' and method 'onButterKnifeBtnClick'");
    target.get_code_btn = finder.castView(view, R.id.get_code_btn, "field 'get_code_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    // back, selectBankBn, selectCityBn, BranchListBn and modelBn have no field in the activity.
    // They are looked up only to attach the listener, which is why the description names only the
    // method.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.selectBankBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.selectCityBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.BranchListBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.modelBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
  }

  /**
   * Nulls exactly the fields assigned in bind, in the same order. The five listener-only views
   * have no field to clear.
   */
  @Override
  public void unbind(T target) {
    target.bankCardPath = null;
    target.accountFullName = null;
    target.accountIdcard = null;
    target.bankCardNo = null;
    target.bankName = null;
    target.bankAddress = null;
    target.bankDot = null;
    target.reserveTelPhone = null;
    target.tagname = null;
    target.tagname2 = null;
    target.accountIdcardLayout = null;
    target.next_btn = null;
    target.accountTypeTag1 = null;
    target.accountTypeTag2 = null;
    target.legalFlag1 = null;
    target.legalFlag2 = null;
    target.tag2Name = null;
    target.tagname3 = null;
    target.mainTagLayout = null;
    target.tag1Layout = null;
    target.tag2Layout = null;
    target.personalHeadPath = null;
    target.personalEmblemPath = null;
    target.noLegalLayout = null;
    target.personaAuthPath = null;
    target.noLegalLayout2 = null;
    target.SmsCodeLayout = null;
    target.SmsCode = null;
    target.get_code_btn = null;
  }
}
