/*
 * Edits a salesman identified by the userId extra. onCreate binds the inputs and calls
 * getbaseInfo, which prefills name and phone from the server. Pressing next_btn copies the four
 * inputs into string fields, validates them, and only then calls editsalesman, which sends them in
 * a PUT and closes the screen on success.
 */
package com.ui.module.home.agent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.ResultInfo;
import com.bean.SalesBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.xutils.http.HttpMethod;

public class SalesAddActivity extends BaseActivity {

    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.psw)
    EditText psw;
    @Bind(R.id.surepsw)
    EditText surepsw;

    /**
     * Both come from the intent; appending "" to a missing extra sends the text "null" as the
     * parameter.
     */
    String Type;
    String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salesadd);
        ButterKnife.bind(this);
        Type = getIntent().getStringExtra("Type");
        userId = getIntent().getStringExtra("userId");
        initView();

        getbaseInfo();
    }
    SalesBean  accountBean;
    public void getbaseInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", "" + userId);
        params.put("type", "" + Type);
        HttpUtils.getInstance().get("https://api.assetapp.example/system/user/baseInfo", params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // An empty reply or one that does not parse leaves the inputs as they are; a
                // parsed reply overwrites whatever is in name and phone when it arrives.
                if (!TextUtils.isEmpty(response)) {
                    accountBean = FastJsonUtil.getObject(response, SalesBean.class);
                    if (accountBean!=null){
                        name.setText(accountBean.getData().getName());
                        phone.setText(accountBean.getData().getPhone());
                    }
                }

            }

            @Override
            public void onFail(String reason) {
                ToathUtil.ToathShow(SalesAddActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }


    /**
     * Reads the values captured in onButterKnifeBtnClick, so it must run after they are set. Name
     * and phone are checked, and the two password fields compared, before sending.
     */
    public void editsalesman() {
        Map<String, String> params = new HashMap<String, String>();
        // Only name, phone and the first password are sent; the confirmation copy exists just for
        // the match check.
        params.put("id", userId+"");
        params.put("name", nameStr+"");
        params.put("phone", phoneStr+"");
        params.put("password", passwordStr+"");
        // The update goes out as a PUT to the salesman endpoint with the same id used to load the
        // form.
        HttpUtils.getInstance().request("https://api.assetapp.example/system/user/salesman", HttpMethod.PUT,params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    ResultInfo  baseBean = FastJsonUtil.getObject(response, ResultInfo.class);
                    if (baseBean != null) {
                        // Success shows a toast and finishes the activity; any other parsed result
                        // shows the server's message and keeps the form open for another try. An
                        // empty or unparsable reply does nothing.
                        if(baseBean.isSuccess()) {
                            ToathUtil.ToathShow(SalesAddActivity.this, "编辑成功");
                            finish();
                        }else{
                            ToathUtil.ToathShow(SalesAddActivity.this,baseBean.getMessage());
                        }
                    }
                }

            }

            @Override
            public void onFail(String reason) {
                ToathUtil.ToathShow(SalesAddActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }
    /**
     * Snapshot of the inputs taken on next_btn, shared with editsalesman; they stay null until the
     * first press.
     */
    String nameStr;
    String phoneStr;
    String passwordStr;
    String surepasswordStr;
    @Override
    protected void onResume() {
        super.onResume();
    }
    @OnClick({R.id.back, R.id.next_btn})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next_btn:
                // The inputs are read fresh on each press, so edits made after a failed check are
                // picked up on the next tap.
                nameStr = name.getText().toString();
                phoneStr = phone.getText().toString();
                passwordStr = psw.getText().toString();
                surepasswordStr = surepsw.getText().toString();
                // Checks run name first, then phone, then the password match. The first failing
                // field gets focus and stops the submit.
                if (TextUtils.isEmpty(nameStr)) {
                    ToathUtil.ToathShow(SalesAddActivity.this, "请输入姓名");
                    name.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(phoneStr)) {
                    ToathUtil.ToathShow(SalesAddActivity.this, "请输入手机号");
                    phone.requestFocus();
                    return;
                }
                // TextUtils.equals treats two empty fields as equal, so leaving both password
                // boxes blank passes and sends an empty password.
                if (!TextUtils.equals(passwordStr, surepasswordStr)) {
                    ToathUtil.ToathShow(SalesAddActivity.this, "两次输入的密码不一致");
                    surepsw.requestFocus();
                    return;
                }
                editsalesman();
                break;
        }
    }

    private void initView() {

    }
}
