/*
 * Connects ModifyPayPswActivity's input and button views to its fields and sends clicks from the
 * code button, the back view and the confirm view to the one onButterKnifeBtnClick handler, which
 * switches on view id. The code button is both stored and given a listener, because the countdown
 * timer later rewrites its text and clickability. unbind nulls all five fields but leaves the
 * listeners on the views.
 */
package com.ui.module.mine.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

// Generated code from Butter Knife. Do not modify!
public class ModifyPayPswActivity$$ViewBinder<T extends ModifyPayPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    // findRequiredView makes the bind fail if this id is not in the inflated layout, so every id
    // looked up here must be present.
    view = finder.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onButterKnifeBtnClick'");
    target.getCodeBtn = finder.castView(view, R.id.get_code_btn, "field 'getCodeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Code, "field 'Code'");
    target.Code = finder.castView(view, R.id.Code, "field 'Code'");
    view = finder.findRequiredView(source, R.id.psw, "field 'psw'");
    target.psw = finder.castView(view, R.id.psw, "field 'psw'");
    view = finder.findRequiredView(source, R.id.psw2, "field 'psw2'");
    target.psw2 = finder.castView(view, R.id.psw2, "field 'psw2'");
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_btn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners still hold the target until their
   * views are dropped.
   */
  @Override public void unbind(T target) {
    target.mobile = null;
    target.getCodeBtn = null;
    target.Code = null;
    target.psw = null;
    target.psw2 = null;
  }
}
