/*
 * Binds XWEditActivity's form views for ButterKnife. Each required id is looked up, cast to the
 * field's widget type and stored on the activity. Seven of the views also get a click listener
 * that forwards to the one onButterKnifeBtnClick handler, whose switch on the view id decides the
 * action. back, sure_btn and checkModelBn are wired for clicks only, with no field. unbind
 * reverses the field assignments by nulling all fourteen bound fields.
 */
package com.ui.module.home.businessinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;
import com.ui.view.MyGridView;

public class XWEditActivity$$ViewBinder<T extends XWEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout, and castView throws when
    // the view is not of the field's type. The quoted text names the member in those error
    // messages.
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = (TextView) finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.item_grida_image, "field 'item_grida_image' and method 'onButterKnifeBtnClick'");
    target.item_grida_image = (ImageView) finder.castView(view, R.id.item_grida_image, "field 'item_grida_image'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    // The cast succeeds only if the layout's img_goods view is a MyGridView or a subclass of it.
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imggoods'");
    target.imggoods = (MyGridView) finder.castView(view, R.id.img_goods, "field 'imggoods'");
    view = finder.findRequiredView(source, R.id.shortName, "field 'shortName'");
    target.shortName = (EditText) finder.castView(view, R.id.shortName, "field 'shortName'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) finder.castView(view, R.id.type, "field 'type'");
    // The container rows receive the clicks. The type and businessHours text views inside them are
    // bound as fields only.
    view = finder.findRequiredView(source, R.id.typeLayout, "field 'typeLayout' and method 'onButterKnifeBtnClick'");
    target.typeLayout = (LinearLayout) finder.castView(view, R.id.typeLayout, "field 'typeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.selectCityBn, "field 'selectCityBn' and method 'onButterKnifeBtnClick'");
    target.selectCityBn = (LinearLayout) finder.castView(view, R.id.selectCityBn, "field 'selectCityBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.addressdetail, "field 'addressdetail'");
    target.addressdetail = (EditText) finder.castView(view, R.id.addressdetail, "field 'addressdetail'");
    view = finder.findRequiredView(source, R.id.businessHours, "field 'businessHours'");
    target.businessHours = (TextView) finder.castView(view, R.id.businessHours, "field 'businessHours'");
    view = finder.findRequiredView(source, R.id.businessHoursLayout, "field 'businessHoursLayout' and method 'onButterKnifeBtnClick'");
    target.businessHoursLayout = (LinearLayout) finder.castView(view, R.id.businessHoursLayout, "field 'businessHoursLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = (EditText) finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.shopDesc, "field 'shopDesc'");
    target.shopDesc = (EditText) finder.castView(view, R.id.shopDesc, "field 'shopDesc'");
    view = finder.findRequiredView(source, R.id.wxCode, "field 'wxCode'");
    target.wxCode = (EditText) finder.castView(view, R.id.wxCode, "field 'wxCode'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = (EditText) finder.castView(view, R.id.description, "field 'description'");
    // These three ids exist only as click targets, with no matching field on the activity, so
    // unbind does not touch them.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_btn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.checkModelBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
  }

  /**
   * Nulls every field set in bind, in the same order. The click listeners set on the views are
   * left in place.
   */
  @Override public void unbind(T target) {
    target.area = null;
    target.item_grida_image = null;
    target.imggoods = null;
    target.shortName = null;
    target.type = null;
    target.typeLayout = null;
    target.selectCityBn = null;
    target.addressdetail = null;
    target.businessHours = null;
    target.businessHoursLayout = null;
    target.mobile = null;
    target.shopDesc = null;
    target.wxCode = null;
    target.description = null;
  }
}
