/*
 * Builds the home page's category rows: each row shows a category name above a MyGridView whose
 * cells come from a ChildAdapter over that category's products. Binding a row installs a fresh
 * ChildAdapter and a click listener that captures the row's category. A tap picks the product by
 * grid cell and asks GoodsController for its details, and ProductDetailActivity starts with the
 * returned ProductBean only when the callback reports success.
 */
package com.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.Homebean;
import com.bean.ProductBean;
import com.bumptech.glide.Glide;
import com.http.controller.GoodsController;
import com.quaneza.assetapp.R;
import com.ui.module.home.goods.ProductDetailActivity;
import com.ui.view.MyGridView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home product list: one row per category, with the category name over a grid of its products.
 * A product tap fetches the product and opens its detail screen.
 */
public class HomeBrandGoodsListAdapter extends AbstractListAdapter<Homebean.DataBean.CategoryProductsBean> {
    /**
     * This Activity is passed on to each ChildAdapter, to GoodsController and to the Intent, and
     * it starts the detail screen.
     */
    Activity activity;

    public HomeBrandGoodsListAdapter(Activity activity, List<Homebean.DataBean.CategoryProductsBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    /**
     * Held as the row view's tag, so a recycled row skips inflating and looking up its title and
     * grid.
     */
    public static class ViewHolder {
        TextView title;
        MyGridView GoodsGv;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // A reused row brings its holder along, so only the data binding below runs for it.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.homebrandgoodslist_item, parent, false);
            viewHolder.title = (TextView) view.findViewById(R.id.title);
            viewHolder.GoodsGv = (MyGridView) view.findViewById(R.id.GoodsGv);
            view.setTag(viewHolder);
            AutoUtils.autoSize(view);
        }
        try {
            // Declared final so the click listener below can capture this row's category.
            final Homebean.DataBean.CategoryProductsBean detail = mList.get(position);
            // A null category makes getName throw, which sends the row to the catch block.
            viewHolder.title.setText(detail.getCategory().getName());
            // A new child adapter on every bind, so a recycled row never keeps another category's
            // products.
            viewHolder.GoodsGv.setAdapter(new ChildAdapter(activity, detail.getProducts() == null ? new ArrayList<Homebean.DataBean.CategoryProductsBean.ProductsBean>() : detail.getProducts()));
            // Inside the listener, position is the tapped cell in the grid, shadowing the row
            // position.
            viewHolder.GoodsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getProducts() is read again at tap time. The cell index lines up with the
                    // list handed to the ChildAdapter, so tapping cell 2 fetches the third
                    // product's id.
                    GoodsController.getProductDetail(activity, detail.getProducts().get(position).getId(), new GoodsController.CallBackDetail() {
                        @Override
                        public void Success(boolean istrue, ProductBean bean) {
                            // When the fetch reports failure, nothing opens here.
                            if (istrue) {
                                Intent intent = new Intent(activity, ProductDetailActivity.class);
                                // putExtra accepts the ProductBean only because it is Parcelable
                                // or Serializable, and it travels under the key "object".
                                intent.putExtra("object", bean);
                                activity.startActivity(intent);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Clearing all three parts keeps a recycled row from showing the previous category's
            // name, products or tap target after a failed bind.
            viewHolder.title.setText("");
            viewHolder.GoodsGv.setAdapter(null);
            viewHolder.GoodsGv.setOnItemClickListener(null);
        }
        return view;
    }

    /**
     * One product in a category's grid: image, name and sale price, in the same cell as the
     * product lists.
     */
    public static class ChildAdapter extends AbstractListAdapter<Homebean.DataBean.CategoryProductsBean.ProductsBean> {
        /**
         * The cell's own Activity reference, used as the Glide context for each product image.
         */
        Activity activity;

        public ChildAdapter(Activity activity, List<Homebean.DataBean.CategoryProductsBean.ProductsBean> list) {
            super(activity, list);
            this.activity = activity;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChildViewHolder holder;
            if (convertView != null) {
                // A reused cell keeps its ChildViewHolder in its tag, so the image, name and price
                // lookups happen once per inflated cell.
                holder = (ChildViewHolder) convertView.getTag();
            } else {
                holder = new ChildViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.homegoodslist_item, parent, false);
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.price = (TextView) convertView.findViewById(R.id.price);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            }
            try {
                Homebean.DataBean.CategoryProductsBean.ProductsBean item = mList.get(position);
                holder.name.setText(item.getName());
                // The price shows as ¥ followed by getSalePrice as it is, so a null price prints
                // as ¥null.
                holder.price.setText("¥" + item.getSalePrice());
                // dontAnimate skips Glide's transition, and defaultimg shows in the cell while the
                // image loads.
                Glide.with(activity).load(item.getImage()).dontAnimate()
                        .placeholder(R.drawable.defaultimg).into(holder.img);
            } catch (Exception e) {
            }
            return convertView;
        }
    }

    /**
     * The tag of each grid cell, holding its image, name and price views.
     */
    public static class ChildViewHolder {
        ImageView img;
        TextView name, price;
    }
}
