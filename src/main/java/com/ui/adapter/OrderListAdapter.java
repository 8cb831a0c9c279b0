/*
 * Binds each order to a row showing the store, a nested grid of its products, the total and a
 * state label, and connects the row's buttons to order actions. getView first reuses or inflates
 * the row and caches its views in a ViewHolder. It then sets the texts, picks the action layout
 * from the order state, lets a refund state of 2 override that choice, and attaches listeners tied
 * to this row's order. Cancel and confirm go through GoodsController and, on success, call the
 * host's RefreshData so the list can reload. Pay, detail, shop and customer-service actions start
 * activities with the order number or store fields as extras.
 */
package com.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.OrderListBean;
import com.bean.ProductBean;
import com.bumptech.glide.Glide;
import com.http.controller.GoodsController;
import com.quaneza.assetapp.R;
import com.ui.module.home.goods.ProductDetailActivity;
import com.ui.module.home.goods.ShopHomeActivity;
import com.ui.module.home.order.OrderCustomerServiceActivity;
import com.ui.module.home.order.OrderDetailActivity;
import com.ui.module.home.order.OrderPayActivity;
import com.ui.util.ToathUtil;
import com.ui.view.MyGridView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Each row is one OrderListBean.DataBean.ListBean from the list handed to the base class.
 */
public class OrderListAdapter extends AbstractListAdapter<OrderListBean.DataBean.ListBean> {

    /**
     * Host activity used for Glide loads, for every intent started from a row and for each
     * GoodsController call.
     */
    Activity activity;
    /**
     * Called only after a cancel or confirm call reports success, so the host can reload the
     * orders; a failed call changes nothing on screen.
     */
    RefreshData refreshData;


    /**
     * Implemented by the host to reload its order list once a cancel or confirm action has
     * succeeded.
     */
    public interface RefreshData {
        void refresh();
    }

    public OrderListAdapter(Activity activity, List<OrderListBean.DataBean.ListBean> list, RefreshData refreshData) {
        super(activity, list);
        this.activity = activity;
        this.refreshData = refreshData;
    }


