/*
 * Lists the products of a refund as rows in orderdetailgoods_item. Each row shows a name, a sale
 * price prefixed with "¥", a quantity prefixed with "x", an optional spec name and an image loaded
 * with Glide. The five views are found once per inflated row and kept in a ViewHolder stored as
 * its tag. Recycled rows reuse them and are fully rebound for their new position on each call.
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
import com.bean.RefundDataBean;
import com.bumptech.glide.Glide;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class RefundDataGoodsAdapter extends AbstractListAdapter<RefundDataBean.DataBean.ProductsBean> {
    Activity activity;

    public RefundDataGoodsAdapter(Activity activity, List<RefundDataBean.DataBean.ProductsBean>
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
            nowView = LayoutInflater.from(mContext).inflate(R.layout.orderdetailgoods_item, parent, false);
            viewholder.Name=(TextView) nowView.findViewById(R.id.Name);
            viewholder.SalePrice=(TextView) nowView.findViewById(R.id.SalePrice);
            viewholder.BuyNum=(TextView) nowView.findViewById(R.id.BuyNum);
            viewholder.SpecName=(TextView) nowView.findViewById(R.id.SpecName);
            viewholder.img=(ImageView) nowView.findViewById(R.id.img);
            nowView.setTag(viewholder);
            AutoUtils.autoSize(nowView);
        }
        try {
            RefundDataBean.DataBean.ProductsBean product = mList.get(position);
            viewholder.Name.setText(product.getName());
            viewholder.SalePrice.setText("¥"+product.getSalePrice());
            // A buy count of 2 is shown as "x2".
            viewholder.BuyNum.setText("x"+product.getBuyNum());
            // TextUtils.isEmpty treats null and "" alike, so either case hides SpecName with GONE
            // and leaves no blank gap. Any non-empty spec is shown. Both branches set visibility
            // because a recycled row may carry the previous row's state.
            if(!TextUtils.isEmpty(product.getSpecName())){
                viewholder.SpecName.setVisibility(View.VISIBLE);
                viewholder.SpecName.setText(product.getSpecName());
            }else{
                viewholder.SpecName.setVisibility(View.GONE);
            }

            String headImg = product.getImage();
            // into() cancels any earlier load on this ImageView, so a recycled row shows
            // defaultimg and then only its own product image.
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
        TextView Name,SalePrice,BuyNum,SpecName;
        ImageView img;
    }

}
