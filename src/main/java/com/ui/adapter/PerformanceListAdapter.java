/*
 * Supplies performance_item rows for a list of achievement rows. When no recycled view is given,
 * getView inflates the layout, attaches an empty ViewHolder as its tag and scales it with
 * AutoUtils. A recycled view is returned as it is. getView does not read the list items.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.AchievementMonthBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PerformanceListAdapter extends AbstractListAdapter<AchievementMonthBean.DataBean.RowsBean> {

    Activity activity;
    public PerformanceListAdapter(Activity activity, List<AchievementMonthBean.DataBean.RowsBean>
            list) {
        super(activity,list);
        this.activity=activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder;
        View nowView = convertView;
        if (convertView != null) {
            viewholder =(ViewHolder) convertView.getTag();
        } else {
            viewholder=new ViewHolder();
            nowView = LayoutInflater.from(mContext).inflate(R.layout.performance_item, parent, false);
            nowView.setTag(viewholder);
            // AutoUtils scaling happens only on inflation, never on a recycled view.
            AutoUtils.autoSize(nowView);
        }

        return nowView;
    }


    public static class ViewHolder {
        TextView tradingType,time,settleAmt,remarks,payType;

    }

}
