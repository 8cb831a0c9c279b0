/*
 * Supplies one nav button cell per entry, with the entry's title as text and its image URL loaded
 * by Glide, inflating homemenu_item only when no view is recycled.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.Homebean;
import com.bumptech.glide.Glide;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Home nav buttons: an icon and a title each. The caller handles the taps.
 */
public class HomeMenuAdapter extends AbstractListAdapter<Homebean.DataBean.NavBtnsBean> {

    /**
     * Passed to Glide so image loads are bound to this Activity's lifecycle.
     */
    Activity activity;

    public HomeMenuAdapter(Activity context, List<Homebean.DataBean.NavBtnsBean> list) {
        super(context, list);
        this.activity = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled cell carries its ViewHolder as its tag, so the lookups and AutoUtils sizing
        // run only for newly inflated cells.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.homemenu_item, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        // Title and image are set for each bind, so a reused cell never keeps another button's
        // text. Any exception is caught and the cell is returned anyway.
        try {
            Homebean.DataBean.NavBtnsBean detail = mList.get(position);
            holder.name.setText(detail.getTitle());
            Glide.with(activity).load(detail.getImage()).into(holder.img);
        } catch (Exception e) {
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView name;
        ImageView img;
    }
}
