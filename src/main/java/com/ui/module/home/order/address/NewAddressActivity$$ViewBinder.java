/*
 * Connects NewAddressActivity to its form layout. bind finds each required view by id and stores
 * eight of them in the activity's fields. Clicks on five views go to the single
 * onButterKnifeBtnClick handler, which tells the controls apart by view id. unbind clears those
 * eight fields.
 */
package com.ui.module.home.order.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class NewAddressActivity$$ViewBinder<T extends com.ui.module.home.order.address.NewAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout.
    // castView names the field when the view has a type the field cannot hold.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.Regionname, "field 'Regionname'");
    target.Regionname = finder.castView(view, R.id.Regionname, "field 'Regionname'");
    // This view is both stored and clickable, so one lookup serves both the cast and the listener.
    view = finder.findRequiredView(source, R.id.selectprovince, "field 'selectprovince' and method 'onButterKnifeBtnClick'");
    target.selectprovince = finder.castView(view, R.id.selectprovince, "field 'selectprovince'");
    // Debouncing listeners turn rapid repeat taps into one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.Address, "field 'Address'");
    target.Address = finder.castView(view, R.id.Address, "field 'Address'");
    view = finder.findRequiredView(source, R.id.ischeck, "field 'ischeck'");
    target.ischeck = finder.castView(view, R.id.ischeck, "field 'ischeck'");
    view = finder.findRequiredView(source, R.id.setCheckdefalut, "field 'setCheckdefalut' and method 'onButterKnifeBtnClick'");
    target.setCheckdefalut = finder.castView(view, R.id.setCheckdefalut, "field 'setCheckdefalut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onButterKnifeBtnClick'");
    target.btn_delete = finder.castView(view, R.id.btn_delete, "field 'btn_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    // back and btn_next are only clicked and never stored, so each gets a listener but no field,
    // and unbind does not touch them.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views. The click listeners set in
    // bind are not removed here.
    target.name = null;
    target.phone = null;
    target.Regionname = null;
    target.selectprovince = null;
    target.Address = null;
    target.ischeck = null;
    target.setCheckdefalut = null;
    target.btn_delete = null;
  }
}
