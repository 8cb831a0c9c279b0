/*
 * Shows each settled entry of a monthly achievement row as one name/count line. When the list
 * hands getView a recycled row, the ViewHolder is read back from that row's tag. Otherwise
 * performance_child_item is inflated, its two TextViews are cached in a new holder, and the holder
 * is stored as the tag. Binding then runs on every call, so a reused row always gets the text for
 * its current position.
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

public class PerformanceItemsettledVosAdapter extends AbstractListAdapter<AchievementMonthBean.DataBean.RowsBean.SettledVosBean> {
    Activity activity;
    public PerformanceItemsettledVosAdapter(Activity activity, List<AchievementMonthBean.DataBean.RowsBean.SettledVosBean>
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
            nowView = LayoutInflater.from(mContext).inflate(R.layout.performance_child_item, parent, false);
            viewholder.name=(TextView) nowView.findViewById(R.id.name);
            viewholder.value=(TextView) nowView.findViewById(R.id.value);
            nowView.setTag(viewholder);
            // Scaling runs once per freshly inflated row and is never repeated on a recycled one.
            AutoUtils.autoSize(nowView);
        }
        try {
            AchievementMonthBean.DataBean.RowsBean.SettledVosBean settled = mList.get(position);
            // Concatenating with "" turns a null name into the text "null" rather than passing
            // null to setText.
            viewholder.name.setText(""+settled.getName());
            // The "个" suffix is appended to the count, so a count of 3 shows as "3个".
            viewholder.value.setText(settled.getCount()+"个");
        } catch (Exception e) {}

        return nowView;
    }

    public interface DoRefresh{
        public void refresh();
    }

    public static class ViewHolder {
        TextView name,value;
    }

}
