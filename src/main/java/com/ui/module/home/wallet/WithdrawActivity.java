/*
 * Cash-out form with an amount input limited by CashierInputFilter. A three-item grid of payout
 * methods switches which account-detail section is visible, and a next button opens
 * WithdrawCodeActivity for SMS confirmation. On create it requests the user's saved bank card in
 * the background. bankCardLoaded gates the next button, and a press before the response arrives
 * repeats the request instead of proceeding. The confirm intent carries Type, amount, cardId and
 * telPhone.
 */
package com.ui.module.home.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.BankCardBean;
import com.bean.HomeMenuBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.adapter.PayMethodAdapter;
import com.ui.module.BaseActivity;
import com.ui.util.AuthoSharePreference;
import com.ui.util.CashierInputFilter;
import com.ui.view.MyGridView;
import com.utils.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawActivity extends BaseActivity {

    @Bind(R.id.amountEt)
    EditText amountEt;
    @Bind(R.id.payGv)
    MyGridView payGv;
    @Bind(R.id.wxXM)
    EditText wxXM;
    @Bind(R.id.wxZH)
    EditText wxZH;
    @Bind(R.id.wxLayout)
    LinearLayout wxLayout;
    @Bind(R.id.zfbXM)
    EditText zfbXM;
    @Bind(R.id.zfbZH)
    EditText zfbZH;
    @Bind(R.id.zfbLayout)
    LinearLayout zfbLayout;
    @Bind(R.id.yhkXM)
    EditText yhkXM;
    @Bind(R.id.yhkBank)
    EditText yhkBank;
    @Bind(R.id.yhkZH)
    EditText yhkZH;
    @Bind(R.id.yhkLayout)
    LinearLayout yhkLayout;
    PayMethodAdapter mAdapter;
    String amount;
    List<HomeMenuBean> menuBeanList = new ArrayList<>();
    String telPhone;
    /**
     * Stays null until a bank-card response arrives whose data is non-null.
     */
    String cardId;
    /**
     * Becomes true for any parsed response, even one without data, so next can proceed while
     * cardId is still null.
     */
    boolean bankCardLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.activity_withdraw);
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);

        //输入框的小数控制
        InputFilter[] filters = {new CashierInputFilter()};
        amountEt.setFilters(filters);

        menuBeanList.add(new HomeMenuBean("微信", "1", R.drawable.wd_ye_tx_icon_wx));
        menuBeanList.add(new HomeMenuBean("支付宝", "2", R.drawable.wd_ye_tx_icon_zfb));
        menuBeanList.add(new HomeMenuBean("银行卡", "3", R.drawable.wd_ye_tx_icon_yhk));
        mAdapter = new PayMethodAdapter(this, menuBeanList);
        payGv.setAdapter(mAdapter);
        // The first method is preselected so the grid starts with one item highlighted.
        mAdapter.setSelectItem(0);
        payGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mAdapter.setSelectItem(position);
                // Invalidating the data set redraws every cell, so the old highlight is removed
                // and the new one appears.
                mAdapter.notifyDataSetInvalidated();

                // Each branch shows one layout and hides the other two, based on getName() equal
                // to "1", "2" or "3". If the name matches none of these, all three visibilities
                // stay as they were.
                if (menuBeanList.get(position).getName().equals("1")) {
                    wxLayout.setVisibility(View.VISIBLE);
                    zfbLayout.setVisibility(View.GONE);
                    yhkLayout.setVisibility(View.GONE);


                } else if (menuBeanList.get(position).getName().equals("2")) {
                    wxLayout.setVisibility(View.GONE);
                    zfbLayout.setVisibility(View.VISIBLE);
                    yhkLayout.setVisibility(View.GONE);
                } else if (menuBeanList.get(position).getName().equals("3")) {
                    wxLayout.setVisibility(View.GONE);
                    zfbLayout.setVisibility(View.GONE);
                    yhkLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The request completes asynchronously, so the user can press next before bankCardLoaded
        // is set.
        getuserBankCard();
    }

    /**
     * Keeps the id of the user's saved bank card, which the cash-out sends as cardId.
     */
    public void getuserBankCard() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appUserId", "" + App.instance.getUserInfo().getData().getUserId());
        params.put("userType", "1");
        // The user id goes both into the URL path and into the appUserId parameter, and userType
        // is fixed at "1".
        HttpUtils.getInstance().get("https://api.wallet.example/account/userBankCard/" + App.instance.getUserInfo().getData().getUserId(), params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // The response is parsed without an emptiness check; whether FastJsonUtil returns
                // null decides bankCardLoaded.
                BankCardBean bankCardBean = FastJsonUtil.getObject(response, BankCardBean.class);
                bankCardLoaded = bankCardBean != null;
                if (bankCardBean != null && bankCardBean.getData() != null) {
                    cardId = bankCardBean.getData().getId();
                }
            }

            @Override
            public void onFail(String error) {
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.back, R.id.btn_next})
    public void onButterKnifeBtnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
                if (!bankCardLoaded) {
                    Toast.makeText(this, "未获取到银行卡信息，请稍后重试", Toast.LENGTH_SHORT).show();
                    // Only the request is repeated here. The user must press next again after it
                    // succeeds.
                    getuserBankCard();
                    break;
                }
                // Next opens the SMS confirm with Type "1", the typed amount, the signed-in mobile
                // and the saved bank card; the method fields are not read.
                amount = amountEt.getText().toString();
                // The mobile number comes from stored preferences, not from the account fetched on
                // create.
                telPhone = AuthoSharePreference.getMobile(this);
                Intent intent = new Intent(WithdrawActivity.this, WithdrawCodeActivity.class);
                intent.putExtra("Type", "1");
                intent.putExtra("amount", amount);
                intent.putExtra("cardId", cardId);
                intent.putExtra("telPhone", telPhone);
                startActivity(intent);
                break;
        }
    }
}
