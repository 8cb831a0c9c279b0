/*
 * Binds each product of one order to a grid cell showing its name, spec, sale price, quantity and
 * image, reusing cells through a ViewHolder kept in the view's tag. OrderListAdapter creates a new
 * instance on every row bind and passes it that order's product list.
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
import com.bean.OrderListBean;
import com.bumptech.glide.Glide;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderListChildAdapter extends AbstractListAdapter<OrderListBean.DataBean.ListBean.ProductsBean> {

    Activity activity;


    public interface SelectGoodsLister{
        void finish(GoodsBean.DataBean.RowsBean goodsBean);
    }

    /**
     * The activity is kept for Glide image loads; the list itself is held by the base class.
     */
    public OrderListChildAdapter(Activity activity, List<OrderListBean.DataBean.ListBean.ProductsBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    /**
     * Reuses or inflates a cell, then fills it from the product at this position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.orderlistchild_item, parent, false);
            holder.SpecName = (TextView) convertView.findViewById(R.id.SpecName);
            holder.Name = (TextView) convertView.findViewById(R.id.Name);
            holder.SalePrice = (TextView) convertView.findViewById(R.id.SalePrice);
            holder.BuyNum = (TextView) convertView.findViewById(R.id.BuyNum);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        try {
            // If any step here throws, the rest of the binding is skipped and the cell is returned
            // as set so far.
            final OrderListBean.DataBean.ListBean.ProductsBean subOrderBean = mList.get(position);
            holder.Name.setText(subOrderBean.getName());
            // Spec text is cleared when empty, so a recycled row does not keep the previous
            // product's spec for a product without one.
            if(!TextUtils.isEmpty(subOrderBean.getSpecName())){
                holder.SpecName.setText(subOrderBean.getSpecName());
            } else {
                holder.SpecName.setText("");
            }
            // Both price and quantity are plain string concatenation; a buy count of 3, for
            // example, shows as "x3".
            holder.SalePrice.setText("¥"+subOrderBean.getSalePrice());
            holder.BuyNum.setText("x"+subOrderBean.getBuyNum());
            String url = subOrderBean.getImage();
            // dontAnimate stops Glide from fading the image in, and defaultimg is shown until the
            // load completes.
            Glide.with(activity).load(url).dontAnimate().placeholder(R.drawable.defaultimg).into(holder.img);

        } catch (Exception e) {

        }
        return convertView;
    }

    /**
     * Caches the cell's views and is stored as the view's tag for reuse.
     */
    public static class ViewHolder {
        TextView Name, SpecName, SalePrice,BuyNum;
        ImageView img;
    }

}
