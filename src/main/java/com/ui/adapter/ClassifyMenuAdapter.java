/*
 * Shows subcategories as rows with a name and an icon that Glide loads from each item's icon path.
 * Rows reuse a ViewHolder stored as the view's tag and are bound from mList.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.ClassifyBean;
import com.bumptech.glide.Glide;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ClassifyMenuAdapter extends AbstractListAdapter<ClassifyBean.DataBean.CategoriesBean.SubListBean> {

    Activity activity;

    public ClassifyMenuAdapter(Activity context, List<ClassifyBean.DataBean.CategoriesBean.SubListBean> list) {
        super(context, list);
        this.activity = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.classifymenu_item, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.avatorImg =(ImageView) convertView.findViewById(R.id.Img);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        try {
            final ClassifyBean.DataBean.CategoriesBean.SubListBean detail = mList.get(position);
            holder.name.setText(detail.getName());

            // Glide.with(activity) ties the load to the activity's lifecycle, and loading into a
            // recycled ImageView replaces any earlier request for that view, so a scrolled row
            // does not keep the previous item's icon.
            Glide.with(activity).load(detail.getIconPath()).into(holder.avatorImg);


        } catch (Exception e) {
        }
        return convertView;
    }

    /**
     * Callback with a single no-argument refresh method for an owner of the list to implement.
     */
    public interface DoRefresh {
        void refresh();
    }

    public static class ViewHolder {
        TextView name;
        ImageView avatorImg;
    }
}
