/*
 * Renders a ranked list from yesterday's transaction beans, filling a rank number and three text
 * fields per row. getView reuses or inflates the row through the cached ViewHolder, then binds the
 * bean at that position, ignoring any exception.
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

public class YesDataTopAdapter extends AbstractListAdapter<MerchantDataMonthTopBean.DataBean.YesterdayTranseBean> {
    Activity activity;

    public YesDataTopAdapter(Activity context, List<MerchantDataMonthTopBean.DataBean.YesterdayTranseBean> recyclerBeanList ){
        super(context, recyclerBeanList);
        activity = context;
    }

    public static class ViewHolder {
        TextView num;
        TextView name;
        TextView total;
        TextView registerNum;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView != null){
            holder = (ViewHolder)convertView.getTag();
        }else{
            holder = new ViewHolder();
            // Uses the shared teamtop_item row layout, so the view ids follow that layout's names.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.teamtop_item,parent,false);
            holder.num = (TextView)convertView.findViewById(R.id.num);
            holder.name = (TextView)convertView.findViewById(R.id.name);
            holder.total = (TextView)convertView.findViewById(R.id.total);
            holder.registerNum = (TextView)convertView.findViewById(R.id.registerNum);

            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }

        try {
            // 绑定数据
            MerchantDataMonthTopBean.DataBean.YesterdayTranseBean theBean = mList.get(position);

            // Rank is 1-based: position 0 shows "1", position 4 shows "5".
            holder.num.setText(""+(position+1));
            // Prefixing "" turns each value into text, and a null getter result is shown as
            // "null".
            holder.name.setText(""+theBean.getCode());
            holder.total.setText(""+theBean.getName());
            holder.registerNum.setText(""+theBean.getTotal());

        }catch(Exception e){}

        return convertView;
    }

    /**
     * Callback with a single refresh method; nothing in this adapter calls it.
     */
    public interface DoRefresh{
        public void refresh();
    }
}
