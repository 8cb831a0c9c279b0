/*
 * Turns a list of strings into popmenu_item rows, one string per row in the name TextView. The
 * name view is looked up once, when a row is inflated, and kept in a ViewHolder stored as the
 * row's tag. Recycled rows skip that lookup and just receive the string for their new position.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PopMenuAdapter extends AbstractListAdapter<String> {
    Activity activity;

    public PopMenuAdapter(Activity activity, List<String>
            list) {
        super(activity,list);
        this.activity=activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewholder;
        View nowView = convertView;
        if (convertView != null) {
            viewholder=(ViewHolder) convertView.getTag();
        } else {
            viewholder=new ViewHolder();
            nowView = LayoutInflater.from(mContext).inflate(R.layout.popmenu_item, parent, false);
            viewholder.name=(TextView) nowView.findViewById(R.id.name);
            nowView.setTag(viewholder);
            AutoUtils.autoSize(nowView);
        }
        // Any exception while reading or binding the item is caught, and the row is still
        // returned, keeping whatever text it had before.
        try {
            String name = mList.get(position);
            // The list string is used directly as the row text, with no prefix or formatting.
            viewholder.name.setText(name);
        } catch (Exception e) {}

        return nowView;
    }

    public interface DoRefresh{
        public void refresh();
    }

    public static class ViewHolder {
        TextView name;
        ImageView avatorImg;
    }

}
