/*
 * Binds FavoriteActivity's swipe list and empty-state view from the layout by id, and attaches
 * debouncing click listeners that send the sure_btn view to sure_btn and the back view to
 * onbackBnClick. A missing view or a wrong type fails with the quoted field or method text. unbind
 * clears only the two view fields.
 */
package com.ui.module.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;
import com.ui.view.swipelistview.SwipeMenuListView;

public class FavoriteActivity$$ViewBinder<T extends FavoriteActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // rv is cast to the custom SwipeMenuListView, so the layout's rv must be that type.
        target.mRv = (SwipeMenuListView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.nodataImg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'"), R.id.nodataImg, "field 'nodataImg'");
        ((View) finder.findRequiredView(source, R.id.sure_btn, "method 'sure_btn'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.sure_btn(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.back, "method 'onbackBnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onbackBnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T arg0) {
        arg0.mRv = null;
        arg0.nodataImg = null;
    }
}
