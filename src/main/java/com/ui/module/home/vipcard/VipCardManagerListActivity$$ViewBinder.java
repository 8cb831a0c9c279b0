/*
 * Wires the vip card list screen to its layout: each view id is looked up in the given source,
 * cast to the field's type and stored on the target. Taps on the back, status and type buttons are
 * all routed to the target's one click handler. bind must run after the layout has been set, and
 * unbind clears the stored views again.
 */
package com.ui.module.home.vipcard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class VipCardManagerListActivity$$ViewBinder<T extends com.ui.module.home.vipcard.VipCardManagerListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted text on each lookup only names the field or method in the error ButterKnife
     * raises when that id is absent from the source, so a layout that lacks any of these ids fails
     * here at bind time rather than later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
        target.nodataImg = finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
        view = finder.findRequiredView(source, R.id.TopName, "field 'TopName'");
        target.TopName = finder.castView(view, R.id.TopName, "field 'TopName'");
        view = finder.findRequiredView(source, R.id.actCount, "field 'actCount'");
        target.actCount = finder.castView(view, R.id.actCount, "field 'actCount'");
        view = finder.findRequiredView(source, R.id.unActCount, "field 'unActCount'");
        target.unActCount = finder.castView(view, R.id.unActCount, "field 'unActCount'");
        view = finder.findRequiredView(source, R.id.loseNum, "field 'loseNum'");
        target.loseNum = finder.castView(view, R.id.loseNum, "field 'loseNum'");
        view = finder.findRequiredView(source, R.id.statusTxt, "field 'statusTxt'");
        target.statusTxt = finder.castView(view, R.id.statusTxt, "field 'statusTxt'");
        view = finder.findRequiredView(source, R.id.TypeTxt, "field 'TypeTxt'");
        target.TypeTxt = finder.castView(view, R.id.TypeTxt, "field 'TypeTxt'");
        // Each of the three buttons gets its own listener, but all of them call
        // onButterKnifeBtnClick, which tells them apart by the view's id; the debouncing listener
        // drops taps that come in quick succession.
        view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.statusBn, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.TypeBn, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
    }

    /**
     * Only the view fields are cleared; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.mRv = null;
        target.nodataImg = null;
        target.TopName = null;
        target.actCount = null;
        target.unActCount = null;
        target.loseNum = null;
        target.statusTxt = null;
        target.TypeTxt = null;
    }
}
