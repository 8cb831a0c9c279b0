/*
 * Supplies one image cell per home block, inflating homeblockmenu_item only when no recycled view
 * is offered, and fills each cell from the block's image URL with Glide.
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
 * Home blocks: one image each. The caller handles the taps.
 */
public class HomeBlockMenuAdapter extends AbstractListAdapter<Homebean.DataBean.BlocksBean> {

    /**
     * Used as Glide's context, so each image load follows this Activity's lifecycle.
     */
    Activity activity;

    public HomeBlockMenuAdapter(Activity context, List<Homebean.DataBean.BlocksBean> list) {
        super(context, list);
        this.activity = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused view keeps its ViewHolder in its tag, which spares the inflate, the lookup and
        // the AutoUtils sizing on later binds.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.homeblockmenu_item, parent, false);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        // Binding errors are caught here, and the cell is still returned to the list.
        try {
            Homebean.DataBean.BlocksBean detail = mList.get(position);
            Glide.with(activity).load(detail.getImage()).into(holder.img);
        } catch (Exception e) {
        }
        return convertView;
    }

    public static class ViewHolder {
        ImageView img;
    }
}
