/*
 * Shows a list of strings as selectable grid cells in refound_grid_item. The string itself is the
 * cell text, and a cell whose string equals "1000" also shows secondLayout. The position stored in
 * selectItem gets the orange-bordered background with #ff4544 text, while every other cell gets a
 * white border and #666666 text. The selection is set by callers through setSelectItem.
 */
package com.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class RefundTypeAdapter extends AbstractListAdapter<String> {
    Activity activity;

    public RefundTypeAdapter(Activity activity, List<String>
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
            nowView = LayoutInflater.from(mContext).inflate(R.layout.refound_grid_item, parent, false);
            viewholder.item_RadioText=(TextView) nowView.findViewById(R.id.item_RadioText);
            viewholder.secondTv=(TextView) nowView.findViewById(R.id.secondTv);
            viewholder.bglayout=(LinearLayout) nowView.findViewById(R.id.bglayout);
            viewholder.secondLayout=(LinearLayout) nowView.findViewById(R.id.secondLayout);
            nowView.setTag(viewholder);
            AutoUtils.autoSize(nowView);
        }
        try {
            viewholder.item_RadioText.setText(mList.get(position));
            // String equality is used, so "1000" matches but "1000.0" or " 1000" do not. A null
            // entry throws inside the try. The catch then skips the remaining styling for that
            // cell.
            if(mList.get(position).equals("1000")){
                viewholder.secondLayout.setVisibility(View.VISIBLE);
            }else{
                // GONE is set for every non-matching string because recycled cells may still show
                // secondLayout from the "1000" cell.
                viewholder.secondLayout.setVisibility(View.GONE);
            }

            // Both branches restyle the cell, so no highlight is left over from the position a
            // recycled view held before.
            if(position==selectItem){
                viewholder.bglayout.setBackgroundResource(R.drawable.bord_line_all_orange_white_20);
                viewholder.item_RadioText.setTextColor(Color.parseColor("#ff4544"));
            }else{
                viewholder.item_RadioText.setTextColor(Color.parseColor("#666666"));
                viewholder.bglayout.setBackgroundResource(R.drawable.bord_line_all_white);
            }
        } catch (Exception e) {}

        return nowView;
    }


    public static class ViewHolder {
        TextView item_RadioText,secondTv;
        LinearLayout bglayout,secondLayout;
    }

    /**
     * -1 matches no position, so no cell is highlighted until setSelectItem is called.
     */
    private int selectItem=-1;

    public void setSelectItem(int pos){
        selectItem=pos;
    }
    public int getSelectItem(){
        return selectItem;
    }
}
