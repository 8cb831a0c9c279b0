/*
 * Binds every annotated view field and click handler of CheckPerformanceActivity to its inflated
 * layout, following ButterKnife's ViewBinder contract. ButterKnife.bind calls bind once the
 * content view exists. bind finds each id through the Finder, casts the view to the field's
 * declared type, stores it on the target, and attaches a listener that forwards clicks to the
 * activity's single onButterKnifeBtnClick handler. unbind later drops the stored view references.
 * The target's fields are package-private, so the binder must sit in the same package as the
 * activity.
 */
package com.ui.module.home.agent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

/**
 * Generic over T, so this binder also serves subclasses of the activity; every field it writes is
 * declared on CheckPerformanceActivity itself.
 */
public class CheckPerformanceActivity$$ViewBinder<T extends CheckPerformanceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order. The first id missing from the layout makes findRequiredView
   * throw with the quoted description, so binding stops part way and every later field stays
   * unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each field or listener line works on the
    // view found just before it.
    View view;
    // findRequiredView never hands back null here. castView then casts to the field's declared
    // type (TextView for this one) and fails with the same description text if the layout element
    // has another type.
    view = finder.findRequiredView(source, R.id.LevelName, "field 'LevelName'");
    target.LevelName = finder.castView(view, R.id.LevelName, "field 'LevelName'");
    view = finder.findRequiredView(source, R.id.parentName, "field 'parentName'");
    target.parentName = finder.castView(view, R.id.parentName, "field 'parentName'");
    view = finder.findRequiredView(source, R.id.ComName, "field 'ComName'");
    target.ComName = finder.castView(view, R.id.ComName, "field 'ComName'");
    view = finder.findRequiredView(source, R.id.registerNum, "field 'registerNum'");
    target.registerNum = finder.castView(view, R.id.registerNum, "field 'registerNum'");
    view = finder.findRequiredView(source, R.id.rechargeRefundTotal, "field 'rechargeRefundTotal'");
    target.rechargeRefundTotal = finder.castView(view, R.id.rechargeRefundTotal, "field 'rechargeRefundTotal'");
    view = finder.findRequiredView(source, R.id.transactionTmount, "field 'transactionTmount'");
    target.transactionTmount = finder.castView(view, R.id.transactionTmount, "field 'transactionTmount'");
    view = finder.findRequiredView(source, R.id.transactionRefundTmount, "field 'transactionRefundTmount'");
    target.transactionRefundTmount = finder.castView(view, R.id.transactionRefundTmount, "field 'transactionRefundTmount'");
    view = finder.findRequiredView(source, R.id.tradeTotal, "field 'tradeTotal'");
    target.tradeTotal = finder.castView(view, R.id.tradeTotal, "field 'tradeTotal'");
    view = finder.findRequiredView(source, R.id.cardNum, "field 'cardNum'");
    target.cardNum = finder.castView(view, R.id.cardNum, "field 'cardNum'");
    view = finder.findRequiredView(source, R.id.yesTxt, "field 'yesTxt'");
    target.yesTxt = finder.castView(view, R.id.yesTxt, "field 'yesTxt'");
    // yesBn is both a field and a click source, so the found view is stored first and then given a
    // listener. The description string names both uses so an error message can report either.
    view = finder.findRequiredView(source, R.id.yesBn, "field 'yesBn' and method 'onButterKnifeBtnClick'");
    target.yesBn = finder.castView(view, R.id.yesBn, "field 'yesBn'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener until a
    // re-enable step posted after the first click has run, then calls doClick. Every clickable id
    // here routes to the same handler, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.todayTxt, "field 'todayTxt'");
    target.todayTxt = finder.castView(view, R.id.todayTxt, "field 'todayTxt'");
    // Same pattern as yesBn: stored as a field and wired to onButterKnifeBtnClick.
    view = finder.findRequiredView(source, R.id.todayBn, "field 'todayBn' and method 'onButterKnifeBtnClick'");
    target.todayBn = finder.castView(view, R.id.todayBn, "field 'todayBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    // The cast follows the field's declared type, here LinearLayout, and not the kind of content
    // the layout element holds.
    view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
    target.nodataImg = finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.rechargeTotal2, "field 'rechargeTotal2'");
    target.rechargeTotal2 = finder.castView(view, R.id.rechargeTotal2, "field 'rechargeTotal2'");
    // The four list views and their four container layouts are bound separately because the
    // activity fills each list and toggles each container on its own.
    view = finder.findRequiredView(source, R.id.settledVosListView, "field 'settledVosListView'");
    target.settledVosListView = finder.castView(view, R.id.settledVosListView, "field 'settledVosListView'");
    view = finder.findRequiredView(source, R.id.settledVosLayout, "field 'settledVosLayout'");
    target.settledVosLayout = finder.castView(view, R.id.settledVosLayout, "field 'settledVosLayout'");
    view = finder.findRequiredView(source, R.id.rechargeRefundTotal2, "field 'rechargeRefundTotal2'");
    target.rechargeRefundTotal2 = finder.castView(view, R.id.rechargeRefundTotal2, "field 'rechargeRefundTotal2'");
    view = finder.findRequiredView(source, R.id.settledRefundVosListview, "field 'settledRefundVosListview'");
    target.settledRefundVosListview = finder.castView(view, R.id.settledRefundVosListview, "field 'settledRefundVosListview'");
    view = finder.findRequiredView(source, R.id.settledRefundVosLayout, "field 'settledRefundVosLayout'");
    target.settledRefundVosLayout = finder.castView(view, R.id.settledRefundVosLayout, "field 'settledRefundVosLayout'");
    view = finder.findRequiredView(source, R.id.transactionTmount2, "field 'transactionTmount2'");
    target.transactionTmount2 = finder.castView(view, R.id.transactionTmount2, "field 'transactionTmount2'");
    view = finder.findRequiredView(source, R.id.investVosListView, "field 'investVosListView'");
    target.investVosListView = finder.castView(view, R.id.investVosListView, "field 'investVosListView'");
    view = finder.findRequiredView(source, R.id.investVosLayout, "field 'investVosLayout'");
    target.investVosLayout = finder.castView(view, R.id.investVosLayout, "field 'investVosLayout'");
    view = finder.findRequiredView(source, R.id.transactionRefundTmount2, "field 'transactionRefundTmount2'");
    target.transactionRefundTmount2 = finder.castView(view, R.id.transactionRefundTmount2, "field 'transactionRefundTmount2'");
    view = finder.findRequiredView(source, R.id.investRefundVosListview, "field 'investRefundVosListview'");
    target.investRefundVosListview = finder.castView(view, R.id.investRefundVosListview, "field 'investRefundVosListview'");
    view = finder.findRequiredView(source, R.id.investRefundVosLayout, "field 'investRefundVosLayout'");
    target.investRefundVosLayout = finder.castView(view, R.id.investRefundVosLayout, "field 'investRefundVosLayout'");
    // The activity shows or hides this section in onCreate from the Type extra, and again after
    // the permission check.
    view = finder.findRequiredView(source, R.id.agentLevelLayout, "field 'agentLevelLayout'");
    target.agentLevelLayout = finder.castView(view, R.id.agentLevelLayout, "field 'agentLevelLayout'");
    view = finder.findRequiredView(source, R.id.tradeTotal2, "field 'tradeTotal2'");
    target.tradeTotal2 = finder.castView(view, R.id.tradeTotal2, "field 'tradeTotal2'");
    view = finder.findRequiredView(source, R.id.tradeTotalWx, "field 'tradeTotalWx'");
    target.tradeTotalWx = finder.castView(view, R.id.tradeTotalWx, "field 'tradeTotalWx'");
    view = finder.findRequiredView(source, R.id.tradeTotalZfb, "field 'tradeTotalZfb'");
    target.tradeTotalZfb = finder.castView(view, R.id.tradeTotalZfb, "field 'tradeTotalZfb'");
    view = finder.findRequiredView(source, R.id.tradeTotalYsf, "field 'tradeTotalYsf'");
    target.tradeTotalYsf = finder.castView(view, R.id.tradeTotalYsf, "field 'tradeTotalYsf'");
    view = finder.findRequiredView(source, R.id.TradeLayout, "field 'TradeLayout'");
    target.TradeLayout = finder.castView(view, R.id.TradeLayout, "field 'TradeLayout'");
    view = finder.findRequiredView(source, R.id.cardNum2, "field 'cardNum2'");
    target.cardNum2 = finder.castView(view, R.id.cardNum2, "field 'cardNum2'");
    // The activity writes either a placeholder or the chosen "begin~end" range into this label.
    view = finder.findRequiredView(source, R.id.timeshow, "field 'timeshow'");
    target.timeshow = finder.castView(view, R.id.timeshow, "field 'timeshow'");
    // nodata1 to nodata4 are the labels the activity shows in place of the four lists when a
    // section has no items.
    view = finder.findRequiredView(source, R.id.nodata1, "field 'nodata1'");
    target.nodata1 = finder.castView(view, R.id.nodata1, "field 'nodata1'");
    view = finder.findRequiredView(source, R.id.nodata2, "field 'nodata2'");
    target.nodata2 = finder.castView(view, R.id.nodata2, "field 'nodata2'");
    view = finder.findRequiredView(source, R.id.nodata3, "field 'nodata3'");
    target.nodata3 = finder.castView(view, R.id.nodata3, "field 'nodata3'");
    view = finder.findRequiredView(source, R.id.nodata4, "field 'nodata4'");
    target.nodata4 = finder.castView(view, R.id.nodata4, "field 'nodata4'");
    // imgarrow1 to imgarrow5 are switched between up and down arrow images by the handler as the
    // five sections open and close.
    view = finder.findRequiredView(source, R.id.imgarrow1, "field 'imgarrow1'");
    target.imgarrow1 = finder.castView(view, R.id.imgarrow1, "field 'imgarrow1'");
    view = finder.findRequiredView(source, R.id.imgarrow2, "field 'imgarrow2'");
    target.imgarrow2 = finder.castView(view, R.id.imgarrow2, "field 'imgarrow2'");
    view = finder.findRequiredView(source, R.id.imgarrow3, "field 'imgarrow3'");
    target.imgarrow3 = finder.castView(view, R.id.imgarrow3, "field 'imgarrow3'");
    view = finder.findRequiredView(source, R.id.imgarrow4, "field 'imgarrow4'");
    target.imgarrow4 = finder.castView(view, R.id.imgarrow4, "field 'imgarrow4'");
    view = finder.findRequiredView(source, R.id.imgarrow5, "field 'imgarrow5'");
    target.imgarrow5 = finder.castView(view, R.id.imgarrow5, "field 'imgarrow5'");
    // back, selectBn and the five ...OpenBn ids are click sources with no field, so each view is
    // looked up only to attach a listener. A missing id still throws.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.selectBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rechargeTotalOpenBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rechargeRefundTotalOpenBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.transactionTmountOpenBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.transactionRefundTmountOpenBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tradeTotalOpenBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
  }

  /**
   * Nulls every field set in bind, in the same order. The click listeners stay attached to their
   * views, and the field-less views are not touched.
   */
  @Override
  public void unbind(T target) {
    // After this the activity must not touch these fields, because each reference is now null.
    target.LevelName = null;
    target.parentName = null;
    target.ComName = null;
    target.registerNum = null;
    target.rechargeRefundTotal = null;
    target.transactionTmount = null;
    target.transactionRefundTmount = null;
    target.tradeTotal = null;
    target.cardNum = null;
    target.yesTxt = null;
    target.yesBn = null;
    target.todayTxt = null;
    target.todayBn = null;
    target.nodataImg = null;
    target.rechargeTotal2 = null;
    target.settledVosListView = null;
    target.settledVosLayout = null;
    target.rechargeRefundTotal2 = null;
    target.settledRefundVosListview = null;
    target.settledRefundVosLayout = null;
    target.transactionTmount2 = null;
    target.investVosListView = null;
    target.investVosLayout = null;
    target.transactionRefundTmount2 = null;
    target.investRefundVosListview = null;
    target.investRefundVosLayout = null;
    target.agentLevelLayout = null;
    target.tradeTotal2 = null;
    target.tradeTotalWx = null;
    target.tradeTotalZfb = null;
    target.tradeTotalYsf = null;
    target.TradeLayout = null;
    target.cardNum2 = null;
    target.timeshow = null;
    target.nodata1 = null;
    target.nodata2 = null;
    target.nodata3 = null;
    target.nodata4 = null;
    target.imgarrow1 = null;
    target.imgarrow2 = null;
    target.imgarrow3 = null;
    target.imgarrow4 = null;
    target.imgarrow5 = null;
  }
}
