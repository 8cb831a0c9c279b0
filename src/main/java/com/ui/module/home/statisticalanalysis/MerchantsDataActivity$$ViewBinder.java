/*
 * Connects MerchantsDataActivity's layout to its fields and its click handler. bind looks up
 * seventeen views by resource id in source, casts each one to its field's type and stores it on
 * target. It also attaches a click listener to six of the LinearLayouts. All six listeners forward
 * to the same target.onButterKnifeBtnClick, which tells them apart by view id. unbind sets every
 * field that bind assigned back to null.
 */
package com.ui.module.home.statisticalanalysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class MerchantsDataActivity$$ViewBinder<T extends MerchantsDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for each lookup. It holds the raw View long enough for a listener to
    // be attached before the next lookup overwrites it.
    View view;
    // findRequiredView throws instead of returning null when the id is not found in source, and
    // the quoted description names the field in that error. A layout that lacks any of these ids
    // therefore fails during bind, not later through a null field.
    view = finder.findRequiredView(source, R.id.mealListView, "field 'mealListView'");
    // castView raises a similarly described error if the view found under this id is not a
    // ListView.
    target.mealListView = (ListView) finder.castView(view, R.id.mealListView, "field 'mealListView'");
    view = finder.findRequiredView(source, R.id.datatopListView, "field 'datatopListView'");
    target.datatopListView = (ListView) finder.castView(view, R.id.datatopListView, "field 'datatopListView'");
    view = finder.findRequiredView(source, R.id.paid, "field 'paid'");
    target.paid = (TextView) finder.castView(view, R.id.paid, "field 'paid'");
    view = finder.findRequiredView(source, R.id.processSucc, "field 'processSucc'");
    target.processSucc = (TextView) finder.castView(view, R.id.processSucc, "field 'processSucc'");
    view = finder.findRequiredView(source, R.id.rate, "field 'rate'");
    target.rate = (TextView) finder.castView(view, R.id.rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.yesTxt1, "field 'yesTxt1'");
    target.yesTxt1 = (TextView) finder.castView(view, R.id.yesTxt1, "field 'yesTxt1'");
    // The description names both the field and the method because this one view serves as both, so
    // a missing id is reported against both.
    view = finder.findRequiredView(source, R.id.yes1Bn, "field 'yes1Bn' and method 'onButterKnifeBtnClick'");
    target.yes1Bn = (LinearLayout) finder.castView(view, R.id.yes1Bn, "field 'yes1Bn'");
    // This is a debouncing listener. After one click is delivered, further clicks on any debounced
    // view are ignored until the listener re-enables itself on the main thread. As a result, a
    // double tap reaches onButterKnifeBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // clickedView is the LinearLayout itself, and the handler's switch matches on its id.
        target.onButterKnifeBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.todayTxt1, "field 'todayTxt1'");
    target.todayTxt1 = (TextView) finder.castView(view, R.id.todayTxt1, "field 'todayTxt1'");
    view = finder.findRequiredView(source, R.id.today1Bn, "field 'today1Bn' and method 'onButterKnifeBtnClick'");
    target.today1Bn = (LinearLayout) finder.castView(view, R.id.today1Bn, "field 'today1Bn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButterKnifeBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.leijiTxt1, "field 'leijiTxt1'");
    target.leijiTxt1 = (TextView) finder.castView(view, R.id.leijiTxt1, "field 'leijiTxt1'");
    view = finder.findRequiredView(source, R.id.totalBn, "field 'totalBn' and method 'onButterKnifeBtnClick'");
    target.totalBn = (LinearLayout) finder.castView(view, R.id.totalBn, "field 'totalBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButterKnifeBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.yesTxt, "field 'yesTxt'");
    target.yesTxt = (TextView) finder.castView(view, R.id.yesTxt, "field 'yesTxt'");
    view = finder.findRequiredView(source, R.id.yesBn, "field 'yesBn' and method 'onButterKnifeBtnClick'");
    target.yesBn = (LinearLayout) finder.castView(view, R.id.yesBn, "field 'yesBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButterKnifeBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.todayTxt, "field 'todayTxt'");
    target.todayTxt = (TextView) finder.castView(view, R.id.todayTxt, "field 'todayTxt'");
    view = finder.findRequiredView(source, R.id.todayBn, "field 'todayBn' and method 'onButterKnifeBtnClick'");
    target.todayBn = (LinearLayout) finder.castView(view, R.id.todayBn, "field 'todayBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButterKnifeBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.leijiTxt, "field 'leijiTxt'");
    target.leijiTxt = (TextView) finder.castView(view, R.id.leijiTxt, "field 'leijiTxt'");
    view = finder.findRequiredView(source, R.id.total2Bn, "field 'total2Bn' and method 'onButterKnifeBtnClick'");
    target.total2Bn = (LinearLayout) finder.castView(view, R.id.total2Bn, "field 'total2Bn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButterKnifeBtnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // This drops the activity's references to the views. The click listeners set in bind stay
    // attached to the views.
    target.mealListView = null;
    target.datatopListView = null;
    target.paid = null;
    target.processSucc = null;
    target.rate = null;
    target.yesTxt1 = null;
    target.yes1Bn = null;
    target.todayTxt1 = null;
    target.today1Bn = null;
    target.leijiTxt1 = null;
    target.totalBn = null;
    target.yesTxt = null;
    target.yesBn = null;
    target.todayTxt = null;
    target.todayBn = null;
    target.leijiTxt = null;
    target.total2Bn = null;
  }
}
