/*
 * Binds the RegisterActivity layout to its fields and clicks with ButterKnife. bind looks up each
 * required view by id, casts it into the matching field of the target, and attaches a
 * DebouncingOnClickListener to every clickable view. Each listener forwards the clicked view to
 * target.onButterKnifeBtnClick, which tells the buttons apart by id. unbind only clears the four
 * view fields, so the click listeners stay on the views.
 */
package com.ui.module.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class RegisterActivity$$ViewBinder<T extends com.ui.module.login.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in that error. get_code_btn is both a bound field and a click source, so
    // its view is looked up once and reused for both.
    view = finder.findRequiredView(source, R.id.get_code_btn, "field 'get_code_btn' and method 'onButterKnifeBtnClick'");
    target.get_code_btn = finder.castView(view, R.id.get_code_btn, "field 'get_code_btn'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls the target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    // These three views are fields only and get no click listener, so a missing id fails here
    // before any later button is wired.
    target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.password = finder.castView(finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
    target.smsCode = finder.castView(finder.findRequiredView(source, R.id.smsCode, "field 'smsCode'"), R.id.smsCode, "field 'smsCode'");
    // The local view is reused for each click-only button. login_btn, back, forgetPswBn,
    // registerBn, weixinLoginBn, xieyiBn and loginBn all go to the same handler.
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetPswBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.registerBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixinLoginBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xieyiBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only views held in fields are nulled, so the activity stops holding them after unbind.
    target.get_code_btn = null;
    target.phone = null;
    target.password = null;
    target.smsCode = null;
  }
}