    /**
     * Builds or reuses one order row, then binds texts, images, the nested product grid, state
     * visibility and every click listener for the order at this position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as tag, so the view lookups are skipped;
        // this needs every convertView to have been inflated by this method.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.orderlist_item, parent, false);
            holder.GoodsGv = (MyGridView) convertView.findViewById(R.id.GoodsGv);
            holder.Img_icon = (ImageView) convertView.findViewById(R.id.Img_icon);
            holder.title = (TextView) convertView.findViewById(androidx.media.R.id.title);
            holder.StateName = (TextView) convertView.findViewById(R.id.StateName);
            holder.SumPrice = (TextView) convertView.findViewById(R.id.SumPrice);
            holder.DFKStateLayout = (LinearLayout) convertView.findViewById(R.id.DFKStateLayout);
            holder.DFHStateLayout = (LinearLayout) convertView.findViewById(R.id.DFHStateLayout);
            holder.DSHStateLayout = (LinearLayout) convertView.findViewById(R.id.DSHStateLayout);
            holder.YWCStateLayout = (LinearLayout) convertView.findViewById(R.id.YWCStateLayout);
            holder.TKSQZStateLayout = (LinearLayout) convertView.findViewById(R.id.TKSQZStateLayout);
            holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.titleLayout);
            holder.cancleOrder1Bn = (Button) convertView.findViewById(R.id.cancleOrder1Bn);
            holder.cancleOrder2Bn = (Button) convertView.findViewById(R.id.cancleOrder2Bn);
            holder.cancleOrder3Bn = (Button) convertView.findViewById(R.id.cancleOrder3Bn);
            holder.GotoPayBn = (Button) convertView.findViewById(R.id.GotoPayBn);
            holder.OnceMoreBn = (Button) convertView.findViewById(R.id.OnceMoreBn);
            holder.SureOrderBn = (Button) convertView.findViewById(R.id.SureOrderBn);
            holder.CustomerServiceBn = (Button) convertView.findViewById(R.id.CustomerServiceBn);
            convertView.setTag(holder);
            // Runs only for newly inflated rows; recycled rows were sized when first created.
            AutoUtils.autoSize(convertView);
        }
        // If any step below throws, the remaining steps are skipped and the row is returned with
        // whatever was set before the throw.
        try {
            // Declared final so the listeners below capture this position's order; because each
            // bind replaces every listener, a recycled row never acts on the order it showed
            // before.
            final OrderListBean.DataBean.ListBean detail = mList.get(position);
            holder.title.setText(detail.getStoreName());
            // The label is the fixed prefix followed by whatever getPayPrice returns, joined by
            // string concatenation.
            holder.SumPrice.setText("合计：¥" + detail.getPayPrice());
            // The store logo loads asynchronously into the row's icon, with sy_qrdd_dplogo shown
            // until it arrives.
            Glide.with(activity).load(detail.getLogoUrl()).placeholder(R.drawable.sy_qrdd_dplogo).into(holder.Img_icon);

            List<OrderListBean.DataBean.ListBean.ProductsBean> products = detail.getProducts();

            // A fresh child adapter is built on every bind, so the grid always shows this order's
            // products and never those of the row's previous order.
            OrderListChildAdapter adapter = new OrderListChildAdapter(activity, products);
            holder.GoodsGv.setAdapter(adapter);
            // A tap on any product cell opens the detail page of the whole order, keyed by its
            // number, not a product page.
            holder.GoodsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(activity, OrderDetailActivity.class);
                    intent.putExtra("No", detail.getNo());
                    activity.startActivity(intent);
                }
            });

            // Each listed state shows at most one action layout and hides the others. States not
            // listed, such as 2 or 5, clear the label and hide all five layouts, so the row never
            // keeps the previous order's values.
            switch (detail.getState()) {
                case 0:  //0=待付款
                    holder.StateName.setText("待付款");
                    holder.DFKStateLayout.setVisibility(View.VISIBLE);
                    holder.DFHStateLayout.setVisibility(View.GONE);
                    holder.DSHStateLayout.setVisibility(View.GONE);
                    holder.YWCStateLayout.setVisibility(View.GONE);
                    holder.TKSQZStateLayout.setVisibility(View.GONE);
                    break;
                case 1: //1=待发货
                    holder.StateName.setText("待发货");
                    holder.DFKStateLayout.setVisibility(View.GONE);
                    holder.DFHStateLayout.setVisibility(View.VISIBLE);
                    holder.DSHStateLayout.setVisibility(View.GONE);
                    holder.YWCStateLayout.setVisibility(View.GONE);
                    holder.TKSQZStateLayout.setVisibility(View.GONE);
                    break;
                case 3://3=待收货
                    holder.StateName.setText("待收货");
                    holder.DFKStateLayout.setVisibility(View.GONE);
                    holder.DFHStateLayout.setVisibility(View.GONE);
                    holder.DSHStateLayout.setVisibility(View.VISIBLE);
                    holder.YWCStateLayout.setVisibility(View.GONE);
                    holder.TKSQZStateLayout.setVisibility(View.GONE);
                    break;
                case 4://4=已完成
                    holder.StateName.setText("已完成");
                    holder.DFKStateLayout.setVisibility(View.GONE);
                    holder.DFHStateLayout.setVisibility(View.GONE);
                    holder.DSHStateLayout.setVisibility(View.GONE);
                    holder.YWCStateLayout.setVisibility(View.VISIBLE);
                    holder.TKSQZStateLayout.setVisibility(View.GONE);
                    break;
                case 6: //6=买家关闭交易
                    holder.StateName.setText("买家关闭交易");
                    holder.DFKStateLayout.setVisibility(View.GONE);
                    holder.DFHStateLayout.setVisibility(View.GONE);
                    holder.DSHStateLayout.setVisibility(View.GONE);
                    holder.YWCStateLayout.setVisibility(View.GONE);
                    holder.TKSQZStateLayout.setVisibility(View.GONE);
                    break;
                case 7://7=平台关闭交易
                    holder.StateName.setText("平台关闭交易");
                    holder.DFKStateLayout.setVisibility(View.GONE);
                    holder.DFHStateLayout.setVisibility(View.GONE);
                    holder.DSHStateLayout.setVisibility(View.GONE);
                    holder.YWCStateLayout.setVisibility(View.GONE);
                    holder.TKSQZStateLayout.setVisibility(View.GONE);
                    break;
                case 8: //8=退款成功
                    holder.StateName.setText("退款成功");
                    holder.DFKStateLayout.setVisibility(View.GONE);
                    holder.DFHStateLayout.setVisibility(View.GONE);
                    holder.DSHStateLayout.setVisibility(View.GONE);
                    holder.YWCStateLayout.setVisibility(View.GONE);
                    holder.TKSQZStateLayout.setVisibility(View.GONE);
                    break;
                case 9://9=超时取消订单
                    holder.StateName.setText("超时取消订单");
                    holder.DFKStateLayout.setVisibility(View.GONE);
                    holder.DFHStateLayout.setVisibility(View.GONE);
                    holder.DSHStateLayout.setVisibility(View.GONE);
                    holder.YWCStateLayout.setVisibility(View.GONE);
                    holder.TKSQZStateLayout.setVisibility(View.GONE);
                    break;
                case 20://20=退款申请中
                    holder.StateName.setText("退款申请中");
                    holder.DFKStateLayout.setVisibility(View.GONE);
                    holder.DFHStateLayout.setVisibility(View.GONE);
                    holder.DSHStateLayout.setVisibility(View.GONE);
                    holder.YWCStateLayout.setVisibility(View.GONE);
                    holder.TKSQZStateLayout.setVisibility(View.GONE);
                    break;
                default:
                    holder.StateName.setText("");
                    holder.DFKStateLayout.setVisibility(View.GONE);
                    holder.DFHStateLayout.setVisibility(View.GONE);
                    holder.DSHStateLayout.setVisibility(View.GONE);
                    holder.YWCStateLayout.setVisibility(View.GONE);
                    holder.TKSQZStateLayout.setVisibility(View.GONE);
                    break;
            }

            // Tapping the store header opens the store's home page with its id, name and logo URL.
            holder.titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null or empty store id shows a toast and opens nothing.
                    if (TextUtils.isEmpty(detail.getStoreId())) {
                        ToathUtil.ToathShow(activity, "该商家未设置店铺信息");
                    } else {
                        Intent intent = new Intent(activity, ShopHomeActivity.class);
                        // The "" + prefix turns each value into a String; a null store name, for
                        // example, is sent as "null".
                        intent.putExtra("Id", "" + detail.getStoreId());
                        intent.putExtra("StoreName", "" + detail.getStoreName());
                        intent.putExtra("LogoUrl", "" + detail.getLogoUrl());
                        activity.startActivity(intent);
                    }
                }
            });

            // Set to hidden on every bind, whatever the order state.
            holder.OnceMoreBn.setVisibility(View.GONE);

            holder.OnceMoreBn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks up the first product of the order and opens its detail page only when
                    // the lookup reports success, marking the intent with from=Order.
                    GoodsController.getProductDetail(activity, detail.getProducts().get(0).getId(), new GoodsController.CallBackDetail() {
                        @Override
                        public void Success(boolean success, ProductBean bean) {
                            if (success) {
                                Intent intent = new Intent(activity, ProductDetailActivity.class);
                                intent.putExtra("object", bean);
                                intent.putExtra("from", "Order");
                                activity.startActivity(intent);
                            }
                        }
                    });
                }
            });
            // All three cancel buttons send the same cancel request for this order number and ask
            // the host to refresh only when it succeeds.
            holder.cancleOrder1Bn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsController.CancelOrder(activity, detail.getNo(), new GoodsController.CallBack() {
                        @Override
                        public void Success(boolean success) {
                            if (success) {
                                refreshData.refresh();
                            }
                        }
                    });
                }
            });
            holder.cancleOrder2Bn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsController.CancelOrder(activity, detail.getNo(), new GoodsController.CallBack() {
                        @Override
                        public void Success(boolean success) {
                            if (success) {
                                refreshData.refresh();
                            }
                        }
                    });
                }
            });
            holder.cancleOrder3Bn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsController.CancelOrder(activity, detail.getNo(), new GoodsController.CallBack() {
                        @Override
                        public void Success(boolean success) {
                            if (success) {
                                refreshData.refresh();
                            }
                        }
                    });
                }
            });
            // Confirms this order by number; like cancel, the list is refreshed only on success.
            holder.SureOrderBn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsController.ConfirmOrder(activity, detail.getNo(), new GoodsController.CallBack() {
                        @Override
                        public void Success(boolean success) {
                            if (success) {
                                refreshData.refresh();
                            }
                        }
                    });
                }
            });
            // Opens the payment screen for this order, passing only its number.
            holder.GotoPayBn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, OrderPayActivity.class);
                    intent.putExtra("No", detail.getNo());
                    activity.startActivity(intent);
                }
            });
            // Runs after the switch so a refund state of 2 wins over any order state. For example,
            // state 1 with refund state 2 shows the refund description instead of the state-1
            // label, hides DFHStateLayout and shows only TKSQZStateLayout. Any other refund state
            // leaves the switch's choice as it was.
            if (detail.getRefundState() == 2) {
                holder.StateName.setText(detail.getRefundStateDesp());
                holder.DFKStateLayout.setVisibility(View.GONE);
                holder.DFHStateLayout.setVisibility(View.GONE);
                holder.DSHStateLayout.setVisibility(View.GONE);
                holder.YWCStateLayout.setVisibility(View.GONE);
                holder.TKSQZStateLayout.setVisibility(View.VISIBLE);
            }
            // Only the value 1 shows the button; any other value, including 0, hides it. Both
            // branches set the visibility, so a recycled row never keeps the old value.
            if (detail.getIsShowRefund() == 1) {
                holder.CustomerServiceBn.setVisibility(View.VISIBLE);
            } else {
                holder.CustomerServiceBn.setVisibility(View.GONE);
            }
            // Opens the customer-service screen for this order by number; the listener is attached
            // even while the button is hidden.
            holder.CustomerServiceBn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, OrderCustomerServiceActivity.class);
                    intent.putExtra("No", detail.getNo());
                    activity.startActivity(intent);
                }
            });
        } catch (Exception e) {

        }
        return convertView;
    }

    /**
     * Holds the row's looked-up views; it is stored as the row's tag so recycled rows skip
     * findViewById.
     */
    public static class ViewHolder {
        MyGridView GoodsGv;
        ImageView Img_icon;
        TextView title,StateName,SumPrice;
        LinearLayout DFKStateLayout,DFHStateLayout,DSHStateLayout,YWCStateLayout,TKSQZStateLayout;
        LinearLayout titleLayout;
        Button cancleOrder1Bn,cancleOrder2Bn,cancleOrder3Bn,GotoPayBn,OnceMoreBn,SureOrderBn,CustomerServiceBn;
    }

}
