/*
 * Builds one cart section per store. Each row shows the store name and logo and hosts an inner
 * ListView whose adapter is a new ShopCarChildGoodsListAdapter over that store's products. After
 * the adapter is set, the inner list is passed to a height helper. Tapping a product asks
 * GoodsController for its detail and then opens ProductDetailActivity with the result. On each
 * bind a recycled row gets a fresh child adapter and a fresh click listener, so it only ever
 * refers to the store at its current position. Exceptions during binding are caught and the view
 * is returned.
 */
package com.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bean.GoodsBean;
import com.bean.ProductBean;
import com.bean.ShopCarDetailBean;
import com.bumptech.glide.Glide;
import com.http.controller.GoodsController;
import com.quaneza.assetapp.R;
import com.ui.module.home.goods.ProductDetailActivity;
import com.ui.util.CustomProgressDialog;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ShopCarGoodsListAdapter extends AbstractListAdapter<ShopCarDetailBean.DataBean.StoresBean> {
    /**
     * Used for Glide, as the context of the product-detail request, and to start the detail
     * activity.
     */
    Activity activity;

    public ShopCarGoodsListAdapter(Activity activity, List<ShopCarDetailBean.DataBean.StoresBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    public static class ViewHolder {
        TextView title;
        ImageView Img_icon;
        ListView GoodsGv;
        LinearLayout moreBn;
    }

    public interface SelectGoodsLister {
        public void finish(GoodsBean.DataBean.RowsBean obj);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.shopcarstore, parent, false);
            viewHolder.GoodsGv = view.findViewById(R.id.GoodsGv);
            viewHolder.Img_icon = view.findViewById(R.id.Img_icon);
            viewHolder.moreBn = view.findViewById(R.id.moreBn);
            viewHolder.title = view.findViewById(R.id.title);
            view.setTag(viewHolder);
            AutoUtils.autoSize(view);
        }
        try {
            final ShopCarDetailBean.DataBean.StoresBean detail = mList.get(position);
            viewHolder.title.setText(detail.getStoreName());
            Glide.with(activity).load(detail.getLogoUrl()).placeholder(R.drawable.sy_qrdd_dplogo).into(viewHolder.Img_icon);
            List<ShopCarDetailBean.DataBean.StoresBean.ProductsBean> Gl = detail.getProducts();
            // A new child adapter is created on every bind, so a recycled section shows the
            // products of the store now at this position and not those of the store it showed
            // before.
            ShopCarChildGoodsListAdapter adapter = new ShopCarChildGoodsListAdapter(activity, Gl);
            viewHolder.GoodsGv.setAdapter(adapter);
            // Called after setAdapter so the helper works on this store's product rows and not on
            // those of an earlier adapter.
            CustomProgressDialog.setListViewHeightBasedOnChildren(viewHolder.GoodsGv);
            viewHolder.GoodsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The inner click position indexes the same product list that backs the child
                    // adapter, so position 2 requests the third product's id. Because detail is
                    // final, the listener reads the store that was bound when it was created.
                    GoodsController.getProductDetail(activity, detail.getProducts().get(position).getId(), new GoodsController.CallBackDetail() {
                        @Override
                        public void Success(boolean istrue, ProductBean detail) {
                            // The detail screen opens only when the flag is true; otherwise
                            // nothing happens here. The ProductBean travels under the "object"
                            // key, and Intent.putExtra needs it to be Serializable or Parcelable.
                            if (istrue) {
                                Intent intent = new Intent(activity, ProductDetailActivity.class);
                                intent.putExtra("object", detail);
                                activity.startActivity(intent);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
        }
        return view;
    }
}
