/*
 * Shows how many merchants the logged-in user has in each review stage and opens a filtered list
 * for a chosen stage. onCreate inflates the layout and binds views, then requests the counts over
 * HTTP; the callback writes each count, in parentheses, into one of six TextViews picked by the
 * row's refund value or process code. Clicks on the stage buttons start DirectMerchantListActivity
 * with a processStatus string and a title. The process codes used to fill the counts match the
 * processStatus values sent by the buttons: -2, -1, 0, 1 and 2, plus "4" for refunds.
 */
package com.ui.module.home.businessinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.StatDirectMerchant;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商户信息录入
 */
public class BusinessInfoStep1Activity extends BaseActivity {

    @Bind(R.id.dwsNum)
    TextView dwsNum;
    @Bind(R.id.dqyNum)
    TextView dqyNum;
    @Bind(R.id.dshNum)
    TextView dshNum;
    @Bind(R.id.shsbNum)
    TextView shsbNum;
    @Bind(R.id.shtgNum)
    TextView shtgNum;
    @Bind(R.id.qetkNum)
    TextView qetkNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.businessinfostep1);
        // Binding must follow setContentView, because the generated binder looks up ids in the
        // inflated layout and throws if they are missing. It must also precede statDirectMerchant,
        // so the fields are set before any response writes to them.
        ButterKnife.bind(this);
        initView();
        statDirectMerchant();
    }

    /**
     * 统计商户信息
     */
    public void statDirectMerchant() {
        Map<String, String> params = new HashMap<>();
        // The user id comes from the app-wide logged-in user and is sent as a string; the
        // empty-string concatenation only turns the id into text.
        params.put("userId", "" + App.instance.getUserInfo().getData().getUserId() + "");
        HttpUtils.getInstance().get("https://api.merchant-portal.example/business/shopInfo/statDirectMerchant", params, new XCallBack() {
            @Override
            public void onResponse(String t) {
                // An empty body or a body that FastJsonUtil cannot turn into a StatDirectMerchant
                // changes nothing, so the counts keep whatever text the layout gives them.
                if (!TextUtils.isEmpty(t)) {
                    StatDirectMerchant statDirectMerchant = FastJsonUtil.getObject(t, StatDirectMerchant.class);
                    if (statDirectMerchant != null) {
                        List<StatDirectMerchant.DataBean> datal = statDirectMerchant.getData();
                        if (datal.size() > 0) {
                            for (StatDirectMerchant.DataBean dataBean : datal) {
                                // A row with a non-empty refund value is shown only in qetkNum and
                                // skips the process switch. For example, refund "3" gives "(3)",
                                // whatever that row's process code is.
                                if (!TextUtils.isEmpty(dataBean.getRefund())) {
                                    BusinessInfoStep1Activity.this.qetkNum.setText("(" + dataBean.getRefund() + ")");
                                } else {
                                    // Each process code selects one TextView and shows
                                    // merchantCnt. For example, process 1 with merchantCnt 5 sets
                                    // shtgNum to "(5)". Codes outside -2..2 fall through and are
                                    // ignored. Labels are never reset, so a stage absent from the
                                    // response keeps its layout text.
                                    switch (dataBean.getProcess()) {
                                        case -2:
                                            BusinessInfoStep1Activity.this.dwsNum.setText("(" + dataBean.getMerchantCnt() + ")");
                                            break;
                                        case -1:
                                            BusinessInfoStep1Activity.this.dqyNum.setText("(" + dataBean.getMerchantCnt() + ")");
                                            break;
                                        case 0:
                                            BusinessInfoStep1Activity.this.dshNum.setText("(" + dataBean.getMerchantCnt() + ")");
                                            break;
                                        case 1:
                                            BusinessInfoStep1Activity.this.shtgNum.setText("(" + dataBean.getMerchantCnt() + ")");
                                            break;
                                        case 2:
                                            BusinessInfoStep1Activity.this.shsbNum.setText("(" + dataBean.getMerchantCnt() + ")");
                                            break;

                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String e) {
                // On failure the screen shows a toast message only and makes no retry.
                ToathUtil.ToathShow(BusinessInfoStep1Activity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Each status button opens the same list screen and passes processStatus as a String, using
     * the same codes the count switch reads. For example, shsbBn sends "2" and shtgBn sends "1".
     * The refund button sends "4". TopName gives the title text for the list screen.
     */
    @OnClick({R.id.next_btn, R.id.daiwansBn, R.id.dqyBn, R.id.dshBn, R.id.shsbBn ,R.id.shtgBn,R.id.qetkBn,R.id.back})
    public void onButterKnifeBtnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.daiwansBn:
                intent = new Intent(this, DirectMerchantListActivity.class);
                intent.putExtra("processStatus", "-2");
                intent.putExtra("TopName", "待完善");
                startActivity(intent);
                break;
            case R.id.dqyBn:
                intent = new Intent(this, DirectMerchantListActivity.class);
                intent.putExtra("processStatus", "-1");
                intent.putExtra("TopName", "待签约");
                startActivity(intent);
                break;
            case R.id.dshBn:
                intent = new Intent(this, DirectMerchantListActivity.class);
                intent.putExtra("processStatus", "0");
                intent.putExtra("TopName", "待审核");
                startActivity(intent);
                break;
            case R.id.shsbBn:
                intent = new Intent(this, DirectMerchantListActivity.class);
                intent.putExtra("processStatus", "2");
                intent.putExtra("TopName", "审核失败");
                startActivity(intent);
                break;
            case R.id.shtgBn:
                intent = new Intent(this, DirectMerchantListActivity.class);
                intent.putExtra("processStatus", "1");
                intent.putExtra("TopName", "审核通过");
                startActivity(intent);
                break;
            case R.id.qetkBn:
                intent = new Intent(this, DirectMerchantListActivity.class);
                intent.putExtra("processStatus", "4");
                intent.putExtra("TopName", "全额退款");
                startActivity(intent);
                break;
        }

    }

    /***
     * 初始化View
     */
    private void initView() {
    }
}
