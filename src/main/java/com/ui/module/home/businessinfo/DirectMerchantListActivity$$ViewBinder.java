/*
 * Connects DirectMerchantListActivity to its inflated layout. bind looks up each required view by
 * id, stores the cast view in the activity's package-visible fields, and attaches debounced click
 * listeners that all forward to the activity's single onButterKnifeBtnClick handler. unbind clears
 * the stored fields so the activity no longer holds those views, but it leaves the click listeners
 * attached to the views themselves. bind has to run after the layout is set, because every lookup
 * here is required.
 */
package com.ui.module.home.businessinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

/**
 * The type parameter is bounded by the activity, so this binder can write the same fields on the
 * activity or on any subclass of it.
 */
public class DirectMerchantListActivity$$ViewBinder<T extends DirectMerchantListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source and uses the quoted text to name
    // the field in its error. A layout that lacks any of these ids therefore stops binding at that
    // step, and the later fields stay unset.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
    target.nodataImg = finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.tagLayout, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.tagLayout, "field 'tagLayout'");
    view = finder.findRequiredView(source, R.id.TopName, "field 'TopName'");
    target.TopName = finder.castView(view, R.id.TopName, "field 'TopName'");
    view = finder.findRequiredView(source, R.id.orderByTagTxt1, "field 'orderByTagTxt1'");
    target.orderByTagTxt1 = finder.castView(view, R.id.orderByTagTxt1, "field 'orderByTagTxt1'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1 and line2 are declared as plain View, so they are assigned directly without going
    // through castView.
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
    view = finder.findRequiredView(source, R.id.yesTxt, "field 'yesTxt'");
    target.yesTxt = finder.castView(view, R.id.yesTxt, "field 'yesTxt'");
    // yesBn is both a stored field and a click target. Its description names both, and the
    // listener goes on the same view that was just stored.
    view = finder.findRequiredView(source, R.id.yesBn, "field 'yesBn' and method 'onButterKnifeBtnClick'");
    target.yesBn = finder.castView(view, R.id.yesBn, "field 'yesBn'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled. A fast double tap therefore reaches onButterKnifeBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    // The remaining ids are click targets only. No field keeps them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.orderByTag1, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.orderByTag2, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.timeSelectBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.searchBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.isOpenBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
  }

  /**
   * Nulls the fourteen fields that bind wrote, so the activity stops referencing its views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.nodataImg = null;
    target.tagLayout = null;
    target.TopName = null;
    target.orderByTagTxt1 = null;
    target.line1 = null;
    target.orderByTagTxt2 = null;
    target.line2 = null;
    target.merchantCnt = null;
    target.txMonthTv = null;
    target.allTv = null;
    target.Editphone = null;
    target.yesTxt = null;
    target.yesBn = null;
  }
}
