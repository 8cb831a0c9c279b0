/*
 * Shows meal configuration rows with a name, a description and a select or unselect image, and
 * keeps one chosen position. The caller stores the choice with setSelectItem, and each getView
 * compares the row position against it to pick the image. Rows reuse inflated layouts through a
 * ViewHolder in the view tag.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.MealCfg;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MealCfgAdapter extends AbstractListAdapter<MealCfg.DataBean> {
    Activity activity;
    /**
     * Position of the chosen row; -1 matches no position, so a fresh adapter shows every row as
     * unselected.
     */
    private int selectItem = -1;

    public MealCfgAdapter(Activity activity, List<MealCfg.DataBean> list) {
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
                    R.layout.mealcfg_item, parent, false);
            holder.name = (TextView) convertView
                    .findViewById(R.id.name);
            holder.value = (TextView) convertView.findViewById(R.id.value);

            holder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        try {

            holder.name.setText(mList.get(position).getName());
            holder.value.setText(mList.get(position).getSetMealDesc());
            // Both branches set the image because a recycled row may still show the previous row's
            // mark.
            if (position == selectItem) {
                holder.img.setImageResource(R.drawable.select);
            } else {
                holder.img.setImageResource(R.drawable.unselect);
            }
        } catch (Exception e) {
        }
        return convertView;
    }


    public static class ViewHolder {
        TextView name;
        TextView value;
        ImageView img;

    }


    /**
     * Only stores the position; rows show the new image once they are bound again.
     */
    public void setSelectItem(int position) {
        selectItem = position;
    }

    public int getSelectItem() {
        return selectItem;
    }
}
