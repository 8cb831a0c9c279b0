/*
 * Connects AgentAndSalesActivity's annotated fields and click handler to its inflated views. bind
 * looks up each view by resource id, casts it to the field's type and stores it on the target. For
 * the three clickable ids, bind also installs a debouncing listener that forwards to
 * onButterKnifeBtnClick, which then branches on the view id. unbind clears the stored fields. The
 * ids and field names here must stay in step with the @Bind and @OnClick annotations on the
 * activity.
 */
package com.ui.module.home.agent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

/**
 * T is bounded by the activity type, so the same binder serves subclasses, whose fields are
 * reached through T.
 */
public class AgentAndSalesActivity$$ViewBinder<T extends AgentAndSalesActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // has the wrong type. The description string names the field in that error.
    target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    target.nodataImg = finder.castView((View) finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'"), R.id.nodataImg, "field 'nodataImg'");
    target.tagLayout = finder.castView((View) finder.findRequiredView(source, R.id.tagLayout, "field 'tagLayout'"), R.id.tagLayout, "field 'tagLayout'");
    target.TopName = finder.castView((View) finder.findRequiredView(source, R.id.TopName, "field 'TopName'"), R.id.TopName, "field 'TopName'");
    target.parentName = finder.castView((View) finder.findRequiredView(source, R.id.parentName, "field 'parentName'"), R.id.parentName, "field 'parentName'");
    target.LevelName = finder.castView((View) finder.findRequiredView(source, R.id.LevelName, "field 'LevelName'"), R.id.LevelName, "field 'LevelName'");
    target.usertypeTv = finder.castView((View) finder.findRequiredView(source, R.id.usertypeTv, "field 'usertypeTv'"), R.id.usertypeTv, "field 'usertypeTv'");
    target.typeTxt = finder.castView((View) finder.findRequiredView(source, R.id.typeTxt, "field 'typeTxt'"), R.id.typeTxt, "field 'typeTxt'");
    target.total = finder.castView((View) finder.findRequiredView(source, R.id.total, "field 'total'"), R.id.total, "field 'total'");
    // One local is reused for the three click targets, because each needs the view both for its
    // field and for attaching a listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.selectBn, "field 'selectBn' and method 'onButterKnifeBtnClick'");
    target.selectBn = finder.castView(view, R.id.selectBn, "field 'selectBn'");
    // The debouncing listener drops a click that arrives before a previously accepted click has
    // been handled, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    target.agentLevelLayout = finder.castView((View) finder.findRequiredView(source, R.id.agentLevelLayout, "field 'agentLevelLayout'"), R.id.agentLevelLayout, "field 'agentLevelLayout'");
    view = (View) finder.findRequiredView(source, R.id.backLocBn, "field 'backLocBn' and method 'onButterKnifeBtnClick'");
    target.backLocBn = finder.castView(view, R.id.backLocBn, "field 'backLocBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    // The back view has a click handler but no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners installed in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {

    target.mRv = null;
    target.nodataImg = null;
    target.tagLayout = null;
    target.TopName = null;
    target.parentName = null;
    target.LevelName = null;
    target.usertypeTv = null;
    target.typeTxt = null;
    target.total = null;
    target.selectBn = null;
    target.agentLevelLayout = null;
    target.backLocBn = null;
  }
}
