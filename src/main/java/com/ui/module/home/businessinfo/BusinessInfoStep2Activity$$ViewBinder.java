/*
 * Binds fifteen views of the activity's layout to its fields and routes ten clickable views to its
 * single click handler. bind resolves each id in the source through the Finder, casts the view to
 * the field's declared type and assigns it. For ids that have a click binding, it also attaches a
 * DebouncingOnClickListener that forwards to onButterKnifeBtnClick, which tells the buttons apart
 * by view id. unbind sets the fifteen fields back to null and leaves the listeners on the views.
 */
package com.ui.module.home.businessinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;

/**
 * Typed on the activity class so the binder can assign the activity's package-private fields and
 * call its public click handler directly from the same package.
 */
public class BusinessInfoStep2Activity$$ViewBinder<T extends com.ui.module.home.businessinfo.BusinessInfoStep2Activity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails the binding when the id is absent from the source, and castView
        // fails when the view is not of the field's type; the quoted text names the field in
        // either error message.
        target.baseInfoPerfect = finder.castView((View) finder.findRequiredView(source, R.id.baseInfoPerfect, "field 'baseInfoPerfect'"), R.id.baseInfoPerfect, "field 'baseInfoPerfect'");
        target.legalInfoPerfect = finder.castView((View) finder.findRequiredView(source, R.id.legalInfoPerfect, "field 'legalInfoPerfect'"), R.id.legalInfoPerfect, "field 'legalInfoPerfect'");
        target.bankInfoPerfect = finder.castView((View) finder.findRequiredView(source, R.id.bankInfoPerfect, "field 'bankInfoPerfect'"), R.id.bankInfoPerfect, "field 'bankInfoPerfect'");
        target.picInfoPerfect = finder.castView((View) finder.findRequiredView(source, R.id.picInfoPerfect, "field 'picInfoPerfect'"), R.id.picInfoPerfect, "field 'picInfoPerfect'");
        target.tagname1 = finder.castView((View) finder.findRequiredView(source, R.id.tagname1, "field 'tagname1'"), R.id.tagname1, "field 'tagname1'");
        // One local is reused for each id bound both to a field and to the click method, so a
        // single lookup feeds both the cast into the field and the listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.changeBn, "field 'changeBn' and method 'onButterKnifeBtnClick'");
        target.changeBn = finder.castView(view, R.id.changeBn, "field 'changeBn'");
        // The debouncing listener ignores a second click that arrives before the first one has
        // been handled, so a quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onButterKnifeBtnClick'");
        target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        target.Img_icon = finder.castView((View) finder.findRequiredView(source, R.id.Img_icon, "field 'Img_icon'"), R.id.Img_icon, "field 'Img_icon'");
        target.otherPicInfoPerfect = finder.castView((View) finder.findRequiredView(source, R.id.otherPicInfoPerfect, "field 'otherPicInfoPerfect'"), R.id.otherPicInfoPerfect, "field 'otherPicInfoPerfect'");
        target.couponInfoPerfect = finder.castView((View) finder.findRequiredView(source, R.id.couponInfoPerfect, "field 'couponInfoPerfect'"), R.id.couponInfoPerfect, "field 'couponInfoPerfect'");
        target.signStatus = finder.castView((View) finder.findRequiredView(source, R.id.signStatus, "field 'signStatus'"), R.id.signStatus, "field 'signStatus'");
        // The Java field is manageTypeTv while the layout id is manageType; the error text follows
        // the field name, not the id.
        target.manageTypeTv = finder.castView((View) finder.findRequiredView(source, R.id.manageType, "field 'manageTypeTv'"), R.id.manageType, "field 'manageTypeTv'");
        target.status = finder.castView((View) finder.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'");
        target.isHideLayout = finder.castView((View) finder.findRequiredView(source, R.id.isHideLayout, "field 'isHideLayout'"), R.id.isHideLayout, "field 'isHideLayout'");
        view = (View) finder.findRequiredView(source, R.id.QrCode_btn, "field 'QrCode_btn' and method 'onButterKnifeBtnClick'");
        target.QrCode_btn = finder.castView(view, R.id.QrCode_btn, "field 'QrCode_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        // back and the six section buttons have no field, so they are looked up only to attach the
        // listener, and unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.jcxxBn, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.frxxBn, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.skxxBn, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tpzlBn, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dptpBn, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.couponBn, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
    }

    /**
     * Clearing the fields drops the activity's references to its views; the listeners set in bind
     * stay on the views and still capture target.
     */
    @Override public void unbind(T target) {
        target.baseInfoPerfect = null;
        target.legalInfoPerfect = null;
        target.bankInfoPerfect = null;
        target.picInfoPerfect = null;
        target.tagname1 = null;
        target.changeBn = null;
        target.next_btn = null;
        target.Img_icon = null;
        target.otherPicInfoPerfect = null;
        target.couponInfoPerfect = null;
        target.signStatus = null;
        target.manageTypeTv = null;
        target.status = null;
        target.isHideLayout = null;
        target.QrCode_btn = null;
    }
}
