/*
 * Screen for requesting a refund on one order. onCreate reads the order number "No" from the
 * intent and calls getOrderDetail, which loads the cash-paid amount, the allowed refund reasons
 * and the products, then fills the price label and the product grid. Tapping the reason row opens
 * a popup built from the loaded reasons, and the chosen reason goes into RefundType and the reason
 * label. The refund button needs a non-empty RefundType, then sends the order number, reason and
 * remark through GoodsController.RefundOrder. The reason picker stays empty until the load has
 * returned, because RefundTypes is filled only there.
 */
package com.ui.module.home.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.PopBean;
import com.bean.RefundDataBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.GoodsController;
import com.quaneza.assetapp.R;
import com.ui.adapter.RefundDataGoodsAdapter;
import com.ui.adapter.RefundTypeAdapter;
import com.ui.module.BaseActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.PopupWindowUtils;
import com.ui.util.ToathUtil;
import com.ui.view.MyGridView;
import com.utils.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后申请
 */
public class OrderCustomerServiceActivity extends BaseActivity {

    @Bind(R.id.GoodsGv)
    MyGridView GoodsGv;

    @Bind(R.id.grid_tags)
    MyGridView grid_tag;

    @Bind(R.id.Remark)
    EditText Remark;
    @Bind(R.id.CashPayPrice)
    TextView CashPayPrice;
    @Bind(R.id.reason)
    TextView reason;
    /**
     * Reason that will be submitted. It starts as the first loaded reason and is replaced by the
     * popup choice; if it is null or empty, submission is blocked.
     */
    String RefundType;
    /**
     * Order number from the intent, sent with both the load request and the refund request.
     */
    String No;
    /**
     * Filled by getOrderDetail and read by the reason popup.
     */
    List<String> RefundTypes=new ArrayList<>();
    RefundTypeAdapter refundTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.customerservice);
        // Registers this screen with App.instance; the refund callback later calls
        // DeleteTempActivity on the same object.
        App.instance.addTempActivity(this);
        // Must run after setContentView so the bound views already exist.
        ButterKnife.bind(this);
        // Read before getOrderDetail because the request uses it as its "No" parameter.
        No=getIntent().getStringExtra("No");
        initView();
        getOrderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void getOrderDetail() {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("No", No);
        HttpUtils.getInstance().get("https://api.mall.example/UserOrder/GetRefundData", mapParams, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // The progress dialog is closed on both the response path and the failure path.
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(response)) {
                    RefundDataBean refundDataBean = FastJsonUtil.getObject(response, RefundDataBean.class);
                    // Err 0 means the data is usable; any other value shows the server's Msg as a
                    // toast.
                    if (refundDataBean.getErr() == 0) {
                        RefundDataBean.DataBean data = refundDataBean.getData();
                        if (data != null) {
                            CashPayPrice.setText("¥"+data.getCashPayPrice());
                            // Clearing first keeps a repeated load from duplicating reasons. If
                            // the server sends at least one reason, the first one is preselected
                            // so the user can submit without opening the popup; for example,
                            // reasons ["A","B"] make RefundType "A".
                            RefundTypes.clear();
                            if (data.getRefundTypes().size()>0)
                            {
                                RefundTypes.addAll(data.getRefundTypes());
                                RefundType=RefundTypes.get(0);
                            }
                            List<RefundDataBean.DataBean.ProductsBean> products = data.getProducts();
                            // A new adapter is built from each response's product list.
                            RefundDataGoodsAdapter refundDataGoodsAdapter=new RefundDataGoodsAdapter(OrderCustomerServiceActivity.this,products);
                            GoodsGv.setAdapter(refundDataGoodsAdapter);

                        }
                    } else {
                        ToathUtil.ToathShow(OrderCustomerServiceActivity.this, refundDataBean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(String e) {
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(OrderCustomerServiceActivity.this, "加载失败，请重试");
            }
        });
    }

    @OnClick({R.id.back,R.id.RefundBtn, R.id.TypeLayout})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
            break;
            case R.id.TypeLayout:
                // Each reason becomes a PopBean with an empty id and the reason text in both other
                // slots; the callback's type argument becomes both the label text and RefundType.
                List<PopBean> list=new ArrayList<>();
                for (String type:RefundTypes) {
                    list.add(new PopBean("",type,type));
                }
                new PopupWindowUtils().showPopupWindow(this, reason, list, "请选择退款原因", new PopupWindowUtils.PopCallback() {

                    @Override
                    public void finishResult(String id, String type, String types) {
                        reason.setText(type);
                        RefundType=type;
                    }
                });
                break;

            case R.id.RefundBtn:
               // Catches the case where no reason was loaded and none was picked.
               if (TextUtils.isEmpty(RefundType))
                {
                    ToathUtil.ToathShow(OrderCustomerServiceActivity.this, "请选择退款原因");
                    return;
                }
                // The remark is optional; an empty string is sent as is.
                String remark=Remark.getText().toString();
                GoodsController.RefundOrder(this,No,RefundType,remark,new GoodsController.CallBack() {
                    @Override
                    public void Success(boolean isTrue) {
                        // Only a true result triggers DeleteTempActivity; false leaves the screen
                        // open.
                        if (isTrue) {
                            App.instance.DeleteTempActivity();
                        }
                    }
                });
                break;
        }
    }

    public void initView() {


    }

}
