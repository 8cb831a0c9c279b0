/*
 * Shows a category list in which each row is either a parent-name row with an icon or a plain text
 * row, depending on whether the item has fMccTxt. Rows reuse a ViewHolder stored as the view's
 * tag, and binding sets only the BankName text and the icon's visibility.
 */
package com.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.StatDirectMerchant;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ClassifyAdapter extends AbstractListAdapter<StatDirectMerchant.DataBean> {

    Activity activity;
    String tag;
    public ClassifyAdapter(Activity context, List<StatDirectMerchant.DataBean> list) {
        super(context, list);
        this.activity = context;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.classify_item, parent, false);
            holder.BankName =  (TextView) convertView.findViewById(R.id.BankName);
            holder.BankType = (TextView) convertView.findViewById(R.id.BankType);
            holder.BankCardNo = (TextView) convertView.findViewById(R.id.BankCardNo);
            holder.imgicon=(ImageView)convertView.findViewById(R.id.imgicon) ;
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        try {

            StatDirectMerchant.DataBean detail = mList.get(position);
            // TextUtils.isEmpty treats null and "" alike. For example, an item with fMccTxt "" and
            // parentName "X" shows "X" with the icon, while an item whose fMccTxt is "Y" hides the
            // icon and shows "Y".
            if(TextUtils.isEmpty(detail.getfMccTxt())){
                holder.BankName.setText(""+detail.getParentName());
                holder.imgicon.setVisibility(View.VISIBLE);
            }else{
                // The icon is hidden explicitly because a recycled row may still have it visible
                // from a parent-name item.
                holder.imgicon.setVisibility(View.GONE);
            holder.BankName.setText(""+detail.getfMccTxt());
            }

        }catch (Exception e){

        }
        return convertView;
    }

    public static class ViewHolder {
        TextView BankName;
        TextView BankType;
        TextView BankCardNo;
        ImageView imgicon;
    }
}
