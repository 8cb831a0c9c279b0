/*
 * Binds WithdrawDetailActivity's list, empty-state layout and title into its fields by id, and
 * passes back clicks to onButterKnifeBtnClick through a debouncing listener. unbind clears those
 * three fields.
 */
package com.ui.module.home.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class WithdrawDetailActivity$$ViewBinder<T extends WithdrawDetailActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // The field is a ListView bound to R.id.rv, and findRequiredView stops binding with this
        // description if that id is missing from activity_withdrawdetail.
        target.mRv = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.nodataImg = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'"), R.id.nodataImg, "field 'nodataImg'");
        target.TopName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.TopName, "field 'TopName'"), R.id.TopName, "field 'TopName'");
        ((View)finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.onButterKnifeBtnClick(view);
            }
        });
    }

    @Override
    public void unbind(T withdrawdetailactivity)
    {
        // The back view has no field, so only the three stored views are cleared.
        withdrawdetailactivity.mRv = null;
        withdrawdetailactivity.nodataImg = null;
        withdrawdetailactivity.TopName = null;
    }

}
