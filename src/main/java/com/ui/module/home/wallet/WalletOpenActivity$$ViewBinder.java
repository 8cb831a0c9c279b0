/*
 * Binds WalletOpenActivity's two password fields and its next button, and routes clicks on next
 * and on back to onButterKnifeBtnClick; unbind clears the three fields.
 */
package com.ui.module.home.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class WalletOpenActivity$$ViewBinder<T extends com.ui.module.home.wallet.WalletOpenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.psw1, "field 'psw1'");
    target.psw1 = finder.castView(view, R.id.psw1, "field 'psw1'");
    view = finder.findRequiredView(source, R.id.psw2, "field 'psw2'");
    target.psw2 = finder.castView(view, R.id.psw2, "field 'psw2'");
    // One lookup serves both the btn_next field and its click listener, so the same view is cast
    // into the field and given the debouncing listener.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onButterKnifeBtnClick'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButterKnifeBtnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButterKnifeBtnClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // back is bound only for clicks and has no field, so just three fields are cleared.
    target.psw1 = null;
    target.psw2 = null;
    target.btn_next = null;
  }
}
