/*
 * Supplies one image cell per home ad entry, inflating homeadimagesmenu_item only when the list
 * offers no view to reuse, and loads each entry's image URL with Glide.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bean.Homebean;
import com.bumptech.glide.Glide;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Home ad images: one image each. The caller handles the taps.
 */
public class HomeAdImagesMenuAdapter extends AbstractListAdapter<Homebean.DataBean.AdImagesBean> {

    /**
     * The Activity is kept apart from mContext so Glide can tie each load to this screen's
     * lifecycle.
     */
    Activity activity;

    public HomeAdImagesMenuAdapter(Activity context, List<Homebean.DataBean.AdImagesBean> list) {
        super(context, list);
        this.activity = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder as its tag, so findViewById and
        // AutoUtils.autoSize run only once per inflated view.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.homeadimagesmenu_item, parent, false);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        // An exception while reading the entry or starting the load is caught, and the view is
        // returned as it stands.
        try {
            Homebean.DataBean.AdImagesBean detail = mList.get(position);
            Glide.with(activity).load(detail.getImage()).into(holder.img);
        } catch (Exception e) {
        }
        return convertView;
    }

    public static class ViewHolder {
        ImageView img;
    }
}
