/*
 * Shows a ranked table of team rows with rank, name, total and register count. Each getView
 * inflates the row layout once, caches its four text views in a ViewHolder stored in the tag, then
 * writes the values of the entry at that position.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.MerchantDataMonthTopBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MerchantDataMonthTopAdapter extends
        AbstractListAdapter<MerchantDataMonthTopBean.DataBean.TearmTopBean> {
    Activity activity;

    public interface DoRefresh {
        void refresh();
    }

    public MerchantDataMonthTopAdapter(Activity activity, List<MerchantDataMonthTopBean.DataBean.TearmTopBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.teamtop2_item, parent, false);
            holder.name = (TextView) convertView
                    .findViewById(R.id.name);
            holder.num = (TextView) convertView.findViewById(R.id.num);
            holder.total = (TextView) convertView.findViewById(R.id.total);
            holder.registerNum = (TextView) convertView.findViewById(R.id.registerNum);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        // Any exception here leaves the row showing whatever it had before, including a recycled
        // row's old values.
        try {
            final MerchantDataMonthTopBean.DataBean.TearmTopBean topRow = mList.get(position);
            // The rank is the 1-based list position, so the order of the list sets the ranking:
            // position 0 shows 1 and position 4 shows 5.
            holder.num.setText(""
                    + (position + 1));
            // Prefixing with an empty string turns numbers into text and a null value into "null".
            holder.name.setText("" + topRow.getName());
            holder.total.setText(""+ topRow.getTotal());
            holder.registerNum.setText(""+ topRow.getRegisterNum());
        } catch (Exception e) {
        }
        return convertView;
    }


    public static class ViewHolder {
        TextView name;
        TextView num;
        TextView total;
        TextView registerNum;

    }


}
