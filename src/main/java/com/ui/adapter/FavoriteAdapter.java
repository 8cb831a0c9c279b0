/*
 * Binds favorite items into recycled rows through a cached holder. Each row shows the item's name,
 * its price with a yen sign in the Time view, and its image loaded through Glide with a default
 * placeholder and no animation.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.FavoriteBean;
import com.bumptech.glide.Glide;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class FavoriteAdapter extends AbstractListAdapter<FavoriteBean.DataBean.ListBean> {
    Activity activity;
    public FavoriteAdapter(Activity activity, List<FavoriteBean.DataBean.ListBean> list) {
        super(activity, list);
        this.activity=activity;
    }

    String tag;
    public void setTag(String tag){
        this.tag=tag;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();

        } else {
            holder = new ViewHolder();
            // Inflates against parent without attaching, so the list's layout params apply and the
            // list adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.favorite_item, parent, false);
            holder.Name = (TextView) convertView.findViewById(R.id.Name);
            holder.Time=(TextView) convertView.findViewById(R.id.Time);
            holder.img=(ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        try {
            FavoriteBean.DataBean.ListBean detail = mList.get(position);
            holder.Name.setText(detail.getName());
            holder.Time.setText("¥"+detail.getPrice());
            String src=detail.getImage();
            // dontAnimate skips Glide's transition, so a recycled row switches image without a
            // fade. The placeholder shows until the load finishes.
            Glide.with(activity).load(src).dontAnimate().placeholder(R.drawable.defaultimg).into(holder.img);

        } catch (Exception e) {

        }
        return convertView;
    }

    /**
     * Cached child views, stored in each row's tag.
     */
    public static class ViewHolder {
        ImageView img;
        TextView Name, Time,SalePrice;
    }
}
