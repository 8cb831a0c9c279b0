/*
 * Feeds a ViewPager with image pages: instantiateItem creates one ImageView per page, fills it by
 * Glide from a URL in the list and adds it to the container, and destroyItem removes it again.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pages of images loaded from URLs. With an infinite loop the count is unbounded and a pager
 * position maps to the image at position % size.
 */
public class ImagePagerAdapter extends PagerAdapter {
    Activity activity;
    List<String> imageList;
    /**
     * Off by default, so the pager has exactly one page per URL until setInfiniteLoop(true) is
     * called.
     */
    boolean isInfiniteLoop = false;

    public ImagePagerAdapter(Activity activity, List<String> imageList) {
        this.activity = activity;
        this.imageList = imageList;
    }

    /**
     * Returns this, so the call can be chained onto the constructor.
     */
    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages lets swiping keep going long past the last URL.
        return isInfiniteLoop ? Integer.MAX_VALUE : imageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Example: with 3 URLs, page 7 shows URL 7 % 3 = 1, the second one. The list must not be
        // empty here, since a remainder by zero throws.
        Glide.with(activity).load(imageList.get(position % imageList.size())).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the ImageView itself, so an identity
        // comparison is enough.
        return view == object;
    }
}
