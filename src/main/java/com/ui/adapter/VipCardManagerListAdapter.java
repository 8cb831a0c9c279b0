/*
 * Lists membership cards. Each row shows the pay code, the entry date, an optional mobile line, a
 * card-level label and a coloured status label. Levels 1 to 3 and statuses 2, 4 and 5 each map to
 * a fixed label; any other value leaves that text as it was, which on a recycled row is the
 * previous card's label. Rows are recycled through a ViewHolder tag, and binding exceptions are
 * caught so the view is still returned.
 */
package com.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.VipCardBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class VipCardManagerListAdapter extends AbstractListAdapter<VipCardBean.DataBean.AppPageBean.RowsBean> {
    Activity activity;

    public VipCardManagerListAdapter(Activity activity, List<VipCardBean.DataBean.AppPageBean.RowsBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    /**
     * mobileLayout is the line that is shown or hidden together with the mobile number.
     */
    public static class ViewHolder {
        TextView payCode,level,mobile,comeInDate,status;
        LinearLayout mobileLayout;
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
            view = LayoutInflater.from(mContext).inflate(R.layout.vipcard_item, parent, false);
            viewHolder.status = view.findViewById(R.id.status);
            viewHolder.payCode = view.findViewById(R.id.payCode);
            viewHolder.level = view.findViewById(R.id.level);
            viewHolder.mobile = view.findViewById(R.id.mobile);
            viewHolder.comeInDate = view.findViewById(R.id.comeInDate);
            viewHolder.mobileLayout = view.findViewById(R.id.mobileLayout);
            view.setTag(viewHolder);
            AutoUtils.autoSize(view);
        }
        try {
            final VipCardBean.DataBean.AppPageBean.RowsBean detail = mList.get(position);
            viewHolder.payCode.setText(detail.getPayCode());
            viewHolder.comeInDate.setText(detail.getComeInDate());
            viewHolder.mobile.setText(detail.getMobile());
            // An empty or null mobile hides the line. Otherwise the line is made visible again,
            // which matters when a recycled row had it hidden.
            if (TextUtils.isEmpty(detail.getMobile())){
                viewHolder.mobileLayout.setVisibility(View.GONE);
            }else {
                viewHolder.mobileLayout.setVisibility(View.VISIBLE);
                viewHolder.mobile.setText(detail.getMobile());
            }

            if (detail.getLevel() == 1){
                viewHolder.level.setText("黄金卡");
            }else if (detail.getLevel() == 2){
                viewHolder.level.setText("白金卡");
            }else if (detail.getLevel() == 3){
                viewHolder.level.setText("钻石卡");
            }

            // This runs after the mobile check and overrides it. Status 4 shows the mobile line
            // even when the number is empty, while statuses 2 and 5 hide it even when a number
            // exists. Status 4 is orange, and 2 and 5 are grey. Any other status keeps the
            // visibility set by the mobile check.
            if (detail.getStatus() == 2){
                viewHolder.status.setText("未激活");
                viewHolder.mobileLayout.setVisibility(View.GONE);
                viewHolder.status.setTextColor(Color.parseColor("#999999"));
            }else if (detail.getStatus() == 4){
                viewHolder.status.setText("已激活");
                viewHolder.mobileLayout.setVisibility(View.VISIBLE);
                viewHolder.status.setTextColor(Color.parseColor("#FF5900"));
            }else if (detail.getStatus() == 5){
                viewHolder.status.setText("已失效");
                viewHolder.mobileLayout.setVisibility(View.GONE);
                viewHolder.status.setTextColor(Color.parseColor("#999999"));
            }
        } catch (Exception e) {
        }
        return view;
    }
}
