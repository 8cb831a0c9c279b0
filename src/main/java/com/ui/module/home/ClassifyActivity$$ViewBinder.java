/*
 * Connects ClassifyActivity's layout views to its fields and click handler: bind looks up the left
 * list, the empty-state layout and the grid by id and casts each to its field type. It then
 * attaches click listeners to the back and search views, and both listeners forward to
 * onButterKnifeBtnClick, which tells them apart by view id. unbind clears the three view fields.
 */
package com.ui.module.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;
import com.ui.view.MyGridView;

public class ClassifyActivity$$ViewBinder<T extends ClassifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.agentsList, "field 'agentsList'");
        target.agentsList = (ListView) finder.castView(view, R.id.agentsList, "field 'agentsList'");
        view = (View) finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
        target.nodataImg = (LinearLayout) finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
        view = (View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = (MyGridView) finder.castView(view, R.id.gridView, "field 'gridView'");

        view = (View) finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
        // DebouncingOnClickListener ignores a click that comes right after one it has just
        // handled, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButterKnifeBtnClick(view);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.searchLayout, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButterKnifeBtnClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled here; the listeners stay attached to their views.
        target.agentsList = null;
        target.nodataImg = null;
        target.gridView = null;
    }
}
