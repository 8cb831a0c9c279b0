/*
 * Connects the photo step activity's layout to its fields and to its one click handler. bind looks
 * up thirteen views by id in the given source. Nine of them are also stored in fields of the
 * target, and all thirteen get a listener that forwards to onButterKnifeBtnClick, whose switch on
 * view id decides what each tap does. unbind later clears the nine stored field references.
 */
package com.ui.module.home.businessinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

/**
 * Sits in the activity's package because the bound fields are package-private, and the field
 * assignments below write to them directly.
 */
public class BusinessInfoStep6Activity$$ViewBinder<T extends com.ui.module.home.businessinfo.BusinessInfoStep6Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches for the ids. The description strings only feed the error
   * that findRequiredView raises when a view is missing, so every listed id must exist in the
   * layout set before bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each block follows the same three steps: find the view (failing at once if it is absent),
    // cast it and store it in the matching field, then attach a debouncing listener that ignores a
    // click arriving before the previous debounced click has been processed.
    view = finder.findRequiredView(source, R.id.shopOuterPath, "field 'shopOuterPath' and method 'onButterKnifeBtnClick'");
    target.shopOuterPath = finder.castView(view, R.id.shopOuterPath, "field 'shopOuterPath'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view itself, so the handler must tell the sources
        // apart by getId().
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.shopInnerPath, "field 'shopInnerPath' and method 'onButterKnifeBtnClick'");
    target.shopInnerPath = finder.castView(view, R.id.shopInnerPath, "field 'shopInnerPath'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.checkOutPath, "field 'checkOutPath' and method 'onButterKnifeBtnClick'");
    target.checkOutPath = finder.castView(view, R.id.checkOutPath, "field 'checkOutPath'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.supplementPath, "field 'supplementPath' and method 'onButterKnifeBtnClick'");
    target.supplementPath = finder.castView(view, R.id.supplementPath, "field 'supplementPath'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    // The four close badges share the slots' handler; the activity's switch separates them from
    // the slots by id.
    view = finder.findRequiredView(source, R.id.ic_img_close1, "field 'ic_img_close1' and method 'onButterKnifeBtnClick'");
    target.ic_img_close1 = finder.castView(view, R.id.ic_img_close1, "field 'ic_img_close1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_img_close2, "field 'ic_img_close2' and method 'onButterKnifeBtnClick'");
    target.ic_img_close2 = finder.castView(view, R.id.ic_img_close2, "field 'ic_img_close2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_img_close3, "field 'ic_img_close3' and method 'onButterKnifeBtnClick'");
    target.ic_img_close3 = finder.castView(view, R.id.ic_img_close3, "field 'ic_img_close3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_img_close4, "field 'ic_img_close4' and method 'onButterKnifeBtnClick'");
    target.ic_img_close4 = finder.castView(view, R.id.ic_img_close4, "field 'ic_img_close4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onButterKnifeBtnClick'");
    target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    // The back button and the three tags are needed only as click sources, so they get a listener
    // but no field.
    view = finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tag1, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tag2, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tag3, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
  }

  /**
   * Clears only the nine stored fields. The listeners attached in bind stay on the views, and the
   * view hierarchy itself is left untouched.
   */
  @Override public void unbind(T target) {
    target.shopOuterPath = null;
    target.shopInnerPath = null;
    target.checkOutPath = null;
    target.supplementPath = null;
    target.ic_img_close1 = null;
    target.ic_img_close2 = null;
    target.ic_img_close3 = null;
    target.ic_img_close4 = null;
    target.next_btn = null;
  }
}
