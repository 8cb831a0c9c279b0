/*
 * Binds a status-summary screen's views and click handlers to its activity. bind() runs once with
 * the activity as target: it stores six required TextViews in the activity's fields, then attaches
 * a click listener to eight more views, and each listener forwards to the activity's
 * onButterKnifeBtnClick, which tells them apart by view id. unbind() clears only the six field
 * references.
 */
package com.ui.module.home.businessinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class BusinessInfoStep1Activity$$ViewBinder<T extends com.ui.module.home.businessinfo.BusinessInfoStep1Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and source hide where views come from, so the same lookups work for any view root. For
   * an activity target, ButterKnife.bind(this) calls this method after the layout is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout. The quoted text names
    // the field or method in that error, so a layout missing dwsNum fails at bind time, not later
    // with a null field.
    view = finder.findRequiredView(source, R.id.dwsNum, "field 'dwsNum'");
    target.dwsNum = finder.castView(view, R.id.dwsNum, "field 'dwsNum'");
    view = finder.findRequiredView(source, R.id.dqyNum, "field 'dqyNum'");
    target.dqyNum = finder.castView(view, R.id.dqyNum, "field 'dqyNum'");
    view = finder.findRequiredView(source, R.id.dshNum, "field 'dshNum'");
    target.dshNum = finder.castView(view, R.id.dshNum, "field 'dshNum'");
    view = finder.findRequiredView(source, R.id.shsbNum, "field 'shsbNum'");
    target.shsbNum = finder.castView(view, R.id.shsbNum, "field 'shsbNum'");
    view = finder.findRequiredView(source, R.id.shtgNum, "field 'shtgNum'");
    target.shtgNum = finder.castView(view, R.id.shtgNum, "field 'shtgNum'");
    view = finder.findRequiredView(source, R.id.qetkNum, "field 'qetkNum'");
    target.qetkNum = finder.castView(view, R.id.qetkNum, "field 'qetkNum'");
    // The local view is reused for each lookup. Every listener calls the same handler, so adding a
    // button means adding its id here and a matching case in the activity's switch.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // being posted, so a double tap does not open two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onButterKnifeBtnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.next_btn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onButterKnifeBtnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.daiwansBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onButterKnifeBtnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.dqyBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onButterKnifeBtnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.dshBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onButterKnifeBtnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.shsbBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onButterKnifeBtnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.shtgBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onButterKnifeBtnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.qetkBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onButterKnifeBtnClick(clickedView);
        }
      });
  }

  /**
   * Only the six TextView fields are nulled. The click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.dwsNum = null;
    target.dqyNum = null;
    target.dshNum = null;
    target.shsbNum = null;
    target.shtgNum = null;
    target.qetkNum = null;
  }
}
