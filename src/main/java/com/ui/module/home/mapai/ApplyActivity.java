/*
 * Screen for submitting a range of serial numbers in one of two modes, taken from the launching
 * intent's "Type" extra and switchable with the first radio group. Mode "1" sends the start and
 * end serials as one comma-joined string, and mode "2" transfers the range to another user who
 * must first be looked up by code. The text watchers and the first radio listener keep next_btn
 * enabled only while the fields the current mode needs are non-empty, and the second radio group
 * sets deviceType, which both submissions send. All clicks go through onButterKnifeBtnClick.
 * checkUser fills toUserId, which transfer needs and which editing the user code clears, and each
 * request shows a progress dialog that both callbacks close.
 */
package com.ui.module.home.mapai;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.CheckUserBean;
import com.bean.ResultInfo;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

public class ApplyActivity extends BaseActivity {
    @Bind(R.id.SNstart)
    EditText SNstart;
    @Bind(R.id.ENDstart)
    EditText ENDstart;
    @Bind(R.id.CheckUserLayout)
    LinearLayout CheckUserLayout;
    @Bind(R.id.userNo)
    EditText userNo;
    /**
     * Current mode, "1" or "2". It is set from the intent and then by the first radio group, and
     * every watcher and the next_btn click read it.
     */
    String Type;
    @Bind(R.id.resultLayout)
    LinearLayout resultLayout;
    @Bind(R.id.account)
    TextView account;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.next_btn)
    Button next_btn;
    /**
     * These are copied from the inputs only when next_btn is clicked, so a request carries the
     * values from that click, not the live text.
     */
    String startSN;
    String endSn;
    String userNoStr;
    /**
     * Id of the user found by checkUser. It is null until a lookup returns data, and any change to
     * the user code text resets it to null, so a transfer needs a new lookup after every edit.
     */
    String toUserId;
    /**
     * Start and end serials joined by a comma, e.g. "A100" and "A199" give "A100,A199"; only
     * businessDeviceBack sends it.
     */
    String snArray;
    public RadioGroup mRadioGroup;
    public RadioButton radioButton0;
    public RadioButton radioButton1;
    public RadioGroup mRadioGroup2;
    public RadioButton radioButton00;
    public RadioButton radioButton11;
    /**
     * Switching mode shows or hides the user lookup area and re-checks next_btn at once, because
     * the modes need different fields: mode 1 needs both serials, and mode 2 also needs the user
     * code.
     */
    private RadioGroup.OnCheckedChangeListener mChangeRadio = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            //获取变更后的选中项的ID
            if (checkedId == radioButton0.getId()) {
                CheckUserLayout.setVisibility(View.GONE);
                Type = "1";
                if (TextUtils.isEmpty(SNstart.getText().toString()) || TextUtils.isEmpty(ENDstart.getText().toString())) {
                    next_btn.setEnabled(false);
                    // The grey drawable goes with a disabled button and the main-colour drawable
                    // with an enabled one, so the look always matches the state.
                    next_btn.setBackgroundResource(R.drawable.bord_line_all_grepf7);
                } else {
                    next_btn.setEnabled(true);
                    next_btn.setBackgroundResource(R.drawable.bord_line_all_maincolor);
                }
            } else if (checkedId == radioButton1.getId()) {
                Type = "2";
                CheckUserLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(userNo.getText().toString()) || TextUtils.isEmpty(SNstart.getText().toString()) || TextUtils.isEmpty(ENDstart.getText().toString())) {
                    next_btn.setEnabled(false);
                    next_btn.setBackgroundResource(R.drawable.bord_line_all_grepf7);
                } else {
                    next_btn.setEnabled(true);
                    next_btn.setBackgroundResource(R.drawable.bord_line_all_maincolor);
                }
            }
        }
    };
    /**
     * Records only which device kind is sent as deviceType; it has no effect on whether next_btn
     * is enabled.
     */
    private RadioGroup.OnCheckedChangeListener mChangeRadio2 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            //获取变更后的选中项的ID
            if (checkedId == radioButton00.getId()) {
                deviceType = "1";
            } else if (checkedId == radioButton11.getId()) {
                deviceType = "2";
            }
        }
    };
    /**
     * Starts at "1", so a request carries a device type even if the second group never changes.
     */
    String deviceType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the views must be bound before the listeners below use them, and
        // Type must be read before a radio button is checked.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applyactivity);
        ButterKnife.bind(this);
        //获取启动它的意图
        Intent intent = getIntent();
        //获取携带的值
        Type = intent.getStringExtra("Type");
        initView();
        //初始化
        mRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        //绑定变更监听
        mRadioGroup.setOnCheckedChangeListener(mChangeRadio);

        radioButton0 = (RadioButton) findViewById(R.id.radioButton0);

        radioButton1 = (RadioButton) findViewById(R.id.radioButton1);
        mRadioGroup2 = (RadioGroup) findViewById(R.id.radioGroup2);
        //绑定变更监听
        mRadioGroup2.setOnCheckedChangeListener(mChangeRadio2);

        radioButton00 = (RadioButton) findViewById(R.id.radioButton00);

        radioButton11 = (RadioButton) findViewById(R.id.radioButton11);

        // Checking a button fires mChangeRadio, which sets Type to the same value again, shows or
        // hides CheckUserLayout and sets next_btn's starting state. Any other Type value leaves
        // the group unchecked and the button as the layout defines it.
        if (Type.equals("1")) {
            radioButton0.setChecked(true);
        } else if (Type.equals("2")) {
            radioButton1.setChecked(true);
        }

        // The three watchers apply one rule after each edit to any of the fields: next_btn is
        // enabled only when SNstart and ENDstart are non-empty and, outside mode 1, userNo too.
        // For example, in mode 2 with both serials filled, clearing userNo turns the button grey
        // and disables it.
        userNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String mString = s.toString();
                // Any edit to the user code discards the earlier lookup result, so in mode 2
                // next_btn asks for a new search instead of transferring to the user found before.
                toUserId = null;
                if (Type.equals("1")) {
                    if (TextUtils.isEmpty(SNstart.getText().toString()) || TextUtils.isEmpty(ENDstart.getText().toString())) {
                        next_btn.setEnabled(false);
                        next_btn.setBackgroundResource(R.drawable.bord_line_all_grepf7);
                    } else {
                        next_btn.setEnabled(true);
                        next_btn.setBackgroundResource(R.drawable.bord_line_all_maincolor);
                    }
                } else {
                    // Here any Type other than "1" is handled as mode 2, while the click handler
                    // acts only on "1" or "2".
                    if (TextUtils.isEmpty(userNo.getText().toString()) || TextUtils.isEmpty(SNstart.getText().toString()) || TextUtils.isEmpty(ENDstart.getText().toString())) {
                        next_btn.setEnabled(false);
                        next_btn.setBackgroundResource(R.drawable.bord_line_all_grepf7);
                    } else {
                        next_btn.setEnabled(true);
                        next_btn.setBackgroundResource(R.drawable.bord_line_all_maincolor);
                    }
                }
            }
        });
        SNstart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mString = s.toString();
                if (Type.equals("1")) {
                    if (TextUtils.isEmpty(SNstart.getText().toString()) || TextUtils.isEmpty(ENDstart.getText().toString())) {
                        next_btn.setEnabled(false);
                        next_btn.setBackgroundResource(R.drawable.bord_line_all_grepf7);
                    } else {
                        next_btn.setEnabled(true);
                        next_btn.setBackgroundResource(R.drawable.bord_line_all_maincolor);
                    }
                } else {
                    if (TextUtils.isEmpty(userNo.getText().toString()) || TextUtils.isEmpty(SNstart.getText().toString()) || TextUtils.isEmpty(ENDstart.getText().toString())) {
                        next_btn.setEnabled(false);
                        next_btn.setBackgroundResource(R.drawable.bord_line_all_grepf7);
                    } else {
                        next_btn.setEnabled(true);
                        next_btn.setBackgroundResource(R.drawable.bord_line_all_maincolor);
                    }
                }
            }
        });
        ENDstart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String mString = s.toString();
                if (Type.equals("1")) {
                    if (TextUtils.isEmpty(SNstart.getText().toString()) || TextUtils.isEmpty(ENDstart.getText().toString())) {
                        next_btn.setEnabled(false);
                        next_btn.setBackgroundResource(R.drawable.bord_line_all_grepf7);
                    } else {
                        next_btn.setEnabled(true);
                        next_btn.setBackgroundResource(R.drawable.bord_line_all_maincolor);
                    }
                } else {
                    if (TextUtils.isEmpty(userNo.getText().toString()) || TextUtils.isEmpty(SNstart.getText().toString()) || TextUtils.isEmpty(ENDstart.getText().toString())) {
                        next_btn.setEnabled(false);
                        next_btn.setBackgroundResource(R.drawable.bord_line_all_grepf7);
                    } else {
                        next_btn.setEnabled(true);
                        next_btn.setBackgroundResource(R.drawable.bord_line_all_maincolor);
                    }
                }
            }
        });
    }

    /**
     * Mode 1 submission: posts deviceType, the comma-joined serial range and the current user's id
     * as businessId. snArray has to be set first, which the next_btn click does just before
     * calling this.
     */
    public void businessDeviceBack() {
        CustomProgressDialog.showDialog(this, "正在提交...");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("deviceType", "" + deviceType);
        paramsMap.put("snArray", snArray);
        paramsMap.put("businessId", "" + App.instance.getUserInfo().getData().getUserId());
        HttpUtils.getInstance().post("https://api.assetapp.example/salesmanWorkOrder/businessDeviceBack", paramsMap, new XCallBack() {
            @Override
            public void onResponse(String response) {
                CustomProgressDialog.closeDialog();
                // An empty response, or one that gives no ResultInfo, only closes the dialog: no
                // message is shown and the screen stays open.
                if (!TextUtils.isEmpty(response)) {
                    ResultInfo mResultInfo = FastJsonUtil.getObject(response, ResultInfo.class);
                    if (mResultInfo != null) {
                        if (mResultInfo.isSuccess()) {
                            ToathUtil.ToathShow(ApplyActivity.this, "操作成功");
                            // On success the activity finishes and returns to its caller; on a
                            // reported failure it stays open so the user can try again.
                            finish();
                        } else {
                            ToathUtil.ToathShow(ApplyActivity.this, "操作失败");
                        }
                    }
                }
            }

            @Override
            public void onFail(String response) {
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(ApplyActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * Mode 2 submission: sends the range as separate snBegin and snEnd values and moves it from
     * the current user, sent as fromUserId, to toUserId. The click handler calls this only when
     * toUserId is non-empty, and the response is handled as in businessDeviceBack.
     */
    public void transfer() {
        CustomProgressDialog.showDialog(this, "正在提交...");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("deviceType", "" + deviceType);
        paramsMap.put("snBegin", startSN);
        paramsMap.put("snEnd", endSn);
        paramsMap.put("toUserId", toUserId);
        paramsMap.put("fromUserId", "" + App.instance.getUserInfo().getData().getUserId());
        HttpUtils.getInstance().post("https://api.assetapp.example/epayCode/transfer", paramsMap, new XCallBack() {
            @Override
            public void onResponse(String response) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(response)) {
                    ResultInfo mResultInfo = FastJsonUtil.getObject(response, ResultInfo.class);
                    if (mResultInfo != null) {
                        if (mResultInfo.isSuccess()) {
                            ToathUtil.ToathShow(ApplyActivity.this, "操作成功");
                            finish();
                        } else {
                            ToathUtil.ToathShow(ApplyActivity.this, "操作失败");
                        }
                    }
                }
            }

            @Override
            public void onFail(String response) {
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(ApplyActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * Looks up the user code copied at the last search click and sends the current user's id with
     * it. The response decides whether resultLayout is shown and whether toUserId is filled.
     */
    public void checkUser() {
        CustomProgressDialog.showDialog(this, "正在查询...");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userCode", userNoStr);
        paramsMap.put("userId", "" + App.instance.getUserInfo().getData().getUserId());
        HttpUtils.getInstance().post("https://api.assetapp.example/system/user/checkUser", paramsMap, new XCallBack() {
            @Override
            public void onResponse(String response) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(response)) {
                    CheckUserBean mCheckUserBean = FastJsonUtil.getObject(response, CheckUserBean.class);
                    if (mCheckUserBean != null) {
                        if (mCheckUserBean.isSuccess()) {
                            resultLayout.setVisibility(View.VISIBLE);
                            // A success without data still shows resultLayout, but toUserId and
                            // the three texts keep whatever they held before.
                            if (mCheckUserBean.getData() != null) {
                                // Appending "" turns the id into its string form, e.g. 42 becomes
                                // "42", because the request parameters are strings.
                                toUserId = mCheckUserBean.getData().getId() + "";
                                account.setText(mCheckUserBean.getData().getAccount());
                                name.setText(mCheckUserBean.getData().getName());
                                phone.setText(mCheckUserBean.getData().getPhone());
                            }
                        } else {
                            // When the server reports a failure, the result area is hidden and the
                            // server's own message is shown instead of a fixed text.
                            resultLayout.setVisibility(View.GONE);
                            ToathUtil.ToathShow(ApplyActivity.this, mCheckUserBean.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFail(String response) {
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(ApplyActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    private void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * One handler serves all three clickable views and picks the action by view id.
     */
    @OnClick({R.id.back, R.id.next_btn, R.id.searchBn})
    public void onButterKnifeBtnClick(View input) {
        switch (input.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next_btn:
                // The serials are checked again here even though the watchers already control the
                // button. The first empty field gets a message and the focus.
                startSN = SNstart.getText().toString();
                endSn = ENDstart.getText().toString();
                if (TextUtils.isEmpty(startSN)) {
                    ToathUtil.ToathShow(this, "请输入开始序列号");
                    SNstart.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(endSn)) {
                    ToathUtil.ToathShow(this, "请输入结束序列号");
                    ENDstart.requestFocus();
                    return;
                }
                // Built in both modes but sent only by businessDeviceBack; transfer sends the two
                // serials separately.
                snArray = startSN + "," + endSn;
                if (Type.equals("1")) {
                    businessDeviceBack();
                } else if (Type.equals("2")) {
                    // Mode 2 will not transfer until a lookup has produced toUserId; otherwise the
                    // user is asked to search by code first.
                    if (TextUtils.isEmpty(toUserId)) {
                        ToathUtil.ToathShow(this, "请对业务员编号进行查询！");
                    } else {
                        transfer();
                    }
                }

                break;
            case R.id.searchBn:
                // The code is copied at click time, and checkUser sends this copy rather than
                // reading the field again.
                userNoStr = userNo.getText().toString();
                if (TextUtils.isEmpty(userNoStr)) {
                    ToathUtil.ToathShow(this, "请输入业务员编号");
                    userNo.requestFocus();
                    return;
                }
                checkUser();
                break;
        }
    }
}
