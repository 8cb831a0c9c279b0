/*
 * Lists payment methods as rows of text and icon and marks one chosen row with an orange border.
 * The choice is an index held by the adapter, set and read by the caller.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.HomeMenuBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 支付方式
 */
public class PayMethodAdapter extends AbstractListAdapter<HomeMenuBean> {
    Activity activity;
    /**
     * -1 matches no position, since positions start at 0, so no row is highlighted until
     * setSelectItem is called.
     */
    private int selectItem = -1;

    public PayMethodAdapter(Activity activity, List<HomeMenuBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.paymethod_item_layout, parent,false);
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            holder.icon = (ImageView) convertView.findViewById(androidx.media.R.id.icon);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.itemLayout);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        try {
            HomeMenuBean item = mList.get(position);
            // Each row takes its label from getType and its icon from the resource id returned by
            // getImgID.
            holder.textView.setText(item.getType());
            holder.icon.setImageResource(item.getImgID());
            // With selectItem 2, for example, row 2 gets the orange background and every other row
            // the black one; both branches set it, so a recycled row never keeps the old
            // highlight.
            if (position == selectItem) {
                holder.itemLayout.setBackgroundResource(R.drawable.bord_line_all_orange_white_20);
            } else {
                holder.itemLayout.setBackgroundResource(R.drawable.bord_line_all_black_white_10);
            }
        } catch (Exception e) {
        }
        return convertView;
    }

    public static class ViewHolder {
        LinearLayout itemLayout;
        TextView textView;
        ImageView icon;
    }
    /**
     * Only stores the index; a row changes the next time getView runs for it, so the caller must
     * trigger a redraw.
     */
    public void setSelectItem(int index){
        selectItem = index;
    }
    public int getSelectItem(){
        return selectItem;
    }

}
