/*
 * Binds the views of CouponAddActivity to its fields and wires its clicks. bind looks up each
 * required view by resource id through the ButterKnife Finder, casts it to the field's type and
 * stores it on the target. For seven ids it also attaches a debouncing click listener that
 * forwards to the target's single onButterKnifeBtnClick handler. unbind nulls the same eighteen
 * fields again, so it must only follow a bind on the same target.
 */
package com.ui.module.home.businessinfo.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

/**
 * The type bound T lets one binder serve CouponAddActivity and any subclass, because all the
 * fields and the click handler it touches are declared there.
 */
public class CouponAddActivity$$ViewBinder<T extends CouponAddActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Views are looked up under source, which the Finder resolves, so the activity's content view
     * must already be set before this runs. A missing id makes findRequiredView fail at once
     * instead of leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The last argument only describes the member in the failure message; the id alone picks
        // the view, and castView checks it against the field type.
        target.CouponType = finder.castView((View) finder.findRequiredView(source, R.id.CouponType, "field 'CouponType'"), R.id.CouponType, "field 'CouponType'");
        target.GoodsSelect = finder.castView((View) finder.findRequiredView(source, R.id.GoodsSelect, "field 'GoodsSelect'"), R.id.GoodsSelect, "field 'GoodsSelect'");
        // One local is reused for each view that needs both a field and a listener, so each of
        // those ids is looked up only once.
        View view;
        view = (View) finder.findRequiredView(source, R.id.CouponTypeLayout, "field 'CouponTypeLayout' and method 'onButterKnifeBtnClick'");
        target.CouponTypeLayout = finder.castView(view, R.id.CouponTypeLayout, "field 'CouponTypeLayout'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, which keeps a double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method, which then switches on the clicked view's
                // id, so a new clickable id also needs a case there.
                target.onButterKnifeBtnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.GoodsLayout, "field 'GoodsLayout' and method 'onButterKnifeBtnClick'");
        target.GoodsLayout = finder.castView(view, R.id.GoodsLayout, "field 'GoodsLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        target.reduceAmountLayout = finder.castView((View) finder.findRequiredView(source, R.id.reduceAmountLayout, "field 'reduceAmountLayout'"), R.id.reduceAmountLayout, "field 'reduceAmountLayout'");
        view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onButterKnifeBtnClick'");
        target.btn_delete = finder.castView(view, R.id.btn_delete, "field 'btn_delete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        target.reduceAmountTv = finder.castView((View) finder.findRequiredView(source, R.id.reduceAmountTv, "field 'reduceAmountTv'"), R.id.reduceAmountTv, "field 'reduceAmountTv'");
        target.minAmountTv = finder.castView((View) finder.findRequiredView(source, R.id.minAmountTv, "field 'minAmountTv'"), R.id.minAmountTv, "field 'minAmountTv'");
        target.totalCountTv = finder.castView((View) finder.findRequiredView(source, R.id.totalCountTv, "field 'totalCountTv'"), R.id.totalCountTv, "field 'totalCountTv'");
        target.usableTimesTv = finder.castView((View) finder.findRequiredView(source, R.id.usableTimesTv, "field 'usableTimesTv'"), R.id.usableTimesTv, "field 'usableTimesTv'");
        view = (View) finder.findRequiredView(source, R.id.usableTimesLayout, "field 'usableTimesLayout' and method 'onButterKnifeBtnClick'");
        target.usableTimesLayout = finder.castView(view, R.id.usableTimesLayout, "field 'usableTimesLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        target.maxEffectiveDaysTv = finder.castView((View) finder.findRequiredView(source, R.id.maxEffectiveDaysTv, "field 'maxEffectiveDaysTv'"), R.id.maxEffectiveDaysTv, "field 'maxEffectiveDaysTv'");
        target.maxEffectiveDaysLayout = finder.castView((View) finder.findRequiredView(source, R.id.maxEffectiveDaysLayout, "field 'maxEffectiveDaysLayout'"), R.id.maxEffectiveDaysLayout, "field 'maxEffectiveDaysLayout'");
        // The field name and the resource id differ here; the message text names the field, while
        // the lookup uses the templateDescription id.
        target.templateDescriptionTv = finder.castView((View) finder.findRequiredView(source, R.id.templateDescription, "field 'templateDescriptionTv'"), R.id.templateDescription, "field 'templateDescriptionTv'");
        target.discountTv = finder.castView((View) finder.findRequiredView(source, R.id.discountTv, "field 'discountTv'"), R.id.discountTv, "field 'discountTv'");
        target.tagName = finder.castView((View) finder.findRequiredView(source, R.id.tagName, "field 'tagName'"), R.id.tagName, "field 'tagName'");
        target.discountLayout = finder.castView((View) finder.findRequiredView(source, R.id.discountLayout, "field 'discountLayout'"), R.id.discountLayout, "field 'discountLayout'");
        target.userMethodLayout = finder.castView((View) finder.findRequiredView(source, R.id.userMethodLayout, "field 'userMethodLayout'"), R.id.userMethodLayout, "field 'userMethodLayout'");
        // back, btn_next and checkModelBn only receive listeners and have no field, so unbind has
        // nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_next, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.checkModelBn, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
    }

    /**
     * Clearing the fields drops the target's references to its views; the click listeners set in
     * bind stay on the views and still point at the target.
     */
    @Override
    public void unbind(T target) {
        target.CouponType = null;
        target.GoodsSelect = null;
        target.CouponTypeLayout = null;
        target.GoodsLayout = null;
        target.reduceAmountLayout = null;
        target.btn_delete = null;
        target.reduceAmountTv = null;
        target.minAmountTv = null;
        target.totalCountTv = null;
        target.usableTimesTv = null;
        target.usableTimesLayout = null;
        target.maxEffectiveDaysTv = null;
        target.maxEffectiveDaysLayout = null;
        target.templateDescriptionTv = null;
        target.discountTv = null;
        target.tagName = null;
        target.discountLayout = null;
        target.userMethodLayout = null;
    }
}
