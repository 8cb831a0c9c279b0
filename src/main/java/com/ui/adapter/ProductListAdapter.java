/*
 * Shows products as rows with a name, a sale price prefixed with "¥" and an image. Views are found
 * once per inflated homegoodslist_item row and cached in a ViewHolder stored as its tag. Recycled
 * rows reuse those cached views. Every call rebinds text and image for the current position. The
 * activity kept by the adapter is the context passed to Glide, so image requests are tied to that
 * activity's lifecycle.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.GoodsBean;
import com.bean.ProductListBean;
import com.bumptech.glide.Glide;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ProductListAdapter extends AbstractListAdapter<ProductListBean.DataBean.ProductsBean> {
    Activity activity;

    public ProductListAdapter(Activity activity, List<ProductListBean.DataBean.ProductsBean>
            list) {
        super(activity,list);
        this.activity=activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewholder;
        View nowView = convertView;
        if (convertView != null) {
            viewholder=(ViewHolder) convertView.getTag();
        } else {
            viewholder=new ViewHolder();
            nowView = LayoutInflater.from(mContext).inflate(R.layout.homegoodslist_item, parent, false);
            viewholder.name=(TextView) nowView.findViewById(R.id.name);
            viewholder.price=(TextView) nowView.findViewById(R.id.price);
            viewholder.SelectBn=(TextView) nowView.findViewById(R.id.SelectBn);
            viewholder.img=(ImageView) nowView.findViewById(R.id.img);
            nowView.setTag(viewholder);
            AutoUtils.autoSize(nowView);
        }
        try {
            ProductListBean.DataBean.ProductsBean item = mList.get(position);
            viewholder.name.setText(item.getName());
            // The sale price is appended in its string form right after the "¥" sign, with no
            // added space.
            viewholder.price.setText("¥"+item.getSalePrice());
            String headImg = item.getImage();
            // Glide's into() replaces any earlier request on the same ImageView. A recycled row
            // therefore does not receive a late image meant for its previous position. The
            // placeholder shows while loading, and dontAnimate skips the fade when the image swaps
            // in.
            Glide.with(activity).load(headImg).dontAnimate()
                    .placeholder(R.drawable.defaultimg)
                    .into(viewholder.img);
        } catch (Exception e) {}

        return nowView;
    }

    public interface SelectGoodsLister{
        public void finish(GoodsBean.DataBean.RowsBean bean);
    }

    public static class ViewHolder {
        TextView name,price,SelectBn;
        ImageView img;
    }

}
