/*
 * Connects WalletOutActivity to its layout. bind looks up each required view by id, casts it into
 * the matching field of the target, and routes clicks on the four button views to the target's
 * single onButterKnifeBtnClick handler. unbind clears only the view fields; the click listeners
 * stay on the views.
 */
package com.ui.module.home.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class WalletOutActivity$$ViewBinder<T extends WalletOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup. The description string passed with each id names
    // the field or method in the error findRequiredView raises when the layout lacks that view.
    View view;
    view = finder.findRequiredView(source, R.id.addressEt, "field 'addressEt'");
    target.addressEt = finder.castView(view, R.id.addressEt, "field 'addressEt'");
    view = finder.findRequiredView(source, R.id.Num, "field 'Num'");
    target.Num = finder.castView(view, R.id.Num, "field 'Num'");
    view = finder.findRequiredView(source, R.id.paypsw, "field 'paypsw'");
    target.paypsw = finder.castView(view, R.id.paypsw, "field 'paypsw'");
    view = finder.findRequiredView(source, R.id.Free, "field 'Free'");
    target.Free = finder.castView(view, R.id.Free, "field 'Free'");
    view = finder.findRequiredView(source, R.id.rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.realAmount, "field 'realAmount'");
    target.realAmount = finder.castView(view, R.id.realAmount, "field 'realAmount'");
    view = finder.findRequiredView(source, R.id.TipTxt, "field 'TipTxt'");
    target.TipTxt = finder.castView(view, R.id.TipTxt, "field 'TipTxt'");
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap on a button does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ScanBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views held by the activity; after this the target must not
    // touch them until bind runs again.
    target.addressEt = null;
    target.Num = null;
    target.paypsw = null;
    target.Free = null;
    target.rate = null;
    target.realAmount = null;
    target.TipTxt = null;
  }
}
