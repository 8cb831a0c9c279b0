/*
 * Binds the views and click handlers of BusinessInfoStep7Activity for ButterKnife. bind looks up
 * each required view in source and, where the activity has a matching field, casts the view into
 * that field. It then attaches a debouncing click listener that sends every click to
 * onButterKnifeBtnClick. The back and tag1 to tag5 views get only a listener and no field. unbind
 * clears the stored fields but leaves the listeners attached to the views.
 */
package com.ui.module.home.businessinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;
import com.ui.view.MyGridView;

/**
 * ButterKnife finds this binder by its name, so the class name has to stay as the activity name
 * plus $$ViewBinder. T is bounded by the activity type so that bind can write the package-private
 * fields and call onButterKnifeBtnClick directly.
 */
public class BusinessInfoStep7Activity$$ViewBinder<T extends BusinessInfoStep7Activity> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs once per ButterKnife.bind(this) call from the activity's onCreate, after
     * setContentView, because every lookup needs the inflated layout. A missing view makes
     * findRequiredView fail with the given description in its message, so a layout that lacks any
     * of these ids fails at bind time rather than later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup, and each anonymous listener ignores it and uses
        // only its own click argument, so reassigning it is harmless.
        View view;
        //logopic
        view= (View) finder.findRequiredView(source, R.id.logopic,"field 'logopic' and method 'onButterKnifeBtnClick'");
        // castView checks the found view against the field type and reports the field name if the
        // cast does not fit, for example if the layout element is not an ImageView.
        target.logopic = (ImageView) finder.castView(view, R.id.logopic,"field 'logopic'");
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not
        // open the photo picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButterKnifeBtnClick(view);
            }
        });
        //huanjingGridview
        view = (View) finder.findRequiredView(source,  R.id.huanjing_gridview,"field 'huanjingGridview'");
        target.huanjingGridview = (MyGridView) finder.castView(view, R.id.huanjing_gridview,"field 'huanjingGridview'");

        //changpingGridview
        view = (View) finder.findRequiredView(source,  R.id.changping_gridview,"field 'changpingGridview'");
        target.changpingGridview = (MyGridView) finder.castView(view, R.id.changping_gridview,"field 'changpingGridview'");

        //mapaiimg
        view = (View) finder.findRequiredView(source,  R.id.mapaiimg,"field 'mapaiimg' and method 'onButterKnifeBtnClick'");
        target.mapaiimg = (ImageView) finder.castView(view, R.id.mapaiimg,"field 'mapaiimg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButterKnifeBtnClick(view);
            }
        });
        //jiamubiaoimg
        view = (View) finder.findRequiredView(source,  R.id.jiamubiaoimg,"field 'jiamubiaoimg' and method 'onButterKnifeBtnClick'");
        target.jiamubiaoimg = (ImageView) finder.castView(view, R.id.jiamubiaoimg,"field 'jiamubiaoimg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButterKnifeBtnClick(view);
            }
        });

        //yyzzimg
        view = (View) finder.findRequiredView(source,  R.id.yyzzimg,"field 'yyzzimg' and method 'onButterKnifeBtnClick'");
        target.yyzzimg = (ImageView) finder.castView(view, R.id.yyzzimg,"field 'yyzzimg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButterKnifeBtnClick(view);
            }
        });

        //ic_img_close1
        view = (View) finder.findRequiredView(source,  R.id.ic_img_close1,"field 'ic_img_close1' and method 'onButterKnifeBtnClick'");
        // The three close views are TextViews, and tapping one clears the matching image slot in
        // the activity.
        target.ic_img_close1 = (TextView) finder.castView(view, R.id.ic_img_close1,"field 'ic_img_close1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButterKnifeBtnClick(view);
            }
        });

        //ic_img_close2
        view = (View) finder.findRequiredView(source,  R.id.ic_img_close2,"field 'ic_img_close2' and method 'onButterKnifeBtnClick'");
        target.ic_img_close2 = (TextView) finder.castView(view, R.id.ic_img_close2,"field 'ic_img_close2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButterKnifeBtnClick(view);
            }
        });

        //ic_img_close3
        view = (View) finder.findRequiredView(source,  R.id.ic_img_close3,"field 'ic_img_close3' and method 'onButterKnifeBtnClick'");
        target.ic_img_close3 = (TextView) finder.castView(view, R.id.ic_img_close3,"field 'ic_img_close3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButterKnifeBtnClick(view);
            }
        });


        //next_btn
        view = (View) finder.findRequiredView(source,  R.id.next_btn,"field 'next_btn' and method 'onButterKnifeBtnClick'");
        target.next_btn = (Button) finder.castView(view, R.id.next_btn,"field 'next_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButterKnifeBtnClick(view);
            }
        });
        //back
        view = (View) finder.findRequiredView(source,  R.id.back,"method 'onButterKnifeBtnClick'" );
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButterKnifeBtnClick(view);
            }
        });

        // tag1 to tag5 each show a help image through the same shared handler, which tells the
        // views apart by id.
        view = (View) finder.findRequiredView(source,  R.id.tag1,"method 'onButterKnifeBtnClick'" );
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButterKnifeBtnClick(view);
            }
        });

        view = (View) finder.findRequiredView(source,  R.id.tag2,"method 'onButterKnifeBtnClick'" );
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButterKnifeBtnClick(view);
            }
        });

        view = (View) finder.findRequiredView(source,  R.id.tag3,"method 'onButterKnifeBtnClick'" );
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButterKnifeBtnClick(view);
            }
        });

        view = (View) finder.findRequiredView(source,  R.id.tag4,"method 'onButterKnifeBtnClick'" );
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButterKnifeBtnClick(view);
            }
        });

        view = (View) finder.findRequiredView(source,  R.id.tag5,"method 'onButterKnifeBtnClick'" );
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButterKnifeBtnClick(view);
            }
        });
    }

    /**
     * Drops the references to the views so the activity does not keep them after unbinding; the
     * listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.logopic = null;
        target.huanjingGridview = null;
        target.changpingGridview = null;
        target.mapaiimg = null;
        target.jiamubiaoimg = null;
        target.yyzzimg = null;
        target.ic_img_close1 = null;
        target.ic_img_close2 = null;
        target.ic_img_close3 = null;
        target.next_btn = null;
    }
}
