/*
 * Connects WalletPledgeActivity to its layout. bind looks up the amount field, the
 * available-amount label and the payment-password field and stores them in the activity's fields,
 * then sends clicks on three buttons to the activity's single click handler. unbind clears the
 * three fields again.
 */
package com.ui.module.home.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class WalletPledgeActivity$$ViewBinder<T extends WalletPledgeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when the id is not found in source, so the layout must contain all
     * six ids. castView converts the found view to the type of the field it is assigned to.
     */
    public void bind( final ButterKnife.Finder finder,  final T target, Object source) {
        target.Amount= finder.castView((View) finder.findRequiredView(source,R.id.Amount, "field 'Amount'"), R.id.Amount, "field 'Amount'");
        target.Free=finder.castView((View) finder.findRequiredView(source, R.id.Free, "field 'Free'"), R.id.Free, "field 'Free'");
        target.paypsw=finder.castView((View) finder.findRequiredView(source, R.id.paypsw, "field 'paypsw'"), R.id.paypsw, "field 'paypsw'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
        // The debouncing listener ignores further clicks until the main thread runs its posted
        // re-enable, so two quick taps on btn_next reach the handler once.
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

        view = (View) finder.findRequiredView(source, R.id.forgetBn, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
    }
    /**
     * Only the bound fields are cleared; the click listeners set in bind stay on their views.
     */
    public void unbind( T target) {
        target.Amount=null;
        target.Free=null;
        target.paypsw=null;
    }
}
