/*
 * Connects WalletPledgeDividendActivity to its layout. bind looks up fourteen views and stores
 * them in the activity's fields. It then attaches one debounced listener to each of eight
 * clickable views; every listener forwards to onButterKnifeBtnClick, which tells the views apart
 * by their id. unbind clears the same fourteen fields.
 */
package com.ui.module.home.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;
import com.ui.view.VerticalScrollView;

public class WalletPledgeDividendActivity$$ViewBinder<T extends WalletPledgeDividendActivity> implements ButterKnife.ViewBinder<T> {
    public void bind( final ButterKnife.Finder finder,  final T target, Object source) {
        // Field names need not match ids: mRv is read from rv, and scrollView from
        // scroll_view_banner. findRequiredView throws for an absent id, so every id used here must
        // exist in the layout.
        target.mRv=finder.castView((View) finder.findRequiredView(source,R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.nodataImg=finder.castView((View) finder.findRequiredView(source, R.id.nodataImg, "field 'nodataImg'"), R.id.nodataImg, "field 'nodataImg'");
        target.TopName=finder.castView((View) finder.findRequiredView(source, R.id.TopName, "field 'TopName'"), R.id.TopName, "field 'TopName'");
        target.Time=finder.castView((View) finder.findRequiredView(source, R.id.Time, "field 'Time'"), R.id.Time, "field 'Time'");
        target.scrollView=finder.castView((View) finder.findRequiredView(source, R.id.scroll_view_banner, "field 'scrollView'"), R.id.scroll_view_banner, "field 'scrollView'");
        target.Free=finder.castView((View) finder.findRequiredView(source, R.id.Free, "field 'Free'"), R.id.Free, "field 'Free'");
        target.Withdrawing=finder.castView((View) finder.findRequiredView(source, R.id.Withdrawing, "field 'Withdrawing'"), R.id.Withdrawing, "field 'Withdrawing'");
        target.tiptxt=finder.castView((View) finder.findRequiredView(source, R.id.tiptxt, "field 'tiptxt'"), R.id.tiptxt, "field 'tiptxt'");
        target.tag1=finder.castView((View) finder.findRequiredView(source, R.id.tag1, "field 'tag1'"), R.id.tag1, "field 'tag1'");
        target.tag2=finder.castView((View) finder.findRequiredView(source, R.id.tag2, "field 'tag2'"), R.id.tag2, "field 'tag2'");
        target.tag3=finder.castView((View) finder.findRequiredView(source, R.id.tag3, "field 'tag3'"), R.id.tag3, "field 'tag3'");
        // The three line views are assigned without castView because their fields are plain View.
        // The activity makes one of them visible to mark the selected tab.
        target.line1=finder.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2=finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line3=finder.findRequiredView(source, R.id.line3, "field 'line3'");
        // The single local view is reused for each clickable view, since it only needs to live
        // until its listener is attached.
        View view;
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });

        // leftBn and rightBn make the activity move dayIndex down or up by one and reload the
        // list.
        view = (View) finder.findRequiredView(source, R.id.leftBn, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rightBn, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });

        // PledgeBn opens WalletPledgeActivity and RedeemBn opens WalletRedeemActivity, through the
        // same handler.
        view = (View) finder.findRequiredView(source, R.id.PledgeBn, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.RedeemBn, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });

        // The clicks are taken by the tag1Layout to tag3Layout containers. The text colors changed
        // on selection belong to tag1 to tag3, which are bound separately above.
        view = (View) finder.findRequiredView(source, R.id.tag1Layout, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tag2Layout, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tag3Layout, "method 'onButterKnifeBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeBtnClick(p0);
            }
        });

    }
    /**
     * Only the fields are cleared; the eight listeners set in bind remain on their views.
     */
    public void unbind( T target) {
        target.mRv=null;
        target.nodataImg=null;
        target.TopName=null;
        target.Time=null;
        target.scrollView=null;
        target.Free=null;
        target.Withdrawing=null;
        target.tiptxt=null;
        target.tag1=null;
        target.tag2=null;
        target.tag3=null;
        target.line1=null;
        target.line2=null;
        target.line3=null;
    }
}
