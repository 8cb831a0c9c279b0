/*
 * Shows model entries as a remarks line above a detail block, reusing inflated rows through a
 * ViewHolder in the view's tag.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.ModelBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ModelListAdapter extends AbstractListAdapter<ModelBean.DataBean> {
    Activity activity;

    public ModelListAdapter(Activity activity, List<ModelBean.DataBean> list) {
        super(activity, list);
        this.activity = activity;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A recycled view already holds its ViewHolder, so only new views run findViewById and
        // autoSize.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.modellist_item, parent, false);
            holder.remarks = (TextView) convertView
                    .findViewById(R.id.remarks);
            holder.detail = (TextView) convertView.findViewById(R.id.detail);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        // An exception while binding leaves the row's earlier text in place.
        try {
            ModelBean.DataBean bank = mList.get(position);
            holder.remarks.setText(bank.getRemarks());
            // Each space in the detail becomes a line break, so "a b c" shows on three lines; a
            // null detail shows as empty text instead of failing on replaceAll.
            holder.detail.setText(bank.getDetail() == null ? "" : bank.getDetail().replaceAll(" ","\n"));

        } catch (Exception e) {

        }
        return convertView;
    }

    public static class ViewHolder {
        TextView remarks;
        TextView detail;
    }
}
