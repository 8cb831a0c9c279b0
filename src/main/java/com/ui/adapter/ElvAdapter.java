/*
 * Shows a shopping cart as an expandable list whose groups are stores and whose children are cart
 * products, with check boxes at both levels kept consistent. Group and child clicks update the
 * beans' checked flags, recompute whether all groups are checked, and push that and fresh totals
 * to the hosting activity, which must be a ShopCarActivity, before rebinding through
 * notifyDataSetChanged. Quantity changes and server deletions go through the cart update call; on
 * success the adapter either updates the bean locally or asks the RefreshOp callback to reload.
 * compute walks only checked products to produce price, count and a comma-joined id list.
 */
package com.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.PriceAndCount;
import com.bean.ProductBean;
import com.bean.ShopCarBean;
import com.bumptech.glide.Glide;
import com.http.controller.GoodsController;
import com.http.controller.OtherController;
import com.quaneza.assetapp.R;
import com.ui.module.home.ShopCarActivity;
import com.ui.module.home.goods.ProductDetailActivity;
import com.ui.util.CustomProgressDialog;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ElvAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater inflater;
    private Activity context;
    /**
     * Held by reference as passed in, so the local delete button's removals change the caller's
     * list directly.
     */
    private List<ShopCarBean.DataBean.ListBean> group_list;
    /**
     * Called when the cart must be reloaded: after a server-side delete, or when a decrement
     * brings a count to one or less.
     */
    private RefreshOp refreshOp;
    public ElvAdapter(Activity context, List<ShopCarBean.DataBean.ListBean> list, RefreshOp refreshOp) {
        this.context = context;
        this.group_list = list;
        this.refreshOp = refreshOp;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getGroupCount() {
        return group_list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return group_list.get(groupPosition).getProducts().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group_list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return group_list.get(groupPosition).getProducts().get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds returns false, so the list view does not rely on
     * ids surviving data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Uses the same tag-cached holder pattern as child rows. Inflating with a null root means
        // the layout's root params are not resolved against the list.
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.elv_group, null);
            holder = new GroupViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.tvGroup);
            holder.Img_icon = (ImageView) convertView.findViewById(R.id.Img_icon);
            holder.cbGroup = (CheckBox) convertView.findViewById(R.id.cbGroup);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        final ShopCarBean.DataBean.ListBean dataBean=group_list.get(groupPosition);
        holder.tv.setText(dataBean.getStoreName());
        // The store logo loads asynchronously, with a placeholder drawable shown until the image
        // arrives.
        Glide.with(context).load(dataBean.getLogoUrl()).placeholder(R.drawable.sy_qrdd_dplogo).into(holder.Img_icon);
        // Check state comes from the bean, not the view, so a recycled row shows its own store's
        // state.
        holder.cbGroup.setChecked(dataBean.isChecked());

        final GroupViewHolder finalHolder = holder;
        holder.cbGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBean.setChecked(finalHolder.cbGroup.isChecked());
                // Copies the store's new state to all its products before the select-all and total
                // recomputations, so both see the updated flags. The cast requires the host
                // activity to be a ShopCarActivity.
                setChildrenCb(groupPosition, finalHolder.cbGroup.isChecked());
                ((ShopCarActivity) context).setAllChecked(isAllGroupCbChecked());
                setPriceAndCount();
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition,  final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.elv_child, null);
            holder = new ChildViewHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvSubhead = (TextView) convertView.findViewById(R.id.tvSubhead);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            holder.cbChild = (CheckBox) convertView.findViewById(R.id.cbChild);
            holder.btDel = (Button) convertView.findViewById(R.id.btDel);
            holder.tvNum=(TextView)convertView.findViewById(R.id.tvNum);
            holder.ivDel=(ImageView)convertView.findViewById(R.id.ivDel);
            holder.deleteBn=(ImageView)convertView.findViewById(R.id.deleteBn);
            holder.ivAdd=(ImageView)convertView.findViewById(R.id.ivAdd);
            holder.itemLayout=(LinearLayout)convertView.findViewById(R.id.itemLayout);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Captured as final so every listener below acts on the bean this row was bound to.
        final ShopCarBean.DataBean.ListBean.ProductsBean listBean=group_list.get(groupPosition).getProducts().get(
                childPosition);

        String src = listBean.getProductImage();
        Glide.with(context).load(src).into(holder.iv);
        holder.tvTitle.setText(listBean.getProductName());

       holder.cbChild.setChecked( group_list.get(groupPosition).getProducts().get(
                childPosition).isChecked());
        if (!TextUtils.isEmpty(listBean.getProductSpec())) {
            holder.tvSubhead.setText( listBean.getProductSpec());
            holder.tvSubhead.setVisibility(View.VISIBLE);
        } else {
            holder.tvSubhead.setVisibility(View.GONE);
        }

        // The quantity is turned into text by concatenation, because setText with a bare int would
        // be read as a resource id.
        holder.tvPrice.setText("￥" + listBean.getSalePrice());
        holder.tvNum.setText(""+listBean.getBuyNum());
        final ChildViewHolder finalHolder = holder;
        // Updates the product's bean, then marks the store checked only when every product in it
        // is checked. Checking the last unchecked product of three checks the store; unchecking
        // any one product unchecks it.
        holder.cbChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listBean.setChecked( finalHolder.cbChild.isChecked());
                group_list.get(groupPosition).setChecked(isAllChildCbChecked(groupPosition));
                ((ShopCarActivity) context).setAllChecked(isAllGroupCbChecked());
                setPriceAndCount();
                notifyDataSetChanged();
            }
        });

        // Fetches product detail first and opens the detail screen only when the fetch reports
        // success, passing the fetched bean as the "object" extra.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsController.getProductDetail(context, listBean.getProductId(), new GoodsController.CallBackDetail() {
                    @Override
                    public void Success(boolean flag, ProductBean mproductBean) {
                        if (flag){
                            Intent intent=new Intent(context,ProductDetailActivity.class);
                            intent.putExtra("object",mproductBean);
                            context.startActivity(intent);
                        }
                    }
                });
            }
        });
        // Asks for confirmation, then sets the cart quantity to "0" through the update call. The
        // local list is not edited here; a successful call triggers a full reload through
        // refreshOp instead.
        holder.deleteBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomProgressDialog.showDeleteDialog(context, "是否删除该商品", new CustomProgressDialog.ResultSignCallback() {
                    @Override
                    public void callback(boolean isSign, String ResultText) {
                        if (isSign){
                            OtherController.updatecart(context, listBean.getId(), "0", new OtherController.CallBack() {
                                @Override
                                public void Success(boolean flag) {
                                    if (flag){
                                        refreshOp.refreshData();
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new count is computed before the call but stored only after the server
                // accepts it, so 2 becomes 3 only on success. A failed call leaves the shown
                // quantity and totals unchanged.
                final int num= listBean.getBuyNum() + 1;
                OtherController.updatecart(context, listBean.getId(), num + "", new OtherController.CallBack() {
                    @Override
                    public void Success(boolean flag) {
                        if (flag){
                            listBean.setBuyNum(num);
                            setPriceAndCount();
                            notifyDataSetChanged();
                        }
                    }
                });

            }
        });
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The requested count is one less, floored at 0: 3 asks for 2, and 1 asks for 0.
                int num= listBean.getBuyNum();
                if (num>1){
                    num-=1;
                }else {
                    num=0;
                }
                OtherController.updatecart(context, listBean.getId(), num + "", new OtherController.CallBack() {
                    @Override
                    public void Success(boolean flag) {
                        if (flag){
                            // On success the stored count drops by one and totals refresh. When
                            // the new count is one or less, the whole cart is also reloaded
                            // through refreshOp.
                            int num= listBean.getBuyNum()-1;
                            listBean.setBuyNum(num);
                            setPriceAndCount();
                            notifyDataSetChanged();
                            if (num<=1){
                                refreshOp.refreshData();
                            }
                        }
                    }
                });


            }
        });
        // Removes the product locally at its bind-time position and drops the store when it
        // becomes empty. Totals and select-all state are then recomputed without any server call.
        holder.btDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ShopCarBean.DataBean.ListBean.ProductsBean> childs = group_list.get(groupPosition).getProducts();
                if (childs.size() > 0) {
                    childs.remove(childPosition);
                }
                // drop the group once its last product is gone
                if (childs.size() == 0) {
                    group_list.remove(groupPosition);
                }
                setPriceAndCount();
                ((ShopCarActivity) context).setAllChecked(isAllGroupCbChecked());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Children are not selectable as list items; their taps are handled by the itemLayout listener
     * instead.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Sets every product of one store to the given state; the store's own flag is set by the
     * caller.
     */
    private void setChildrenCb(int groupPosition, boolean isChecked) {
        List<ShopCarBean.DataBean.ListBean.ProductsBean> childs = group_list.get(groupPosition).getProducts();
        for (int i = 0; i < childs.size(); i++) {
            childs.get(i).setChecked(isChecked);
        }
    }

    /**
     * An empty cart counts as not all checked, so the select-all box clears when the last store is
     * removed.
     */
    private boolean isAllGroupCbChecked() {
        if (group_list.size() == 0) {
            return false;
        }

        for (int i = 0; i < group_list.size(); i++) {
            if (!group_list.get(i).isChecked()) {

                return false;
            }
        }
        return true;
    }

    /**
     * Checks or unchecks every store and product, then refreshes totals and the list; AllOrNone
     * does the same through setChildrenCb.
     */
    public void setAllGroupCbChecked(boolean isChecked) {
        for (int i = 0; i < group_list.size(); i++) {
            group_list.get(i).setChecked(isChecked);

            List<ShopCarBean.DataBean.ListBean.ProductsBean> childList = group_list.get(i).getProducts();
            for (int j = 0; j < childList.size(); j++) {
                childList.get(j).setChecked(isChecked);
            }
        }
        setPriceAndCount();
        notifyDataSetChanged();
    }

    /**
     * A store with no products counts as all checked, since the loop finds nothing unchecked.
     */
    private boolean isAllChildCbChecked(int groupPosition) {
        List<ShopCarBean.DataBean.ListBean.ProductsBean> childs = group_list.get(groupPosition).getProducts();
        for (int i = 0; i < childs.size(); i++) {
            if (!childs.get(i).isChecked()) {

                return false;
            }
        }
        return true;
    }

    public void AllOrNone(boolean isOrNone) {
        for (int i = 0; i < group_list.size(); i++) {
            group_list.get(i).setChecked(isOrNone);
            setChildrenCb(i, isOrNone);
        }

        setPriceAndCount();
        notifyDataSetChanged();
    }

    /**
     * Pushes the recomputed totals to the host activity; like the check box handlers, this cast
     * requires a ShopCarActivity.
     */
    private void setPriceAndCount() {
        PriceAndCount pc = compute();
        ((ShopCarActivity) context).setPriceAndCount(pc);

    }

    /**
     * Sums sale price times quantity, and the quantities, of checked products only, and joins
     * their cart ids with commas. For checked products priced 2.5 x2 and 10 x1 with ids 7 and 9,
     * it returns 15.0, 3 and "7,9".
     */
    private PriceAndCount compute() {
        StringBuffer cartIds=new StringBuffer();
        double tprice = 0.00;
        int tCount = 0;
        for (int i = 0; i < group_list.size(); i++) {
            List<ShopCarBean.DataBean.ListBean.ProductsBean> childs = group_list.get(i).getProducts();
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).isChecked()) {
                    tprice += childs.get(j).getSalePrice() * (childs.get(
                            j).getBuyNum());
                    tCount += (childs.get(j).getBuyNum());
                    cartIds.append(childs.get(j).getId()+",");
                  }
            }
        }
        String str=cartIds.toString();
        // The trailing comma is cut only when something was appended, so an empty selection yields
        // an empty id string instead of an index error.
        if (!TextUtils.isEmpty(str)){
                str=str.substring(0, str.length() - 1);
        }
        return new PriceAndCount(tprice, tCount,str);
    }

    class GroupViewHolder {
        TextView tv;
        ImageView Img_icon;
        CheckBox cbGroup;
    }

    class ChildViewHolder {
        ImageView iv;
        TextView tvTitle, tvSubhead, tvPrice,tvNum;
        CheckBox cbChild;
        Button btDel;
        ImageView ivAdd,ivDel,deleteBn;
        LinearLayout itemLayout;
    }

    /**
     * Implemented by the host to reload the cart after server-side changes.
     */
    public interface RefreshOp{
        void refreshData();
    }
}
