/*
 * Shows each SettledRefundVosBean entry of a monthly performance row as a name and a count
 * followed by the unit 个. Rows are reused through a ViewHolder kept in the view's tag.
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

/**
 * 月度业绩
 */
public class PerformanceItemsettledRefundVosAdapter extends AbstractListAdapter<AchievementMonthBean.DataBean.RowsBean.SettledRefundVosBean> {
    Activity activity;
    public PerformanceItemsettledRefundVosAdapter(Activity activity, List<AchievementMonthBean.DataBean.RowsBean.SettledRefundVosBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    /**
     * Reuses or inflates the row, then writes the entry's name and count; any exception skips the
     * rest and returns the row as set so far.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // Inflates performance_child_item, shared with the other performance adapters, so the
            // name and value ids match.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.performance_child_item, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.value = (TextView) convertView.findViewById(R.id.value);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        try {
            final AchievementMonthBean.DataBean.RowsBean.SettledRefundVosBean data = mList.get(position);
            // The "" + prefix turns the name into a String, so a null name shows as "null".
            holder.name.setText(""+data.getName());
            // A count of 0, for example, shows as "0个".
            holder.value.setText(""+data.getCount()+"个");
        } catch (Exception e) {
        }
        return convertView;
    }

    /**
     * Holds the two text views and is stored as the row's tag for reuse.
     */
    public static class ViewHolder {
        TextView name;
        TextView value;
    }
    public interface DoRefresh{
        void refresh();
    }
}
