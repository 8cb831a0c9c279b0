/*
 * Binds home-page gift-shop products into list rows, each showing the product name, the sale price
 * prefixed with "¥" and an image loaded by Glide. Rows are reused through a ViewHolder kept in the
 * view's tag, and any exception while binding is caught so the row is still returned.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.GoodsBean;
import com.bean.ShopHomeBean;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 首页礼品店
 */

public class ShopHomeGoodsListAdapter extends AbstractListAdapter<ShopHomeBean.DataBean.ProductsBean> {
    /**
     * Passed to Glide.with so that image requests are tied to this Activity's lifecycle.
     */
    Activity activity;

    public ShopHomeGoodsListAdapter(Activity activity, List<ShopHomeBean.DataBean.ProductsBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    public static class ViewHolder {
        RoundedImageView img;
        TextView name;
        TextView price;
        TextView SelectBn;
    }

    public interface SelectGoodsLister {
        public void finish(GoodsBean.DataBean.RowsBean obj);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // Reuses the holder from the tag on recycled rows, so inflation and view lookups happen
        // once per row view.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.homegoodslist_item, parent, false);
            viewHolder.name = view.findViewById(R.id.name);
            viewHolder.price = view.findViewById(R.id.price);
            viewHolder.SelectBn = view.findViewById(R.id.SelectBn);
            viewHolder.img = view.findViewById(R.id.img);
            view.setTag(viewHolder);
            AutoUtils.autoSize(view);
        }
        // Any exception in binding is caught, and the row keeps whatever content it held before.
        try {
            ShopHomeBean.DataBean.ProductsBean obj = mList.get(position);
            viewHolder.name.setText(obj.getName());
            viewHolder.price.setText("¥" + obj.getSalePrice());
            // The default drawable shows while the image loads or when the path is empty.
            // dontAnimate skips the fade, so recycled rows switch pictures at once.
            String path = obj.getImage();
            Glide.with(activity).load(path).dontAnimate().placeholder(R.drawable.defaultimg).into(viewHolder.img);
        } catch (Exception e) {
        }
        return view;
    }
}
