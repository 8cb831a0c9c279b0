/*
 * Binds WelcomeActivity's two annotated text views to their layout views by id, and releases them
 * on unbind. ButterKnife.bind on the activity runs bind, where findRequiredView fails if either id
 * is missing from the inflated layout. unbind sets both fields back to null so the activity no
 * longer holds the views.
 */
package com.ui.module;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaneza.assetapp.R;

public class WelcomeActivity$$ViewBinder<T extends com.ui.module.WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.times, "field 'times'");
    target.times = (TextView) finder.castView(view, R.id.times, "field 'times'");
    view = finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = (TextView) finder.castView(view, R.id.version, "field 'version'");
  }

  @Override public void unbind(T target) {
    target.times = null;
    target.version = null;
  }
}
