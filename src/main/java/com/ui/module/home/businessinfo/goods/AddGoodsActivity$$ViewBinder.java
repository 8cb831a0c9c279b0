/*
 * Connects the add-goods screen to its layout: bind finds each view by id in source, stores the
 * text fields, the logo image and the picture grid on the activity, and attaches click handlers.
 * The logo image, the back control and the next button all forward clicks to the activity's
 * onButterKnifeBtnClick, which switches on the view id. The activity calls bind after
 * setContentView, and unbind releases the stored views afterwards.
 */
package com.ui.module.home.businessinfo.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;
import com.ui.view.MyGridView;

public class AddGoodsActivity$$ViewBinder<T extends AddGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from the inflated
   * layout, so each id used here must exist there. castView then turns the result into the field's
   * type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.name = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.amount = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'");
    target.description = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'");
    // logopic is both a field and a click source, so the found view is kept in view to add the
    // listener after the cast.
    view = (View) finder.findRequiredView(source, R.id.logopic, "field 'logopic' and method 'onButterKnifeBtnClick'");
    target.logopic = (ImageView) finder.castView(view, R.id.logopic, "field 'logopic'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    target.huanjingGridview = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.huanjing_gridview, "field 'huanjingGridview'"), R.id.huanjing_gridview, "field 'huanjingGridview'");
    // back and next_btn get only a listener, because the activity keeps no field for them.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.next_btn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  /**
   * Only the five view fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.amount = null;
    target.description = null;
    target.logopic = null;
    target.huanjingGridview = null;
  }
}
