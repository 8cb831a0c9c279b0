/*
 * Connects CustomerCouponListActivity's annotated fields and its click handler to the inflated
 * layout. bind looks up each required view by id in source through the Finder, casts it to the
 * field's type and assigns it to target. It then attaches debouncing click listeners to five
 * views: the go-to-top button, back and the three tab layouts. All five forward to
 * target.onButterKnifeBtnClick, which tells them apart by view id. unbind clears the nine view
 * fields again.
 */
package com.ui.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class CustomerCouponListActivity$$ViewBinder<T extends CustomerCouponListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, and castView fails with the same text if the view is not a ListView, so a
        // layout change shows up at bind time instead of as a later null.
        target.mRv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.nodataImg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'"), R.id.nodataImg, "field 'nodataImg'");
        target.tag1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tag1, "field 'tag1'"), R.id.tag1, "field 'tag1'");
        target.tag2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tag2, "field 'tag2'"), R.id.tag2, "field 'tag2'");
        target.tag3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tag3, "field 'tag3'"), R.id.tag3, "field 'tag3'");
        // The three underline views are held as plain View, so no cast is needed.
        target.line1 = (View) finder.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = (View) finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line3 = (View) finder.findRequiredView(source, R.id.line3, "field 'line3'");
        // gotoTopBn is both a field and a click target, so the view is looked up once with a
        // description naming both uses, then reused for the cast and the listener.
        View view = (View) finder.findRequiredView(source, R.id.gotoTopBn, "field 'gotoTopBn' and method 'onButterKnifeBtnClick'");
        target.gotoTopBn = (ImageView) finder.castView(view, R.id.gotoTopBn, "field 'gotoTopBn'");
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a
        // double tap does not start two tab reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The back and tab layout views have no field; they are looked up only to attach a
            // listener that goes to the same handler.
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tag1Layout, "method 'onButterKnifeBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tag2Layout, "method 'onButterKnifeBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tag3Layout, "method 'onButterKnifeBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T arg0) {
        // Only the field references are released here; the click listeners set in bind are not
        // removed.
        arg0.mRv = null;
        arg0.nodataImg = null;
        arg0.tag1 = null;
        arg0.tag2 = null;
        arg0.tag3 = null;
        arg0.line1 = null;
        arg0.line2 = null;
        arg0.line3 = null;
        arg0.gotoTopBn = null;
    }
}
