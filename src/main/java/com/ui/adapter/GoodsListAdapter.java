/*
 * Lists selectable goods in recycled rows showing name, a formatted amount with a yen sign, and a
 * rounded main image. Each row's select button checks the item's status. Status 1 shows a toast
 * saying the item is already used by another coupon; any other status passes the row's bean to the
 * SelectGoodsLister given at construction.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.GoodsBean;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quaneza.assetapp.R;
import com.ui.util.PayUtils;
import com.ui.util.ToathUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class GoodsListAdapter extends AbstractListAdapter<GoodsBean.DataBean.RowsBean> {
    Activity activity;
    /**
     * Receives the chosen item; called from the select button of any row whose status is not 1.
     */
    SelectGoodsLister selectGoodsLister;
    public GoodsListAdapter(Activity activity, List<GoodsBean.DataBean.RowsBean> list,SelectGoodsLister selectGoodsLister) {
        super(activity, list);
        this.activity=activity;
        this.selectGoodsLister=selectGoodsLister;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();

        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.goodslist_item, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.SelectBn = (TextView) convertView.findViewById(R.id.SelectBn);
            holder.img = (RoundedImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        try {
            final  GoodsBean.DataBean.RowsBean detail = mList.get(position);
            holder.name.setText(detail.getGoodsName());
            // The amount is turned into text, passed through formatAmountFTY and then
            // getNoZeroValue, and only then gets the yen sign.
            holder.price.setText("¥" + PayUtils.getNoZeroValue(PayUtils.formatAmountFTY(detail.getGoodsAmount()+"")+""));
            String src = detail.getMainPicPath();
            Glide.with(activity).load(src).dontAnimate().placeholder(R.drawable.defaultimg).into(holder.img);

             // The listener is set on every bind, so a recycled button always refers to the bean
             // of its current row.
             holder.SelectBn.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if (detail.getStatus()==1){
                         ToathUtil.ToathShow(activity, "该商品已被其他券使用,不可选择!");
                     }else {
                         selectGoodsLister.finish(detail);
                     }
                 }
             });
        } catch (Exception e) {

        }
        return convertView;
    }

    public static class ViewHolder {
        RoundedImageView img;
        TextView name, price, SelectBn;
    }

    /**
     * Callback for the item picked in the list.
     */
    public interface SelectGoodsLister{
        void finish(GoodsBean.DataBean.RowsBean detail);
    }
}
