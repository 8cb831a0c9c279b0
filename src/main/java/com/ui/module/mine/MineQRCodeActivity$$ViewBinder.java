/*
 * Connects MineQRCodeActivity to its layout: bind looks up the QR image view and stores it in the
 * target, and gives the back and share views debounced click listeners that call the target's
 * handlers; unbind clears only the image field.
 */
package com.ui.module.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

public class MineQRCodeActivity$$ViewBinder<T extends MineQRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.imgQrPic = finder.castView((View) finder.findRequiredView(source, R.id.img_qr_pic, "field 'imgQrPic'"), R.id.img_qr_pic, "field 'imgQrPic'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onBackButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.shareBn, "method 'onshareBnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onshareBnClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners set in bind stay on their views; only the field reference is dropped.
    target.imgQrPic = null;
  }
}
