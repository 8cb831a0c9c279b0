/*
 * Connects the branch-bank picker's layout views to the activity's fields and sends back-button
 * clicks to its click handler. bind must run after the content view is set. unbind clears the same
 * six view fields that bind fills.
 */
package com.ui.module.home.businessinfo.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

/**
 * ui绑定
 */

@SuppressWarnings("unchecked")
public class Incoming_SelectBranchBankActivity$$ViewBinder<T extends Incoming_SelectBranchBankActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws with the given description if the id is missing from the layout,
        // and castView casts the found view to the field's declared type, so a layout change fails
        // at bind time instead of leaving a null field.
        target.mRv = finder.castView((View) finder.findRequiredView(
                source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.searchListView = finder.castView((View) finder.findRequiredView(
                source, R.id.search_result, "field 'searchListView'"), R.id.search_result, "field 'searchListView'");
        target.EditCity = finder.castView((View) finder.findRequiredView(
                source, R.id.EditCity, "field 'EditCity'"), R.id.EditCity, "field 'EditCity'");
        target.mainlayout = finder.castView((View) finder.findRequiredView(
                source, R.id.mainlayout, "field 'mainlayout'"), R.id.mainlayout, "field 'mainlayout'");
        target.nodataImg = finder.castView((View) finder.findRequiredView(
                        source, R.id.nodataImg, "field 'nodataImg'"),
                R.id.nodataImg, "field 'nodataImg'");
        target.searchLayout = finder.castView((View) finder.findRequiredView(
                source, R.id.searchLayout, "field 'searchLayout'"), R.id.searchLayout, "field 'searchLayout'");
        //返回按钮点击事件绑定
        View view1 = (View) finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
        // The debouncing listener ignores clicks that arrive in quick succession, so one burst of
        // taps calls the handler, and with it finish, once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });

    }

    /**
     * Only the view references are cleared here. The back button's listener stays on its view.
     */
    @Override
    public void unbind(T target) {
        target.mRv = null;
        target.searchListView = null;
        target.EditCity = null;
        target.mainlayout = null;
        target.nodataImg = null;

        target.searchLayout = null;
    }
}
