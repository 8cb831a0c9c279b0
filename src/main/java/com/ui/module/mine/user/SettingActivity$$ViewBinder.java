/*
 * Connects the settings screen's layout to its activity: it looks up the views, stores the photo,
 * name and pay-password views in the activity's fields, and attaches one click handler to eight
 * views. Each click handler forwards to the activity's onButterKnifeBtnClick, which tells the
 * views apart by id. bind must run after the layout has been set. unbind clears only the three
 * stored fields.
 */
package com.ui.module.mine.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the layout has no view with this id, and castView throws if
        // the view is not an ImageView. The quoted description is used in those error messages.
        target.photoImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.photoImg, "field 'photoImg'"), R.id.photoImg, "field 'photoImg'");
        target.userName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.userName, "field 'userName'"), R.id.userName, "field 'userName'");
        // A single lookup serves both the field and the click listener. That is why the
        // description names both uses, so a failure reports each of them.
        View view = (View) finder.findRequiredView(source, R.id.ModifyPayPswBn, "field 'ModifyPayPswBn' and method 'onButterKnifeBtnClick'");
        target.ModifyPayPswBn = (LinearLayout) finder.castView(view, R.id.ModifyPayPswBn, "field 'ModifyPayPswBn'");
        // The debouncing listener ignores a repeat click that arrives before the previous click
        // has been handled on the main thread. This keeps a double tap from starting the same
        // action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeBtnClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeBtnClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.photoLayout, "method 'onButterKnifeBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeBtnClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.safe_btn, "method 'onButterKnifeBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeBtnClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.bindWx, "method 'onButterKnifeBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeBtnClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.clearCacheBn, "method 'onButterKnifeBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeBtnClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.loginOut_btn, "method 'onButterKnifeBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeBtnClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ChangeNameBn, "method 'onButterKnifeBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeBtnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the bound fields are cleared here. The click listeners stay attached to the views.
        target.photoImg = null;
        target.userName = null;
        target.ModifyPayPswBn = null;
    }
}
