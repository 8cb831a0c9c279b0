/*
 * Wraps the product, cart, favorite and order endpoints in static methods that share one pattern.
 * Each shows a progress dialog, builds a string map of form fields and sends it with HttpUtils
 * (GET for product detail, POST for the rest). Its anonymous XCallBack closes the dialog first on
 * either outcome, parses the body with FastJsonUtil and reports through one of the three nested
 * callback interfaces. Apart from the detail call, success means the parsed bean has err 0.
 * Network failures always report false, with a null bean or state 0.
 */
package com.http.controller;

import android.app.Activity;
import android.text.TextUtils;

import com.bean.ProductBean;
import com.bean.ResultInfo;
import com.bean.WSBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

public class GoodsController {

    /**
     * 获取商品详情
     */
    public static void getProductDetail(final Activity activity, String id, final CallBackDetail callBack) {
        // Fetches one product. Success is reported whenever the body parses to a non-null
        // ProductBean, with no err check. A body that is empty or parses to null closes the dialog
        // but invokes no callback, so the caller hears nothing in that case.
        CustomProgressDialog.showDialog(activity, "正在请求...");
        Map<String, String> map = new HashMap<>();
        String url = "https://api.shop.example/ProductDetail";
        // Concatenating with "" turns a null id into the four-character text "null", so the
        // parameter is still sent rather than omitted.
        map.put("Id", "" + id);
        HttpUtils.getInstance().get(url, map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                // Closing the dialog before any branch dismisses it even when the body is empty
                // and no callback follows.
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    ProductBean bean = FastJsonUtil.getObject(result, ProductBean.class);
                    if(bean!=null){
                        callBack.Success(true, bean);
                    }
                }
            }
            @Override
            public void onFail(String error) {
                CustomProgressDialog.closeDialog();
                callBack.Success(false, null);
            }
        });
    }

    /**
     * 加入购物车
     */
    public static void cartAdd(final Activity activity, String prId, String proId, final CallBack callBack) {
        // Adds a product with its spec to the cart. On err 0 it reports true and then shows a
        // fixed success toast. Any other err shows the server's msg and reports false.
        CustomProgressDialog.showDialog(activity, "正在请求...");
        Map<String, String> map = new HashMap<>();
        String url = "https://api.shop.example/cart/add";
        // Both ids go through "" +, so a null id is sent as "null". The key spellings here are
        // exactly what the server receives.
        map.put("ProductId", "" + prId);
        map.put("ProductSepcId", "" + proId);
        HttpUtils.getInstance().post(url, map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    ResultInfo bean = FastJsonUtil.getObject(result, ResultInfo.class);
                    if (bean.getErr() == 0) {
                        callBack.Success(true);
                        ToathUtil.ToathShow(activity, "加入购物车成功");
                    } else {
                        ToathUtil.ToathShow(activity, bean.getMsg());
                        callBack.Success(false);
                    }
                }
            }
            @Override
            public void onFail(String error) {
                CustomProgressDialog.closeDialog();
                callBack.Success(false);
            }
        });
    }

    /**
     * 收藏取消收藏
     */
    public static void UserFavoriteAdd(final Activity activity, String prid, String type, final FavoriteCallBack callBack) {
        // The same endpoint serves both favoriting and unfavoriting, and the resulting state comes
        // back in data.state. That state is forwarded to the callback, while an error or a network
        // failure passes 0.
        CustomProgressDialog.showDialog(activity, "正在请求...");
        Map<String, String> map = new HashMap<>();
        String url = "https://api.shop.example/UserFavorite/Add";
        map.put("ProductId", "" + prid);
        map.put("BizType", "0");
        HttpUtils.getInstance().post(url, map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    WSBean bean = FastJsonUtil.getObject(result, WSBean.class);
                    if (bean.getErr() == 0) {
                        callBack.Success(true, bean.getData().getState());
                        // Example: data.state 1 gives Success(true, 1) and the favorited toast.
                        // data.state 0, or any value other than 1, gives Success(true, that value)
                        // and the cancelled toast.
                        if (bean.getData().getState() == 1) {
                            ToathUtil.ToathShow(activity, "收藏成功");
                        } else {
                            ToathUtil.ToathShow(activity, "取消收藏");
                        }
                    } else {
                        ToathUtil.ToathShow(activity, bean.getMsg());
                        callBack.Success(false, 0);
                    }
                }
            }
            @Override
            public void onFail(String error) {
                CustomProgressDialog.closeDialog();
                callBack.Success(false, 0);
            }
        });
    }

    /**
     * 取消订单
     */
    public static void CancelOrder(Activity activity, String orderNo, final CallBack callBack) {
        // Cancels an order by its number under key No. Unlike the product methods, orderNo is put
        // as-is, with no "" + conversion. On err 0 it reports true and then shows a fixed success
        // toast; otherwise it shows the server msg and reports false.
        CustomProgressDialog.showDialog(activity, "正在请求...");
        Map<String, String> map = new HashMap<>();
        String url = "https://api.shop.example/UserOrder/Cancel";
        map.put("No", orderNo);
        HttpUtils.getInstance().post(url, map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    ResultInfo bean = FastJsonUtil.getObject(result, ResultInfo.class);
                    if (bean.getErr() == 0) {
                        callBack.Success(true);
                        ToathUtil.ToathShow(activity, "订单取消成功");
                    } else {
                        ToathUtil.ToathShow(activity, bean.getMsg());
                        callBack.Success(false);
                    }
                }
            }
            @Override
            public void onFail(String error) {
                CustomProgressDialog.closeDialog();
                callBack.Success(false);
            }
        });
    }

    /**
     * 确认订单
     */
    public static void ConfirmOrder(final Activity activity, String orderNo, final CallBack callBack) {
        // Unlike the other order calls, the server's msg is shown for both outcomes and appears
        // before the callback runs. The flag passed on is just err == 0.
        CustomProgressDialog.showDialog(activity, "正在请求...");
        Map<String, String> map = new HashMap<>();
        String url = "https://api.shop.example/UserOrder/Confirm";
        map.put("No", orderNo);
        HttpUtils.getInstance().post(url, map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    ResultInfo bean = FastJsonUtil.getObject(result, ResultInfo.class);
                    ToathUtil.ToathShow(activity, bean.getMsg());
                    if (bean.getErr() == 0) {
                        callBack.Success(true);
                    } else {
                        callBack.Success(false);
                    }
                }
            }
            @Override
            public void onFail(String error) {
                CustomProgressDialog.closeDialog();
                callBack.Success(false);
            }
        });
    }

    /**
     * 退货退款
     */
    public static void RefundOrder(Activity activity, String orderNo, String refund, String remark, final CallBack callBack) {
        // Sends the order number, refund type and remark as given. On err 0 it shows a fixed
        // refund-applied toast before reporting true; otherwise it shows the server msg and
        // reports false.
        CustomProgressDialog.showDialog(activity, "正在请求...");
        Map<String, String> map = new HashMap<>();
        String url = "https://api.shop.example/UserOrder/Refund";
        map.put("No", orderNo);
        map.put("RefundType", refund);
        map.put("Remark", remark);
        HttpUtils.getInstance().post(url, map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    ResultInfo bean = FastJsonUtil.getObject(result, ResultInfo.class);
                    if (bean.getErr() == 0) {
                        ToathUtil.ToathShow(activity, "退款申请成功");
                        callBack.Success(true);
                    } else {
                        ToathUtil.ToathShow(activity, bean.getMsg());
                        callBack.Success(false);
                    }
                }
            }
            @Override
            public void onFail(String error) {
                CustomProgressDialog.closeDialog();
                callBack.Success(false);
            }
        });
    }

    /**
     * Receives the favorite state after a toggle. The state is 0 whenever success is false.
     */
    public interface FavoriteCallBack {
        void Success(boolean success, int state);
    }

    /**
     * The bean is non-null when success is true and null when it is false.
     */
    public interface CallBackDetail {
        void Success(boolean success, ProductBean bean);
    }

    /**
     * Shared by the cart and order methods. The flag is true only when the server returned err 0.
     */
    public interface CallBack {
        void Success(boolean success);
    }
}
