/*
 * Shows saved delivery addresses as rows of consignee, phone and address, marks the default one,
 * and gives each row an edit button that opens the address editor for that entry. getView reuses
 * recycled rows through a ViewHolder stored as the view's tag and binds each row from mList.
 */
package com.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.AddressInfo;
import com.quaneza.assetapp.R;
import com.ui.module.home.order.address.NewAddressActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AddressListAdapter extends AbstractListAdapter<AddressInfo.DataBean.ListBean> {

    Activity activity;

    public AddressListAdapter(Activity context, List<AddressInfo.DataBean.ListBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.address_item, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);

            holder.phone = (TextView) convertView.findViewById(R.id.phone);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.defaultTv = (TextView) convertView.findViewById(R.id.defaultTv);
            holder.editBn = (ImageView) convertView.findViewById(R.id.editBn);
            convertView.setTag(holder);
            // Scaling runs once, when the row is first inflated; recycled rows already carry it.
            AutoUtils.autoSize(convertView);
        }
        try {
            final AddressInfo.DataBean.ListBean detail = mList.get(position);
            holder.name.setText(detail.getConsignee());
            holder.phone.setText(detail.getMobile());
            holder.address.setText(detail.getAddress());
            if(detail.isIsDefault()){
                holder.defaultTv.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the label's space, so the row layout does not
                // shift between default and other addresses.
                holder.defaultTv.setVisibility(View.INVISIBLE);
            }

            // The listener is set on every bind because the row may be recycled and must capture
            // this position's address.
            holder.editBn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(activity, NewAddressActivity.class);
                    // The id is sent as a string, so an id of 12 arrives as "12".
                    intent.putExtra("id","" +detail.getId());
                    activity.startActivity(intent);
                }
            });

        } catch (Exception e) {
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView name;
        TextView phone;
        TextView address;
        TextView defaultTv;
        ImageView editBn;

    }
}
