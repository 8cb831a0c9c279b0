/*
 * Wires the cart screen's layout to a ShopCarActivity. bind looks up each view by id in the source
 * and stores the ten views that have fields on the target. It routes clicks on seven views to the
 * target's single handler onButterKnifeBtnClick, which tells them apart by id. unbind sets the
 * same ten fields back to null.
 */
package com.ui.module.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class ShopCarActivity$$ViewBinder<T extends ShopCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.managerBn, "field 'managerBn' and method 'onButterKnifeBtnClick'");
    target.managerBn = finder.castView(view, R.id.managerBn, "field 'managerBn'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // a later main-thread pass, so a fast double tap on any bound view reaches
    // onButterKnifeBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gotoLoginBn, "field 'gotoLoginBn' and method 'onButterKnifeBtnClick'");
    target.gotoLoginBn = finder.castView(view, R.id.gotoLoginBn, "field 'gotoLoginBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginstate, "field 'loginstate'");
    target.loginstate = finder.castView(view, R.id.loginstate, "field 'loginstate'");
    view = finder.findRequiredView(source, R.id.allDeleteBn, "field 'allDeleteBn' and method 'onButterKnifeBtnClick'");
    target.allDeleteBn = finder.castView(view, R.id.allDeleteBn, "field 'allDeleteBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTotalNum, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tvTotalNum, "field 'tvTotalNum'");
    view = finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'");
    target.nodataImg = finder.castView(view, R.id.nodataImg, "field 'nodataImg'");
    view = finder.findRequiredView(source, R.id.overBn, "field 'overBn' and method 'onButterKnifeBtnClick'");
    target.overBn = finder.castView(view, R.id.overBn, "field 'overBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb, "field 'cb' and method 'onButterKnifeBtnClick'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottomLayout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.selectImg, "field 'selectImg'");
    target.selectImg = finder.castView(view, R.id.selectImg, "field 'selectImg'");
    // back and tvCount only get a click listener and no field. The activity reaches tvCount
    // separately through findViewById in initView.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCount, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.managerBn = null;
    target.gotoLoginBn = null;
    target.loginstate = null;
    target.allDeleteBn = null;
    target.tvTotalNum = null;
    target.nodataImg = null;
    target.overBn = null;
    target.cb = null;
    target.bottomLayout = null;
    target.selectImg = null;
  }
}
