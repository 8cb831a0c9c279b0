/*
 * Connects ShopHomeActivity to its layout for ButterKnife. bind looks up twelve views by resource
 * id, casts each into the matching activity field, and attaches click handlers that all forward to
 * the single onbackClick method. unbind clears those same fields, so it only makes sense after
 * bind, and the views can no longer be reached through the activity's fields once it has run.
 */
package com.ui.module.home.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;
import com.tencent.smtt.sdk.WebView;
import com.ui.view.AutoScrollViewPager;
import com.ui.view.MyGridView;

public class ShopHomeActivity$$ViewBinder<T extends ShopHomeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error that quotes the description string when the id is
     * absent from the layout, so every view listed here must exist in the shophome layout. The
     * string is used only in that message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.web_filechooser, "field 'webView'");
        target.webView = finder.castView(view, R.id.web_filechooser, "field 'webView'");
        view = finder.findRequiredView(source, R.id.tag1, "field 'tag1' and method 'onbackClick'");
        target.tag1 = finder.castView(view, R.id.tag1, "field 'tag1'");
        // The four tag tabs, back and mobileBn share one handler, and onbackClick tells them apart
        // by view id. DebouncingOnClickListener drops a second click that arrives before the first
        // has been handled, so a quick double tap fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onbackClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tag2, "field 'tag2' and method 'onbackClick'");
        target.tag2 = finder.castView(view, R.id.tag2, "field 'tag2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onbackClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tag3, "field 'tag3' and method 'onbackClick'");
        target.tag3 = finder.castView(view, R.id.tag3, "field 'tag3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onbackClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tag4, "field 'tag4' and method 'onbackClick'");
        target.tag4 = finder.castView(view, R.id.tag4, "field 'tag4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onbackClick(p0);
            }
        });
        // Fields with no click method are only found and cast. castView fails with the same kind
        // of message if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.GoodsGv, "field 'GoodsGv'");
        target.GoodsGv = finder.castView(view, R.id.GoodsGv, "field 'GoodsGv'");
        view = finder.findRequiredView(source, R.id.ProductSubName, "field 'ProductSubName'");
        target.ProductSubName = finder.castView(view, R.id.ProductSubName, "field 'ProductSubName'");
        view = finder.findRequiredView(source, R.id.Stock, "field 'Stock'");
        target.Stock = finder.castView(view, R.id.Stock, "field 'Stock'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.dotLayout, "field 'dotLayout'");
        target.dotLayout = finder.castView(view, R.id.dotLayout, "field 'dotLayout'");
        view = finder.findRequiredView(source, R.id.topBg, "field 'topBg'");
        target.topBg = finder.castView(view, R.id.topBg, "field 'topBg'");
        view = finder.findRequiredView(source, R.id.ProductImage, "field 'ProductImage'");
        target.ProductImage = finder.castView(view, R.id.ProductImage, "field 'ProductImage'");
        // back and mobileBn get listeners but no field, which is why unbind has nothing to clear
        // for them.
        view = finder.findRequiredView(source, R.id.back, "method 'onbackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onbackClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mobileBn, "method 'onbackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onbackClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the twelve fields set in bind. The click listeners stay attached to the views
     * and still hold the target.
     */
    @Override public void unbind(T target) {
        target.webView = null;
        target.tag1 = null;
        target.tag2 = null;
        target.tag3 = null;
        target.tag4 = null;
        target.GoodsGv = null;
        target.ProductSubName = null;
        target.Stock = null;
        target.viewPager = null;
        target.dotLayout = null;
        target.topBg = null;
        target.ProductImage = null;
    }
}
