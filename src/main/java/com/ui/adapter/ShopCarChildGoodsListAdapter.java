/*
 * Renders one product row inside a store's cart section. Each call takes the item at the given
 * position from the inherited list and fills in the name, the price prefixed with "¥", the
 * quantity prefixed with "x", an optional spec line and a thumbnail loaded by Glide. Rows are
 * recycled through a ViewHolder stored as the view's tag, so the findViewById lookups run only
 * when a new row is inflated. Any exception while binding is caught, and the row is returned as it
 * stands.
 */
package com.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.GoodsBean;
import com.bean.ShopCarDetailBean;
import com.bumptech.glide.Glide;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ShopCarChildGoodsListAdapter extends AbstractListAdapter<ShopCarDetailBean.DataBean.StoresBean.ProductsBean> {
    /**
     * The Activity is kept in its own field because Glide is started with it rather than with the
     * inherited context.
     */
    public ShopCarChildGoodsListAdapter(Activity activity, List<ShopCarDetailBean.DataBean.StoresBean.ProductsBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    Activity activity;

    /**
     * Caches the child views of one inflated row; it is attached with setTag and read back by
     * getView when that row is recycled.
     */
    public static class ViewHolder {
        ImageView img;
        TextView Name;
        TextView SalePrice;
        TextView BuyNum;
        TextView SpecName;
    }

    public interface SelectGoodsLister {
        public void finish(GoodsBean.DataBean.RowsBean obj);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // A non-null convertView is a row inflated earlier, so its holder comes from the tag and
        // only the binding below is repeated.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.shopcarchild_item, parent, false);
            viewHolder.Name = view.findViewById(R.id.Name);
            viewHolder.SalePrice = view.findViewById(R.id.SalePrice);
            viewHolder.BuyNum = view.findViewById(R.id.BuyNum);
            viewHolder.SpecName = view.findViewById(R.id.SpecName);
            viewHolder.img = view.findViewById(R.id.img);
            view.setTag(viewHolder);
            AutoUtils.autoSize(view);
        }
        try {
            ShopCarDetailBean.DataBean.StoresBean.ProductsBean obj = mList.get(position);
            viewHolder.Name.setText(obj.getName());
            viewHolder.SalePrice.setText("¥" + obj.getSalePrice());
            viewHolder.BuyNum.setText("x" + obj.getBuyNum());
            // Items without a spec get GONE rather than an empty text, so the line takes no space.
            // The VISIBLE branch is needed because a recycled row may have been hidden for an
            // earlier item.
            if (!TextUtils.isEmpty(obj.getSpecName())) {
                viewHolder.SpecName.setVisibility(View.VISIBLE);
                viewHolder.SpecName.setText(obj.getSpecName());
            } else {
                viewHolder.SpecName.setVisibility(View.GONE);
            }

            String path = obj.getImage();
            Glide.with(activity).load(path).dontAnimate().placeholder(R.drawable.defaultimg).into(viewHolder.img);
        } catch (Exception e) {
        }
        return view;
    }
}
