/*
 * Connects the password-login screen's views to its fields and its single click handler. bind
 * looks up each view by id in the given source and stores three of them in the activity's fields.
 * It gives every button a debounced listener that forwards the tap to onButterKnifeBtnClick, which
 * tells the buttons apart by view id. bind must run after the layout is set, because every lookup
 * is required; unbind later clears only the stored fields.
 */
package com.ui.module.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class LoginAccountPswActivity$$ViewBinder<T extends LoginAccountPswActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout;
    // this one view both fills a field and receives a listener.
    view = finder.findRequiredView(source, R.id.get_code_btn, "field 'get_code_btn' and method 'onButterKnifeBtnClick'");
    target.get_code_btn = finder.castView(view, R.id.get_code_btn, "field 'get_code_btn'");
    // DebouncingOnClickListener ignores clicks that arrive before the current click has finished
    // dispatching, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    // The two text fields get no listener; the activity only reads their text when a button is
    // tapped.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    // From here on the views are needed only for clicks, so nothing is stored and the view
    // variable is simply reused.
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.loginback, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetPswBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.registerBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.weixinLoginBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.xieyiBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.get_code_btn = null;
    target.phone = null;
    target.password = null;
  }
}
