/*
 * Renders each wallet record in a list as a row showing its type text, amount with an "MLY"
 * suffix, time, state text and an icon. getView reuses a recycled row through the ViewHolder
 * stored in the view's tag, or else inflates a new row and caches its child views. It then fills
 * them from the bean at that position. The amount's color follows its sign, and the icon follows
 * the record's numeric type. Any exception while binding is caught, and the row is still returned.
 */
package com.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.MLYRecordBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Adapter whose item list and context come from AbstractListAdapter, read here as mList and
 * mContext.
 */
public class WalletOutInDetailListAdapter extends AbstractListAdapter<MLYRecordBean.DataBean.ListBean> {
    Activity activity;

    public WalletOutInDetailListAdapter(Activity context, List<MLYRecordBean.DataBean.ListBean> recyclerBeanList ){
        super(context, recyclerBeanList);
        activity = context;

    }

    /**
     * Holds the row's child views so a recycled row skips the findViewById lookups; remarks is
     * looked up but never filled in this adapter.
     */
    public static class ViewHolder {
        TextView tradingType;
        TextView settleAmt;
        TextView time;
        TextView remarks;
        TextView payType;
        ImageView imgType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The tag is set only when a row is first inflated, so any convertView handed back by the
        // list already carries its holder.
        ViewHolder holder = null;
        if(convertView != null){
            holder = (ViewHolder)convertView.getTag();
        }else{
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.walletoutindetail_item,parent,false);
            holder.tradingType = (TextView)convertView.findViewById(R.id.tradingType);
            holder.settleAmt = (TextView)convertView.findViewById(R.id.settleAmt);
            holder.time = (TextView)convertView.findViewById(R.id.time);
            holder.remarks = (TextView)convertView.findViewById(R.id.remarks);
            holder.payType = (TextView)convertView.findViewById(R.id.payType);
            holder.imgType = (ImageView)convertView.findViewById(R.id.imgType);

            convertView.setTag(holder);
            // Scales the new row's dimensions through the AutoLayout library once, at inflation;
            // recycled rows are already scaled.
            AutoUtils.autoSize(convertView);
        }

        try {
            // 绑定数据
            MLYRecordBean.DataBean.ListBean theBean = mList.get(position);

            holder.tradingType.setText(theBean.getTypeDesp());
            // String concatenation turns a null amount into the text "nullMLY" rather than
            // throwing.
            holder.settleAmt.setText(theBean.getOptAmt() + "MLY");
            // optAmt is a string. A leading "-" picks one color and anything else picks the other,
            // including "0". A null optAmt picks the second color.
            if(theBean.getOptAmt() != null && theBean.getOptAmt().startsWith("-")){
                holder.settleAmt.setTextColor(Color.parseColor("#28c19b"));
            }else{
                holder.settleAmt.setTextColor(Color.parseColor("#FF5900"));
            }
            holder.time.setText(theBean.getOptTime());
            holder.payType.setText(theBean.getStateDesp());

            // Types 1 to 6 each pick an icon; other values leave the icon the recycled row already
            // showed.
            switch (theBean.getType())
            {
                case 1:
                    holder.imgType.setImageResource(R.drawable.wd_wdqb_jl_zr);
                    break;
                case 2:
                    holder.imgType.setImageResource(R.drawable.wd_wdqb_jl_zc);
                    break;
                case 3:
                    holder.imgType.setImageResource(R.drawable.wd_wdqb_jl_jl);
                    break;
                case 4:
                    holder.imgType.setImageResource(R.drawable.wd_wdqb_fhzy_zy);
                    break;
                case 5:
                    holder.imgType.setImageResource(R.drawable.wd_wdqb_fhzy_fh);
                    break;
                case 6:
                    holder.imgType.setImageResource(R.drawable.wd_wdqb_fhzy_sh);
                    break;
                default:
                    break;
            }

            // A second pass maps 51 and 61 to the same icons as 5 and 6; it runs after the first
            // switch, so these codes still get an icon.
            switch (theBean.getType())
            {
                case 51:
                    holder.imgType.setImageResource(R.drawable.wd_wdqb_fhzy_fh);
                    break;
                case 61:
                    holder.imgType.setImageResource(R.drawable.wd_wdqb_fhzy_sh);
                    break;
            }

        }catch(Exception e){}

        return convertView;
    }
}
