/*
 * Copies the thirteen views of the trade statistics screen into fields of the activity and clears
 * them again. bind looks each view up by its resource id through the Finder, then castView casts
 * it to the type of the field it is assigned to. ButterKnife's findRequiredView fails, with the
 * field description in its message, when the id is not found under source. unbind sets the same
 * fields back to null, so bind has to run before any of them is read.
 */
package com.ui.module.home.statisticalanalysis;

import android.view.View;

import butterknife.ButterKnife;

import com.quaneza.assetapp.R;

/**
 * T is bounded by TradeDataActivity so this class can assign the activity's package-private fields
 * directly, which works because both classes are in the same package.
 */
public class TradeDataActivity$$ViewBinder<T extends TradeDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup, since each view is stored in its field before the
    // next lookup.
    View view;
    // The quoted description is only used to build the error message when this id is missing from
    // source.
    view = finder.findRequiredView(source, R.id.datatopListView, "field 'datatopListView'");
    target.datatopListView = finder.castView(view, R.id.datatopListView, "field 'datatopListView'");
    view = finder.findRequiredView(source, R.id.totalAmt, "field 'totalAmt'");
    target.totalAmt = finder.castView(view, R.id.totalAmt, "field 'totalAmt'");
    view = finder.findRequiredView(source, R.id.transNum, "field 'transNum'");
    target.transNum = finder.castView(view, R.id.transNum, "field 'transNum'");
    view = finder.findRequiredView(source, R.id.activeNum, "field 'activeNum'");
    target.activeNum = finder.castView(view, R.id.activeNum, "field 'activeNum'");
    view = finder.findRequiredView(source, R.id.wxtotalAmt, "field 'wxtotalAmt'");
    target.wxtotalAmt = finder.castView(view, R.id.wxtotalAmt, "field 'wxtotalAmt'");
    view = finder.findRequiredView(source, R.id.wxtransNum, "field 'wxtransNum'");
    target.wxtransNum = finder.castView(view, R.id.wxtransNum, "field 'wxtransNum'");
    view = finder.findRequiredView(source, R.id.wxactiveNum, "field 'wxactiveNum'");
    target.wxactiveNum = finder.castView(view, R.id.wxactiveNum, "field 'wxactiveNum'");
    view = finder.findRequiredView(source, R.id.zfbtotalAmt, "field 'zfbtotalAmt'");
    target.zfbtotalAmt = finder.castView(view, R.id.zfbtotalAmt, "field 'zfbtotalAmt'");
    view = finder.findRequiredView(source, R.id.zfbtransNum, "field 'zfbtransNum'");
    target.zfbtransNum = finder.castView(view, R.id.zfbtransNum, "field 'zfbtransNum'");
    view = finder.findRequiredView(source, R.id.zfbactiveNum, "field 'zfbactiveNum'");
    target.zfbactiveNum = finder.castView(view, R.id.zfbactiveNum, "field 'zfbactiveNum'");
    view = finder.findRequiredView(source, R.id.ysftotalAmt, "field 'ysftotalAmt'");
    target.ysftotalAmt = finder.castView(view, R.id.ysftotalAmt, "field 'ysftotalAmt'");
    view = finder.findRequiredView(source, R.id.ysftransNum, "field 'ysftransNum'");
    target.ysftransNum = finder.castView(view, R.id.ysftransNum, "field 'ysftransNum'");
    view = finder.findRequiredView(source, R.id.ysfactiveNum, "field 'ysfactiveNum'");
    target.ysfactiveNum = finder.castView(view, R.id.ysfactiveNum, "field 'ysfactiveNum'");
  }

  /**
   * Clears each field that bind assigned, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.datatopListView = null;
    target.totalAmt = null;
    target.transNum = null;
    target.activeNum = null;
    target.wxtotalAmt = null;
    target.wxtransNum = null;
    target.wxactiveNum = null;
    target.zfbtotalAmt = null;
    target.zfbtransNum = null;
    target.zfbactiveNum = null;
    target.ysftotalAmt = null;
    target.ysftransNum = null;
    target.ysfactiveNum = null;
  }
}
