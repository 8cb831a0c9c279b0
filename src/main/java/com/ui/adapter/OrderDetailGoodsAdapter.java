/*
 * Lists the products of an order with name, price, quantity, optional spec and image. getView
 * inflates or recycles a row, binds the product at that position, and loads its image with Glide
 * using the hosting activity. If binding throws, the error is logged and the row is reset to blank
 * values and the default image, so a recycled view does not keep another product's data.
 */
package com.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.GoodsBean;
import com.bean.OrderDetailBean;
import com.bumptech.glide.Glide;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderDetailGoodsAdapter extends AbstractListAdapter<OrderDetailBean.DataBean.ProductsBean> {
    Activity activity;

    /**
     * Callback type that receives one goods row.
     */
    public interface SelectGoodsLister{
        void finish(GoodsBean.DataBean.RowsBean teamInfoBean);
    }

    public OrderDetailGoodsAdapter(Activity activity, List<OrderDetailBean.DataBean.ProductsBean> list) {
        super(activity, list);
        this.activity = activity;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.orderdetailgoods_item, parent, false);
            holder.Name = (TextView) convertView
                    .findViewById(R.id.Name);
            holder.SalePrice = (TextView) convertView.findViewById(R.id.SalePrice);
            holder.BuyNum = (TextView) convertView.findViewById(R.id.BuyNum);
            holder.SpecName = (TextView) convertView.findViewById(R.id.SpecName);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        try {
            final OrderDetailBean.DataBean.ProductsBean product = mList.get(position);
            holder.Name.setText(product.getName());
            // Price and quantity get fixed prefixes, so a sale price of 12.5 and a buy count of 2
            // show as "¥12.5" and "x2".
            holder.SalePrice.setText("¥"+ product.getSalePrice());
            holder.BuyNum.setText("x"+ product.getBuyNum());
            // TextUtils.isEmpty treats null and "" alike, so the spec line is hidden for both;
            // visibility is set in both branches because recycled rows keep their last state.
            if (!TextUtils.isEmpty(product.getSpecName())){
                holder.SpecName.setVisibility(View.VISIBLE);
                holder.SpecName.setText(product.getSpecName());
            }else{
                holder.SpecName.setVisibility(View.GONE);
            }
            String url = product.getImage();
            // The placeholder shows while the request is pending, and dontAnimate skips Glide's
            // transition when the image appears.
            Glide.with(activity).load(url).dontAnimate().placeholder(R.drawable.defaultimg).into(holder.img);
        } catch (Exception e) {
            Log.e("OrderDetailGoodsAdapter", "Failed to bind row " + position, e);
            holder.Name.setText("");
            holder.SalePrice.setText("");
            holder.BuyNum.setText("");
            holder.SpecName.setVisibility(View.GONE);
            holder.img.setImageResource(R.drawable.defaultimg);
        }
        return convertView;
    }


    public static class ViewHolder {
        TextView Name;
        TextView SalePrice;
        TextView BuyNum;
        TextView SpecName;
        ImageView img;
    }


}
