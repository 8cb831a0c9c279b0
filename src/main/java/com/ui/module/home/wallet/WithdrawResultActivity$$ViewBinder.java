/*
 * Passes clicks on WithdrawResultActivity's back and check buttons to onButterKnifeBtnClick
 * through debouncing listeners; no view is kept in a field.
 */
package com.ui.module.home.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class WithdrawResultActivity$$ViewBinder<T extends WithdrawResultActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        ((View)finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                // Both buttons share one handler, which tells them apart by view id.
                target.onButterKnifeBtnClick(view);
            }
        });
        ((View)finder.findRequiredView(source, R.id.check_btn, "method 'onButterKnifeBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.onButterKnifeBtnClick(view);
            }
        });
    }

    /**
     * No view was stored in a field, so there is nothing to clear here.
     */
    @Override
    public void unbind(T withdrawresultactivity)
    {
    }

}
