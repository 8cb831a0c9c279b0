/*
 * Lists meal entries with name, data and amount text. A row layout is inflated only when no
 * recycled view is offered, and its text views are cached in a ViewHolder held in the view's tag
 * so later binds skip the lookups.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.MealBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MerchantMealAdapter extends
        AbstractListAdapter<MealBean.DataBean> {
    Activity activity;

    public interface DoRefresh {
        void refresh();
    }

    public MerchantMealAdapter(Activity activity, List<MealBean.DataBean> list) {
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
                    R.layout.meal_item, parent, false);
            holder.name = (TextView) convertView
                    .findViewById(R.id.name);
            holder.data = (TextView) convertView.findViewById(R.id.data);
            holder.amount = (TextView) convertView.findViewById(R.id.amount);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        try {
            // Fetching the entry inside the try means an out-of-range position ends the bind
            // quietly and returns the view unchanged.
            final MealBean.DataBean meal = mList.get(position);
            holder.name.setText("" + meal.getName());
            holder.data.setText(""+ meal.getData());
            // Concatenation with an empty string turns the amount into text whatever its type, and
            // null becomes "null".
            holder.amount.setText(""+ meal.getAmount());
        } catch (Exception e) {
        }
        return convertView;
    }


    public static class ViewHolder {
        TextView name;
        TextView data;
        TextView amount;

    }


}
