/*
 * Wires the MineActivity layout to the activity when ButterKnife.bind is called from its onCreate,
 * after setContentView has inflated the views. bind looks up five display views by resource id and
 * stores them in the target's fields. It then attaches a click listener to eighteen button views,
 * and each listener forwards to the single handler onButterKnifeBtnClick, which tells the buttons
 * apart by the clicked view's id. unbind clears only the five field references; the click
 * listeners stay attached to their views.
 */
package com.ui.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

/**
 * The bound T extends MineActivity, so a subclass of the activity can reuse this binder. The
 * fields it assigns must be non-private and in the same package for the direct assignments below
 * to compile.
 */
public class MineActivity$$ViewBinder<T extends com.ui.module.home.MineActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs each lookup in order, so the first missing view stops binding and leaves the later fields
   * null and the later buttons without listeners.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value only lives until the next findRequiredView
    // call replaces it.
    View view;
    // findRequiredView fails with an error instead of returning null when the id is absent from
    // source, and the quoted text names the field in that error message.
    view = finder.findRequiredView(source, R.id.Avatar, "field 'AvatarImg'");
    // castView converts the found View to the field's declared type, ImageView here. A view of
    // another type fails with the same field description rather than being stored.
    target.AvatarImg = finder.castView(view, R.id.Avatar, "field 'AvatarImg'");
    view = finder.findRequiredView(source, R.id.Nickname, "field 'Nickname'");
    target.Nickname = finder.castView(view, R.id.Nickname, "field 'Nickname'");
    view = finder.findRequiredView(source, R.id.CoinAmt, "field 'CoinAmt'");
    target.CoinAmt = finder.castView(view, R.id.CoinAmt, "field 'CoinAmt'");
    view = finder.findRequiredView(source, R.id.CapitalAmt, "field 'CapitalAmt'");
    target.CapitalAmt = finder.castView(view, R.id.CapitalAmt, "field 'CapitalAmt'");
    view = finder.findRequiredView(source, R.id.UserCouponCount, "field 'UserCouponCount'");
    target.UserCouponCount = finder.castView(view, R.id.UserCouponCount, "field 'UserCouponCount'");
    // Every button below follows the same pattern: find the view by id, then install a listener
    // that calls the same handler method, passing the clicked view.
    view = finder.findRequiredView(source, R.id.wdyeBn, "method 'onButterKnifeBtnClick'");
    // DebouncingOnClickListener drops further clicks that arrive while an earlier click is still
    // being handled. A rapid double tap therefore starts the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler receives the clicked view itself, and its getId() value is what the
        // activity's switch dispatches on.
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.wdqbBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.wdjfBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.addressBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.OrderAllBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.favoriteBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.couponLayoutBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.orderBn_dfk, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.orderBn_dfh, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.orderBn_dsh, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.orderBn_ywc, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.orderBn_sh, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutusBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.userinfoBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.wdtgBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fxsBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.dpglBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.zxkfBn, "method 'onButterKnifeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeBtnClick(clicked);
      }
    });
  }

  /**
   * Nulling the fields lets the activity's view references be released. Code that reads these
   * fields after unbind would hit null.
   */
  @Override
  public void unbind(T target) {
    target.AvatarImg = null;
    target.Nickname = null;
    target.CoinAmt = null;
    target.CapitalAmt = null;
    target.UserCouponCount = null;
  }
}
