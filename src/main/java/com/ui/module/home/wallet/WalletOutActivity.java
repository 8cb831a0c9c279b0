/*
 * Screen for sending MLY from the user's wallet to another address. Each time it comes to the
 * front it fetches the transferable balance, fee rate and tip text, and stores the rate in ras.
 * The amount field's watcher uses ras to show what remains after the fee. The scan button fills
 * the address from a QR capture once runtime permissions are granted. The next button validates
 * the three inputs, hands them to OtherController.ApplyTransfer, and closes the screen only on
 * success.
 */
package com.ui.module.home.wallet;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.WalletBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.OtherController;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.module.home.mapai.CaptureActivity;
import com.ui.module.mine.user.ModifyPayPswActivity;
import com.ui.util.PayUtils;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;

public class WalletOutActivity extends BaseActivity {

    @Bind(R.id.addressEt)
    EditText addressEt;
    @Bind(R.id.Num)
    EditText Num;
    @Bind(R.id.paypsw)
    EditText paypsw;
    @Bind(R.id.Free)
    TextView Free;
    @Bind(R.id.rate)
    TextView rate;
    @Bind(R.id.realAmount)
    TextView realAmount;
    @Bind(R.id.TipTxt)
    TextView TipTxt;

    /**
     * These hold the three inputs as read when the next button is pressed. ras is the fee rate as
     * a percentage and stays 0 until GoTransfer succeeds.
     */
    String address, Amount, paypswStr;
    double ras;

    WalletBean walletBean;

    /**
     * These are requested together before scanning; the scanner opens only when all of them are
     * granted.
     */
    String[] PERMISSIONS_All_NEED = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.activity_walletout);
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);
        Num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string1 = s.toString();
                // An empty field updates nothing, so realAmount keeps the last value shown.
                if (TextUtils.isEmpty(Num.getText().toString())) {
                } else {
                    try {
                        double num = Double.parseDouble(string1);
                        double fee = ras * num / 100;
                        double realAmount1 = num - Double.parseDouble(PayUtils.formatAmount(fee + "", ""));
                        String realmmount = PayUtils.formatAmount(realAmount1 + "", "");
                        realAmount.setText(realmmount);
                    } catch (NumberFormatException e) {
                        // incomplete input such as "." is not a number yet
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the password-reset screen or the
        // scanner, so the balance and rate are fetched again.
        GoTransfer();
    }

    /**
     * Fetches the transfer settings with no parameters and fills the balance label, rate label and
     * tip. Any exception while parsing or filling is caught and leaves the views as they were; a
     * network failure shows a toast.
     */
    public void GoTransfer() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.getInstance().get("https://api.wallet-host.example/Mono/GoTransfer", map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    if (!TextUtils.isEmpty(result)) {
                        walletBean = FastJsonUtil.getObject(result, WalletBean.class);
                        if (walletBean != null && walletBean.getData() != null) {
                            Free.setText("可转出：" + walletBean.getData().getFree() + "MLY");
                            rate.setText(walletBean.getData().getMiningFeeRate() + "%");
                            TipTxt.setText(walletBean.getData().getTip());
                            ras = Double.parseDouble(walletBean.getData().getMiningFeeRate());
                            // Setting the same text again fires the watcher, so the net amount is
                            // recalculated with the new rate. setSelection then puts the cursor
                            // back at the end.
                            Num.setText(Num.getText());
                            Num.setSelection(Num.getText().length());
                        }
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFail(String error) {
                ToathUtil.ToathShow(WalletOutActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    @OnClick({R.id.ScanBn, R.id.btn_next, R.id.back, R.id.forgetBn})
    public void onButterKnifeBtnClick(View v) {
        switch (v.getId()) {
            case R.id.ScanBn:
                // Denial does nothing. On grant the scanner opens, and a successful result
                // replaces the address text.
                AndPermission.with(this)
                        .runtime()
                        .permission(PERMISSIONS_All_NEED)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                CaptureActivity.show(WalletOutActivity.this, new CaptureActivity.CallBackListener() {
                                    @Override
                                    public void selected(boolean Issucc, String result) {
                                        if (Issucc){
                                            addressEt.setText(result);
                                        }
                                    }
                                });
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                            }
                        })
                        .start();
                break;
            case R.id.btn_next:
                // Inputs are checked in the order address, amount, password. The first empty one
                // gets a toast and focus, and nothing is sent. The amount is sent as typed, not
                // the net amount.
                address = addressEt.getText().toString();
                Amount = Num.getText().toString();
                paypswStr = paypsw.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    ToathUtil.ToathShow(WalletOutActivity.this, "请输入转出地址");
                    addressEt.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(Amount)) {
                    ToathUtil.ToathShow(WalletOutActivity.this, "请输入转出数量");
                    Num.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(paypswStr)) {
                    ToathUtil.ToathShow(WalletOutActivity.this, "请输入交易密码");
                    paypsw.requestFocus();
                    return;
                }

                // The user's own token address is the source. The activity finishes only when the
                // callback reports success; otherwise it stays open with the inputs intact.
                OtherController.ApplyTransfer(this, App.instance.getUserBean().getData().getTokenAddress(), address, Amount, paypswStr, new OtherController.CallBack() {
                    @Override
                    public void Success(boolean issuc) {
                        if (issuc) {
                            WalletOutActivity.this.finish();
                        }
                    }
                });

                break;
            case R.id.back:
                finish();
                break;
            case R.id.forgetBn:
                // No result is read back; onResume refetches when this screen returns.
                startActivity(new Intent(WalletOutActivity.this, ModifyPayPswActivity.class));
                break;

        }
    }
}
