/*
 * Connects the views of a VipSearchListActivity layout to its fields and its click handler. bind
 * looks up each required view by id from source through the finder, casts it to the field's type
 * and stores it on the target. It also attaches debounced click listeners, and all of them forward
 * to onButterKnifeBtnClick. unbind clears the same thirteen fields so the activity stops holding
 * its views, but it leaves the click listeners in place.
 */
package com.ui.module.home.vipcard;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class VipSearchListActivity$$ViewBinder<T extends com.ui.module.home.vipcard.VipSearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted description when the id is not in
    // the layout, so every binding here is mandatory; castView then checks the view against the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
    target.nodataImg = finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.tagLayout, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.tagLayout, "field 'tagLayout'");
    // isOpenBn is both stored in a field and made clickable, so its description names the field
    // and the method, and one lookup serves both.
    view = finder.findRequiredView(source, R.id.isOpenBn, "field 'isOpenBn' and method 'onButterKnifeBtnClick'");
    target.isOpenBn = finder.castView(view, R.id.isOpenBn, "field 'isOpenBn'");
    // The debouncing listener drops a click that comes before the main thread re-enables it, so a
    // quick double tap calls onButterKnifeBtnClick only once and does not start two identical
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.TopName, "field 'TopName'");
    target.TopName = finder.castView(view, R.id.TopName, "field 'TopName'");
    view = finder.findRequiredView(source, R.id.orderByTagTxt1, "field 'orderByTagTxt1'");
    target.orderByTagTxt1 = finder.castView(view, R.id.orderByTagTxt1, "field 'orderByTagTxt1'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1 is declared as a plain View, so it is stored without a cast.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.orderByTagTxt2, "field 'orderByTagTxt2'");
    target.orderByTagTxt2 = finder.castView(view, R.id.orderByTagTxt2, "field 'orderByTagTxt2'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.merchantCnt, "field 'merchantCnt'");
    target.merchantCnt = finder.castView(view, R.id.merchantCnt, "field 'merchantCnt'");
    view = finder.findRequiredView(source, R.id.txMonth, "field 'txMonthTv'");
    target.txMonthTv = finder.castView(view, R.id.txMonth, "field 'txMonthTv'");
    view = finder.findRequiredView(source, R.id.allTv, "field 'allTv'");
    target.allTv = finder.castView(view, R.id.allTv, "field 'allTv'");
    view = finder.findRequiredView(source, R.id.Editphone, "field 'Editphone'");
    target.Editphone = finder.castView(view, R.id.Editphone, "field 'Editphone'");
    // Back, the two sort tabs, the month picker and the search button have no field; they are
    // looked up only to attach the shared handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderByTag1, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderByTag2, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.timeSelectBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.searchBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the listeners attached in bind still reference target through
   * their closures for as long as the views exist.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.nodataImg = null;
    target.tagLayout = null;
    target.isOpenBn = null;
    target.TopName = null;
    target.orderByTagTxt1 = null;
    target.line1 = null;
    target.orderByTagTxt2 = null;
    target.line2 = null;
    target.merchantCnt = null;
    target.txMonthTv = null;
    target.allTv = null;
    target.Editphone = null;
  }
}
