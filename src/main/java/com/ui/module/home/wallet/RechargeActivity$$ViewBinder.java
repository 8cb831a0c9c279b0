/*
 * Binds RechargeActivity's views: it looks up menuGv and CapitalAmt by id, casts them into the
 * target's fields, and sends clicks on back and next_btn to onButterKnifeBtnClick through
 * debounced listeners; unbind clears the two fields again.
 */
package com.ui.module.home.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;
import com.ui.view.MyGridView;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // instead of surfacing later as a null field.
    view = finder.findRequiredView(source, R.id.menuGv, "field 'menuGv'");
    target.menuGv = finder.castView(view, R.id.menuGv, "field 'menuGv'");
    view = finder.findRequiredView(source, R.id.CapitalAmt, "field 'CapitalAmt'");
    target.CapitalAmt = finder.castView(view, R.id.CapitalAmt, "field 'CapitalAmt'");
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    // DebouncingOnClickListener merges repeat taps that arrive within one main-thread pass into a
    // single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.next_btn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onButterKnifeBtnClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.menuGv = null;
    target.CapitalAmt = null;
  }
}
