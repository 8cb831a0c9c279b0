/*
 * Connects ChangeUserNameActivity's layout to its fields and its click handler. bind finds the
 * name input and stores it on the target. It then puts debounced listeners on the back and confirm
 * views, and both listeners call onButterKnifeBtnClick, which tells them apart by view id. unbind
 * clears only the stored field.
 */
package com.ui.module.mine.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

// Generated code from Butter Knife. Do not modify!
public class ChangeUserNameActivity$$ViewBinder<T extends ChangeUserNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.NameTxt, "field 'NameTxt'");
    target.NameTxt = finder.castView(view, R.id.NameTxt, "field 'NameTxt'");
    // Both listeners call the same handler, so the view passed in is what picks the action.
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

  @Override public void unbind(T target) {
    target.NameTxt = null;
  }
}
