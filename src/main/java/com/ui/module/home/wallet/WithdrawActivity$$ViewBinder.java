/*
 * Wires WithdrawActivity's cash-out layout to its fields. bind first fetches the amount input and
 * the payment-method grid. It then fetches three groups of account-detail inputs, each with the
 * LinearLayout that holds the group: a name and account pair, a second name and account pair, and
 * a name, bank and account triple. The activity shows or hides those three layouts when a grid
 * item is picked. Clicks on back and next go through debouncing listeners to
 * onButterKnifeBtnClick. Every id is fetched with findRequiredView, so a layout missing any of
 * them makes bind fail.
 */
package com.ui.module.home.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;
import com.ui.view.MyGridView;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks that the found view matches the field's type, here EditText, before the
    // assignment.
    target.amountEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.amountEt, "field 'amountEt'"), R.id.amountEt, "field 'amountEt'");
    target.payGv = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.payGv, "field 'payGv'"), R.id.payGv, "field 'payGv'");
    target.wxXM = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.wxXM, "field 'wxXM'"), R.id.wxXM, "field 'wxXM'");
    target.wxZH = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.wxZH, "field 'wxZH'"), R.id.wxZH, "field 'wxZH'");
    // The container layout is bound separately from its inputs so its visibility can be switched
    // as one unit.
    target.wxLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.wxLayout, "field 'wxLayout'"), R.id.wxLayout, "field 'wxLayout'");
    target.zfbXM = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.zfbXM, "field 'zfbXM'"), R.id.zfbXM, "field 'zfbXM'");
    target.zfbZH = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.zfbZH, "field 'zfbZH'"), R.id.zfbZH, "field 'zfbZH'");
    target.zfbLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.zfbLayout, "field 'zfbLayout'"), R.id.zfbLayout, "field 'zfbLayout'");
    target.yhkXM = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.yhkXM, "field 'yhkXM'"), R.id.yhkXM, "field 'yhkXM'");
    target.yhkBank = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.yhkBank, "field 'yhkBank'"), R.id.yhkBank, "field 'yhkBank'");
    target.yhkZH = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.yhkZH, "field 'yhkZH'"), R.id.yhkZH, "field 'yhkZH'");
    target.yhkLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.yhkLayout, "field 'yhkLayout'"), R.id.yhkLayout, "field 'yhkLayout'");
    // Only back and next receive listeners; grid item taps are handled by the activity itself.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_next, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  /**
   * Clears all twelve bound fields; the listeners on back and next remain attached.
   */
  @Override
  public void unbind(T target) {
    target.amountEt = null;
    target.payGv = null;
    target.wxXM = null;
    target.wxZH = null;
    target.wxLayout = null;
    target.zfbXM = null;
    target.zfbZH = null;
    target.zfbLayout = null;
    target.yhkXM = null;
    target.yhkBank = null;
    target.yhkZH = null;
    target.yhkLayout = null;
  }
}
