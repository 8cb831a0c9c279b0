/*
 * Creates one clickable ImageView per carousel page and removes it again in destroyItem. Each
 * page's click listener keeps the FocusBean the page was built from, so the image URL and the link
 * always come from that one bean.
 */
package com.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bean.Homebean;
import com.bean.ProductBean;
import com.bumptech.glide.Glide;
import com.http.controller.GoodsController;
import com.ui.module.home.goods.ProductDetailActivity;
import com.ui.module.home.goods.ProductListActivity;

import java.util.List;

/**
 * Home carousel pages, one image per Focus item. With an infinite loop the count is unbounded and
 * a pager position maps to the item at position % size. A tap follows the item's link the way the
 * home blocks do: link type 1 opens the product list for LinkVal, any other type fetches product
 * LinkVal and opens its detail screen.
 */
public class ImagePagerAdapter2 extends PagerAdapter {
    Activity activity;
    List<Homebean.DataBean.FocusBean> imageList;
    /**
     * Off by default, so the pager shows exactly imageList.size() pages until
     * setInfiniteLoop(true) is called.
     */
    boolean isInfiniteLoop = false;

    public ImagePagerAdapter2(Activity activity, List<Homebean.DataBean.FocusBean> imageList) {
        this.activity = activity;
        this.imageList = imageList;
    }

    /**
     * Returns this, so it chains onto the constructor.
     */
    public ImagePagerAdapter2 setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    @Override
    public int getCount() {
        // With the loop on, positions run far beyond the list, and instantiateItem folds them
        // back.
        return isInfiniteLoop ? Integer.MAX_VALUE : imageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 4 items, position 10 binds item 10 % 4 = 2, the third. An empty list
        // throws here, since a remainder by zero fails.
        final Homebean.DataBean.FocusBean detail = imageList.get(position % imageList.size());
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(activity).load(detail.getImage()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a link type of exactly 1 goes to the product list, and every other value is
                // treated as a product id link.
                if (detail.getLinkType() == 1) {
                    Intent intent = new Intent(activity, ProductListActivity.class);
                    // Appending "" turns LinkVal into the String that the "Code" extra is stored
                    // as.
                    intent.putExtra("Code", detail.getLinkVal() + "");
                    intent.putExtra("Key", "");
                    activity.startActivity(intent);
                } else {
                    // The detail screen opens from the callback, and only when the callback
                    // reports success, with the fetched ProductBean under "object".
                    GoodsController.getProductDetail(activity, detail.getLinkVal(), new GoodsController.CallBackDetail() {
                        @Override
                        public void Success(boolean flag, ProductBean bean) {
                            if (flag) {
                                Intent intent = new Intent(activity, ProductDetailActivity.class);
                                intent.putExtra("object", bean);
                                activity.startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
        // The view must be in the container before it is returned as the page key, or the pager
        // has nothing to show.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the ImageView that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is its ImageView, so identity settles the match.
        return view == object;
    }
}
