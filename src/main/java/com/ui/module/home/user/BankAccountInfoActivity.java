/*
 * Shows a user's shop and bank account details by making two chained HTTP GET requests each time
 * the screen resumes, and lets the user go on to an edit screen. onCreate reads Type, userId and
 * RealName from the launching Intent. onResume calls getbaseInfo, whose response fills the shop
 * name and phone and then calls getuserBankCard; that second response fills the account fields and
 * stores bankCardBean and publicType. The confirm button proceeds only once bankCardBean is set,
 * passing publicType and Type on to BankModifyAccountActivity. The activity also hosts a TakePhoto
 * instance and forwards lifecycle, activity-result and permission callbacks to it.
 */
package com.ui.module.home.user;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.BankCardBean;
import com.bean.SalesBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BankAccountInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Type comes from the launching Intent: "2" hides the full-name row and any other value shows
     * it. It is also sent as the type parameter of the base-info request.
     */
    String Type;
    String userId;
    @Bind(R.id.shopName)
    TextView shopName;
    @Bind(R.id.fullName)
    TextView fullName;
    @Bind(R.id.Shopcode)
    TextView Shopcode;
    @Bind(R.id.reserveTelPhone)
    TextView reserveTelPhone;
    @Bind(R.id.idcard)
    TextView idcard;
    @Bind(R.id.accountFullName)
    TextView accountFullName;
    @Bind(R.id.publicType)
    TextView publicTypeTv;
    @Bind(R.id.bankCardNo)
    TextView bankCardNo;
    @Bind(R.id.bankDot)
    TextView bankDot;
    @Bind(R.id.fullNameLayout)
    LinearLayout fullNameLayout;
    @Bind(R.id.accountFullNameTag)
    TextView accountFullNameTag;
    @Bind(R.id.cardNoTag)
    TextView cardNoTag;
    /**
     * invokeParam holds a TakePhoto call that is waiting for a permission answer, so
     * onRequestPermissionsResult can hand it back to PermissionManager. publicType is 1 for a
     * personal account and any other value for a corporate one.
     */
    InvokeParam invokeParam;
    TakePhoto takePhoto;
    int publicType;
    BankCardBean bankCardBean;
    SalesBean accountBean;
    String RealName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTakePhoto creates the instance on first use, and passing savedInstanceState lets it
        // restore what onSaveInstanceState stored.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(R.layout.bank_info_activity);
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);
        Type = getIntent().getStringExtra("Type");
        userId = getIntent().getStringExtra("userId");
        RealName = getIntent().getStringExtra("RealName");

        // Type.equals is called on the extra directly, so the launching Intent must carry Type.
        if (Type.equals("2")) {
            fullNameLayout.setVisibility(View.GONE);
        } else {
            fullNameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the details each time the user returns to the screen, including
        // after coming back from BankModifyAccountActivity.
        getbaseInfo();
    }

    public void getbaseInfo() {
        Map<String, String> params = new HashMap<>();
        // Appending an empty string turns a missing extra into the text "null" rather than putting
        // a null value in the map.
        params.put("id", userId + "");
        params.put("type", Type + "");
        HttpUtils.getInstance().get("https://api.bankapp.example/system/user/baseInfo", params, new XCallBack() {
            @Override
            public void onResponse(String strO) {
                if (!TextUtils.isEmpty(strO)) {
                    accountBean = FastJsonUtil.getObject(strO, SalesBean.class);
                    if (accountBean != null) {
                        shopName.setText(accountBean.getData().getDeptName());
                        reserveTelPhone.setText(accountBean.getData().getPhone());
                    }
                }
                // The bank-card request is started inside this callback, so it follows the
                // base-info response. It runs even when the body is empty or parses to null.
                getuserBankCard();
            }

            @Override
            public void onFail(String msg) {
                // On failure the chain stops here. Unless an earlier load succeeded, bankCardBean
                // stays null and the confirm button does nothing.
                ToathUtil.ToathShow(BankAccountInfoActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    public void getuserBankCard() {
        Map<String, String> params = new HashMap<>();
        params.put("appUserId", userId + "");
        params.put("userType", "1");
        HttpUtils.getInstance().get("https://api.bankapp.example/account/userBankCard/" + userId, params, new XCallBack() {
            @Override
            public void onResponse(String strO) {
                if (!TextUtils.isEmpty(strO)) {
                    bankCardBean = FastJsonUtil.getObject(strO, BankCardBean.class);
                    if (bankCardBean != null) {
                        // For example, publicType 1 shows the personal label, RealName if present,
                        // the card holder's name and the holder and card-number labels. publicType
                        // 2 shows the company name under the company-name and account-number
                        // labels.
                        publicType = bankCardBean.getData().getPublicType();
                        if (publicType == 1) {
                            publicTypeTv.setText("对私");
                            if (!TextUtils.isEmpty(RealName)) {
                                fullName.setText(RealName);
                            }

                            accountFullName.setText(bankCardBean.getData().getFullName());
                            accountFullNameTag.setText("持卡人");
                            cardNoTag.setText("银行卡号");
                            //publicType对私为1，其余为对公
                        } else {
                            accountFullName.setText(bankCardBean.getData().getCompanyName());
                            publicTypeTv.setText("对公");
                            accountFullNameTag.setText("公司名称");
                            cardNoTag.setText("银行账号");
                        }
                        // An exception while setting the card number or branch name leaves those
                        // two views unchanged and keeps the labels already set above.
                        try {
                            bankCardNo.setText(bankCardBean.getData().getCardNum());
                            bankDot.setText(bankCardBean.getData().getBankSubName());
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToathUtil.ToathShow(BankAccountInfoActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results are handed to TakePhoto here, and it reports them through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping the instance with TakePhotoInvocationHandler bound to this activity routes
            // its calls through invoke for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        //压缩配置
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800)
                .create();
        // Compression is set again on every call, not only at creation: images are capped at 50 *
        // 1024 = 51,200 bytes and 800 pixels.
        takePhoto.onEnableCompress(compressConfig, true);
        return takePhoto;
    }

    String[] PERMISSIONS_All_NEED = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * isStartPhoto is set back to true in each of the three TakePhoto result callbacks.
     */
    boolean isStartPhoto = true;

    public void startPhoto() {
        // The file name is the current time in milliseconds under a temp folder on external
        // storage, and that folder is created first if it does not exist.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();

        Uri imageUri = Uri.fromFile(file);
        CustomProgressDialog.showPhotoSelectDialog(this, takePhoto, imageUri, 0, 0, false, 1, 1);
    }

    @Override
    public void takeSuccess(TResult result) {
        isStartPhoto = true;
        if (result != null) {
            String compressPath = result.getImage().getCompressPath();//得到是压缩图片路径
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        isStartPhoto = true;
        Toast.makeText(this, "拍照失败" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
        isStartPhoto = true;
        Toast.makeText(this, "拍照取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager turns the raw grant results into a permission type, and
        // handlePermissionsResult is given the invokeParam that invoke saved.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    /**
     * 授权管理
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result stores the call for onRequestPermissionsResult; any other type is
        // returned at once.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    int operate = 0;

    @OnClick({R.id.back, R.id.sure_btn})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure_btn:
                // Until the bank-card response has been parsed, a tap on the confirm button does
                // nothing.
                if (bankCardBean == null) {
                    return;
                }
                Intent it = new Intent(BankAccountInfoActivity.this, BankModifyAccountActivity.class);
                // publicType is sent as text, for example "1" for a personal account, together
                // with the screen Type.
                it.putExtra("AccountType", publicType + "");
                it.putExtra("Type", Type + "");
                startActivity(it);
                break;
        }
    }
}
