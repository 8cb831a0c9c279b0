/*
 * Lists capital-account entries. Each row shows the operation description, a signed and coloured
 * amount, and the operation time after a "创建时间：" label. Rows are recycled through a ViewHolder
 * tag, and any exception while binding is caught so the row view is still returned.
 */
package com.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.CapitalAccountBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 账户明细
 */

public class UserAccountListAdapter extends AbstractListAdapter<CapitalAccountBean.DataBean.ListBean> {
    Activity activity;

    public UserAccountListAdapter(Activity activity, List<CapitalAccountBean.DataBean.ListBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    /**
     * Holds the text views looked up once per inflated row and reused while that row is recycled.
     */
    public static class ViewHolder {
        TextView tradingType, settleAmt, payType, time,remarks;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.useraccount_item, parent, false);
            viewHolder.tradingType = view.findViewById(R.id.tradingType);
            viewHolder.settleAmt = view.findViewById(R.id.settleAmt);
            viewHolder.time = view.findViewById(R.id.time);
            viewHolder.remarks = view.findViewById(R.id.remarks);
            viewHolder.payType = view.findViewById(R.id.payType);
            view.setTag(viewHolder);
            AutoUtils.autoSize(view);
        }
        try {
            CapitalAccountBean.DataBean.ListBean obj = mList.get(position);
            // Prefixing with an empty string makes a null description show as the text "null"
            // instead of passing null to setText.
            viewHolder.tradingType.setText(""+obj.getOptTypeDesp());
            // Only an optKey of exactly "+" counts as income, shown dark. Anything else is shown
            // as an outflow in orange, so 12.5 becomes "-¥12.5". A null optKey counts as an outflow.
            if ("+".equals(obj.getOptKey())) {
                viewHolder.settleAmt.setText("¥" + obj.getOptPrice());
                // Each branch sets the colour as well as the text, because a recycled row may
                // still carry the colour from the other branch.
                viewHolder.settleAmt.setTextColor(Color.parseColor("#333333"));
            } else {
                viewHolder.settleAmt.setText("-¥" + obj.getOptPrice());
                viewHolder.settleAmt.setTextColor(Color.parseColor("#FF5900"));
            }
            // The time is appended exactly as the bean returns it, with no formatting; a null time
            // shows as "null".
            viewHolder.time.setText("创建时间：" + obj.getOptTime());
        } catch (Exception e) {
        }
        return view;
    }
}
