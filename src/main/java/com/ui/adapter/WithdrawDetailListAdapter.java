/*
 * Renders withdrawal records as list rows: order code, amount, submit time and a settlement status
 * whose text and color depend on its value. Like the other list adapters, getView reuses the
 * holder kept in a recycled row's tag or inflates and caches a new row. It then binds the bean at
 * that position inside a try block that swallows any failure.
 */
package com.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.DrawBean;
import com.quaneza.assetapp.R;
import com.ui.util.PayUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class WithdrawDetailListAdapter extends AbstractListAdapter<DrawBean.DataBean.RowsBean> {
    Activity activity;

    public WithdrawDetailListAdapter(Activity context, List<DrawBean.DataBean.RowsBean> recyclerBeanList ){
        super(context, recyclerBeanList);
        activity = context;

    }

    /**
     * Caches the row's text views; only the five ids of drawdetail_item are looked up.
     */
    public static class ViewHolder {
        TextView tradingType;
        TextView settleAmt;
        TextView time;
        TextView remarks;
        TextView payType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView != null){
            holder = (ViewHolder)convertView.getTag();
        }else{
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.drawdetail_item,parent,false);
            holder.tradingType = (TextView)convertView.findViewById(R.id.tradingType);
            holder.settleAmt = (TextView)convertView.findViewById(R.id.settleAmt);
            holder.time = (TextView)convertView.findViewById(R.id.time);
            holder.remarks = (TextView)convertView.findViewById(R.id.remarks);
            holder.payType = (TextView)convertView.findViewById(R.id.payType);

            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }

        try {
            // 绑定数据
            DrawBean.DataBean.RowsBean theBean = mList.get(position);

            holder.tradingType.setText("提现编号:" + theBean.getOrderCode());
            // The minus sign is added unconditionally, so every amount reads as an outflow;
            // PayUtils.getNoZeroValue formats the amount's string form before "元" is appended.
            holder.settleAmt.setText("-" + PayUtils.getNoZeroValue(theBean.getAmount() + "") + "元");
            holder.settleAmt.setTextColor(Color.parseColor("#FF5900"));
            holder.time.setText("提交时间：" + theBean.getCreateDate());
            holder.remarks.setText(theBean.getSettleStatus());
            // Three status texts are matched: '已到账' and '处理中' get one color, and any status
            // containing '已退回' gets another. Other statuses keep the color the recycled row last
            // had.
            if(theBean.getSettleStatus().equals("已到账")){
                holder.remarks.setTextColor(Color.parseColor("#759c4b"));
            }else{
                if(theBean.getSettleStatus().equals("处理中")){
                    holder.remarks.setTextColor(Color.parseColor("#759c4b"));
                }else if(theBean.getSettleStatus().contains("已退回")){
                    holder.remarks.setTextColor(Color.parseColor("#FF5900"));
                    // For a returned withdrawal with a non-empty remark, the remark is shown in
                    // parentheses, e.g. "已退回(reason)"; otherwise only the status text stays.
                    if(!TextUtils.isEmpty(theBean.getRemarks())){
                        holder.remarks.setText(theBean.getSettleStatus() + "(" + theBean.getRemarks() + ")");
                    }
                }
            }
        }catch(Exception e){}

        return convertView;
    }
}
