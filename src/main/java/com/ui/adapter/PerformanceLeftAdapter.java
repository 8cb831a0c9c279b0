/*
 * Lists categories as text rows in which one position is marked as selected. The selected row gets
 * mainbtncolor text and a visible line image, and every other row gets black text and an invisible
 * line. Callers pick the row with setSelectItem, which only stores the index. Rows already on
 * screen keep their old look until getView runs for them again. Rows are recycled through a
 * ViewHolder kept in each view's tag.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.ClassifyBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PerformanceLeftAdapter extends AbstractListAdapter<ClassifyBean.DataBean.CategoriesBean> {
    Activity activity;

    public PerformanceLeftAdapter(Activity activity, List<ClassifyBean.DataBean.CategoriesBean>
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
            nowView = LayoutInflater.from(mContext).inflate(R.layout.performance_item_layout, parent, false);
            viewholder.textView=(TextView) nowView.findViewById(R.id.textView);
            viewholder.line=(ImageView) nowView.findViewById(R.id.line);
            nowView.setTag(viewholder);
            AutoUtils.autoSize(nowView);
        }
        try {
            ClassifyBean.DataBean.CategoriesBean category = mList.get(position);
            viewholder.textView.setText(category.getName());
            // Both branches set the colour and the line visibility, because a recycled row may
            // still show how an earlier selected position looked.
            if(position==selectItem){
                viewholder.textView.setTextColor(mContext.getResources().getColor(R.color.mainbtncolor));
                viewholder.line.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the line's space in the layout, unlike GONE, so the text does
                // not shift when the selection moves.
                viewholder.line.setVisibility(View.INVISIBLE);
                viewholder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        } catch (Exception e) {
        }

        return nowView;
    }


    public static class ViewHolder {
        TextView textView;
        ImageView line;
    }

    /**
     * -1 matches no position, so no row is highlighted until setSelectItem is called.
     */
    private int selectItem=-1;

    /**
     * There is no range check; an index outside the list simply highlights no row.
     */
    public void setSelectItem(int pos){
        selectItem=pos;
    }
    public int getSelectItem(){
        return selectItem;
    }
}
