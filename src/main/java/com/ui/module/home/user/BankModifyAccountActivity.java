/*
 * Screen for editing the user's saved bank account, either a personal card (AccountType "1") or a
 * business account (any other value, set to "2" by the tab). onCreate reads the mode from the
 * intent, lays out the form for it and calls getuserBankCard, which fills the fields and the bank,
 * city and branch ids from the server. The picker screens and the camera/gallery flow then replace
 * those ids and the uploaded photo URL. The confirm button reads the fields and checks them in a
 * fixed order for the current mode. Only then does it call updateBankCard, which PUTs them and
 * closes the screen on success.
 */
package com.ui.module.home.user;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.BankCardBean;
import com.bean.BankListBean;
import com.bean.ResultInfo;
import com.bumptech.glide.Glide;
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
import com.ui.module.home.businessinfo.bank.Incoming_BankCitySelectorActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.PatternUtils;
import com.ui.util.ToathUtil;
import com.ui.util.UserUtils;
import com.utils.FastJsonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.http.HttpMethod;

/**
 * Implements the TakePhoto callbacks to receive the picked image. It also implements
 * InvokeListener, so TakePhoto can ask this activity whether runtime permissions are granted
 * before it opens the camera or gallery.
 */
public class BankModifyAccountActivity extends BaseActivity implements TakePhoto.TakeResultListener,InvokeListener {

    String[] PERMISSIONS_All_NEED = new String[]{"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.CAMERA"};
    @Bind(R.id.cardRealName)
    EditText cardRealName;
    @Bind(R.id.identityNo)
    EditText identityNo;

    @Bind(R.id.cardNo)
    EditText cardNo;
    @Bind(R.id.surecardNo)
    EditText surecardNo;
    @Bind(R.id.bankName)
    TextView bankName;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.brankbankName)
    TextView brankbankName;
    @Bind(R.id.mobile)
    EditText mobile;
    @Bind(R.id.item_grida_image)
    ImageView item_grida_image;
    @Bind(R.id.tag1)
    TextView tag1;
    @Bind(R.id.tag2)
    TextView tag2;

    @Bind(R.id.banktag)
    TextView banktag;

    @Bind(R.id.identityNoLayout)
    LinearLayout identityNoLayout;

    @Bind(R.id.accountTypeTag1)
    TextView accountTypeTag1;

    @Bind(R.id.accountTypeTag2)
    TextView accountTypeTag2;


    @Bind(R.id.companyName)
    TextView companyName;

    @Bind(R.id.companyNameLayout)
    LinearLayout companyNameLayout;


    @Bind(R.id.legalmobile)
    EditText legalmobile;


    @Bind(R.id.legalmobileLayout)
    LinearLayout legalmobileLayout;


    @Bind(R.id.mobileLayout)
    LinearLayout mobileLayout;

    /**
     * "1" shows the cardholder rows (ID number, reserved phone); any other value takes the
     * business branch, with company name and legal person phone. onCreate overwrites it from the
     * intent.
     */
    String AccountType = "1";


    /**
     * Static, so the last card number read by the confirm button is held by the class rather than
     * by one instance.
     */
    public static String cardNoStr;
    String companyNameStr;
    String fullNameStr;
    String identityNoStr;
    String mobileStr;
    String bankNameStr;
    /**
     * bankId, cityId and bankBranchId hold ids as text. They come first from the loaded record and
     * later from the picker callbacks, and the confirm checks treat an empty or null value as not
     * chosen.
     */
    String bankCodeStr;
    String bankId;
    String cityId;
    String bankBranchId;
    String surecardNoStr;
    String cardOwnerNameStr;

    /**
     * Set by getuserBankCard; updateBankCard reads its data id to name the record to change.
     */
    BankCardBean bankCardBean;
    /**
     * URL returned by the image upload; it stays null unless a photo is taken on this screen.
     */
    String bankCardPath;
    /**
     * Intent extra "Type"; "3" hides the business tab so only the personal mode can be picked.
     */
    String Type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TakePhoto is created here before anything else, so startPhoto, which uses the takePhoto
        // field directly, finds it set. Passing the bundle lets it restore its pending state after
        // recreation.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(R.layout.bank_modify_activity);
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);
        // Both extras must be present, since equals is called on them below and would throw a
        // NullPointerException on null.
        AccountType = getIntent().getStringExtra("AccountType");
        Type = getIntent().getStringExtra("Type");

        if(Type.equals("3")){
            accountTypeTag2.setVisibility(View.GONE);
        }
        else {
            accountTypeTag2.setVisibility(View.VISIBLE);
        }

        // Same mode layout as the tab handler sets: labels, hints, which rows show, and which tab
        // is drawn in orange (#FF5900) against dark grey (#333333).
        if(AccountType.equals("1")){
            tag1.setText("持卡人");
            cardRealName.setHint("请输入持卡人姓名");
            tag2.setText("银行卡正面");
            banktag.setText("银行卡号");
            cardNo.setHint("请输入银行卡号");

            identityNoLayout.setVisibility(View.VISIBLE);
            mobileLayout.setVisibility(View.VISIBLE);

            companyNameLayout.setVisibility(View.GONE);
            legalmobileLayout.setVisibility(View.GONE);


            accountTypeTag1.setBackgroundResource(R.drawable.bord_line_all_orange_white_50);
            accountTypeTag1.setTextColor(Color.parseColor("#FF5900"));
            accountTypeTag2.setBackgroundResource(R.drawable.bord_line_all_black_white_50);
            accountTypeTag2.setTextColor(Color.parseColor("#333333"));

        }
        else {
            tag1.setText("法人姓名");
            cardRealName.setHint("请输入法人姓名");
            tag2.setText("开户许可证");
            banktag.setText("银行账号");
            cardNo.setHint("请输入银行账号");

            companyNameLayout.setVisibility(View.VISIBLE);
            legalmobileLayout.setVisibility(View.VISIBLE);


            identityNoLayout.setVisibility(View.GONE);
            mobileLayout.setVisibility(View.GONE);

            accountTypeTag1.setBackgroundResource(R.drawable.bord_line_all_black_white_50);
            accountTypeTag1.setTextColor(Color.parseColor("#333333"));
            accountTypeTag2.setBackgroundResource(R.drawable.bord_line_all_orange_white_50);
            accountTypeTag2.setTextColor(Color.parseColor("#FF5900"));

        }

        // The form is filled asynchronously; until the response arrives or a picker is used, the
        // ids stay null and the confirm checks treat them as not chosen.
        getuserBankCard();
    }


    /**
     * Loads the user's current card with GET, passing the user id both in the path and as
     * appUserId, with userType fixed at "1".
     */
    public void getuserBankCard() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appUserId", "" + App.instance.getUserInfo().getData().getUserId());
        params.put("userType", "1");
        HttpUtils.getInstance().get("https://api.assets.example/account/userBankCard/" + App.instance.getUserInfo().getData().getUserId(), params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // An empty body, a null parse result or a record with no data leaves the form
                // empty and the ids null, so the user has to pick bank, city and branch again.
                if (!TextUtils.isEmpty(response)) {
                    bankCardBean = FastJsonUtil.getObject(response, BankCardBean.class);
                    if (bankCardBean != null) {
                        BankCardBean.DataBean data = bankCardBean.getData();
                        if(data==null){

                            return;
                        }

                        identityNo.setText(data.getIdcard());
                        companyName.setText(data.getCompanyName());
                        cardRealName.setText(data.getFullName());
                        cardNo.setText(data.getCardNum());
                        // The confirmation field gets the same number, so the match check on
                        // confirm passes until one of them is edited.
                        surecardNo.setText(data.getCardNum());
                        // Both phone fields get the saved number, so it is present in whichever
                        // mode is shown.
                        mobile.setText(data.getTelPhone());
                        legalmobile.setText(data.getTelPhone());
                        bankName.setText(data.getBankName());
                        // Shown as "province-city", the same form the city picker writes.
                        area.setText(data.getBankProvince()+ "-" + data.getBankCity());
                        brankbankName.setText(data.getBankSubName());

                        companyNameStr = data.getCompanyName();
                        // Prefixing "" turns these values into text for the request map;
                        // bankCodeStr is later handed to the branch picker.
                        bankCodeStr=""+data.getBankCode();
                        bankNameStr=data.getBankName();
                        bankId=""+data.getBankInfoId();
                        cityId=""+data.getCityCode();
                        bankBranchId=""+data.getBankSubId();
                        // Re-applies the mode rows using the current AccountType, which a tab tap
                        // before the response may have changed; unlike onCreate, it leaves banktag
                        // and the cardNo hint alone.
                        if(AccountType.equals("1")){
                            tag1.setText("持卡人");
                            cardRealName.setHint("请输入持卡人姓名");
                            tag2.setText("银行卡正面");

                            identityNoLayout.setVisibility(View.VISIBLE);
                            mobileLayout.setVisibility(View.VISIBLE);

                            companyNameLayout.setVisibility(View.GONE);
                            legalmobileLayout.setVisibility(View.GONE);
                        }
                        else {
                            tag1.setText("法人姓名");
                            cardRealName.setHint("请输入法人姓名");
                            tag2.setText("开户许可证");

                            companyNameLayout.setVisibility(View.VISIBLE);
                            legalmobileLayout.setVisibility(View.VISIBLE);


                            identityNoLayout.setVisibility(View.GONE);
                            mobileLayout.setVisibility(View.GONE);

                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // After a failure the form stays empty and the ids stay null.
                ToathUtil.ToathShow(BankModifyAccountActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own pending state into the same bundle before the activity saves the
        // rest.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results arrive here and must be forwarded for TakePhoto to call
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    TakePhoto takePhoto;
    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // TakePhotoInvocationHandler wraps the implementation in a proxy that consults invoke
        // about permissions before running TakePhoto's calls.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // Compression settings are rebuilt and re-applied on every call: at most 50 * 1024 = 51200
        // bytes and 800 pixels.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    public void startPhoto() {
        // A new file per call, named by the current time in milliseconds under temp on external
        // storage, so a capture never overwrites an earlier one; mkdirs creates temp the first
        // time.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // takePhoto must already be set, which the getTakePhoto call in onCreate ensures.
        CustomProgressDialog.showPhotoSelectDialog(BankModifyAccountActivity.this, takePhoto, imageUri, 0, 0, false, 1, 1);
    }

    boolean isStartPhoto = true;
    @Override
    public void takeSuccess(TResult result) {
        isStartPhoto = true;
        if (result != null) {
            // The compressed path is used because getTakePhoto turned compression on.
            String path = result.getImage().getCompressPath();
            // Uploads the image; the callback stores the returned URL for updateBankCard and shows
            // the local file in the preview.
            UserUtils.postIMG(BankModifyAccountActivity.this, path, new UserUtils.UserInfoBackImgUrl() {
                @Override
                public void Resutl(boolean isSuccess, String backImgUrl) {
                    bankCardPath = backImgUrl;
                    Glide.with(BankModifyAccountActivity.this).load(new File(path)).into(item_grida_image);
                }
            });
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        isStartPhoto = true;
        // TakePhoto's message is appended to the failure toast.
        Toast.makeText(BankModifyAccountActivity.this, "拍照失败" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
        isStartPhoto = true;
        Toast.makeText(BankModifyAccountActivity.this, "拍照取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once the user answers the permission prompt, PermissionManager uses the invokeParam
        // saved by invoke to carry on or drop that call.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    InvokeParam invokeParam;
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission prompt is pending; the call is stored so
        // onRequestPermissionsResult can pass it on when the answer comes.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    int operate = 0;

    @OnClick({
            R.id.back,
            R.id.sure_btn,
            R.id.item_grida_image,
            R.id.accountTypeTag1,
            R.id.accountTypeTag2,
            R.id.selectBankBn,
            R.id.selectCityBn,
            R.id.BranchListBn,
            R.id.BranchBn
    })
    public void onButterKnifeBtnClick(View view) {
        // All nine bound views share this handler, and the switch picks the action by view id.
        switch (view.getId()){
            // Personal mode highlights this tab, shows the ID number and reserved phone rows and
            // hides the company rows; field contents are kept as they are.
            case R.id.accountTypeTag1:
                accountTypeTag1.setBackgroundResource(R.drawable.bord_line_all_orange_white_50);
                accountTypeTag1.setTextColor(Color.parseColor("#FF5900"));
                accountTypeTag2.setBackgroundResource(R.drawable.bord_line_all_black_white_50);
                accountTypeTag2.setTextColor(Color.parseColor("#333333"));

                AccountType = "1";

                cardRealName.setHint("请输入持卡人姓名");
                tag1.setText("持卡人");
                tag2.setText("银行卡正面");
                banktag.setText("银行卡号");
                cardNo.setHint("请输入银行卡号");

                identityNoLayout.setVisibility(View.VISIBLE);
                mobileLayout.setVisibility(View.VISIBLE);

                companyNameLayout.setVisibility(View.GONE);
                legalmobileLayout.setVisibility(View.GONE);


                break;

            // Business mode mirrors the case above; the "2" set here is what updateBankCard sends
            // as publicType.
            case R.id.accountTypeTag2:
                accountTypeTag1.setBackgroundResource(R.drawable.bord_line_all_black_white_50);
                accountTypeTag1.setTextColor(Color.parseColor("#333333"));
                accountTypeTag2.setBackgroundResource(R.drawable.bord_line_all_orange_white_50);
                accountTypeTag2.setTextColor(Color.parseColor("#FF5900"));

                AccountType = "2";

                cardRealName.setHint("请输入法人姓名");
                tag1.setText("法人姓名");
                tag2.setText("开户许可证");
                banktag.setText("银行账号");
                cardNo.setHint("请输入银行账号");

                companyNameLayout.setVisibility(View.VISIBLE);
                legalmobileLayout.setVisibility(View.VISIBLE);


                identityNoLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.GONE);

                break;

            // Both branch buttons open the same picker, which needs the chosen bank's code and the
            // city id, so each is checked first.
            case R.id.BranchBn:
            case R.id.BranchListBn:
                if(TextUtils.isEmpty(bankId)){
                    ToathUtil.ToathShow(this,"请选择银行");
                    return;
                }
                if(TextUtils.isEmpty(cityId)){
                    ToathUtil.ToathShow(this,"请选择地区");
                    return;
                }
                // The chosen branch's name fills the row, and its id is kept as text for
                // updateBankCard.
                SelectBranchBankActivity.show(this, bankCodeStr, "", cityId, new SelectBranchBankActivity.BankSelectedListener() {
                    @Override
                    public void selected(BankListBean.DataBean.RowsBean bank) {
                        brankbankName.setText(bank.getSubName());
                        bankBranchId=""+bank.getId();
                    }
                });
                break;
            case R.id.item_grida_image:
                startPhoto();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.selectBankBn:
                // A new bank clears the branch name and bankBranchId, since the old branch was
                // picked under the previous bank; the confirm button then asks for a branch again.
                SelectBankActivity.show(this, new SelectBankActivity.BankSelectedListener() {
                    @Override
                    public void selected(BankListBean.DataBean.RowsBean bankNameItem) {
                        bankId=""+bankNameItem.getId();
                        bankCodeStr=""+bankNameItem.getBankCode();
                        bankName.setText(bankNameItem.getBankName());
                        bankNameStr=bankNameItem.getBankName();
                        brankbankName.setText("");
                        bankBranchId="";
                    }
                });
                break;
            case R.id.selectCityBn:
                // Only cityId and the area text change; the district text is not used and an
                // already chosen branch is kept.
                Incoming_BankCitySelectorActivity.show(BankModifyAccountActivity.this, new Incoming_BankCitySelectorActivity.CitySelectedListener() {
                    @Override
                    public void selected(String provinceText,String districtText, String cityText, String cityId) {
                        BankModifyAccountActivity.this.cityId=""+cityId;
                        area.setText(provinceText+ "-" + cityText);
                    }
                });
                break;
            // Reads every field first, then checks them in a fixed order; each failure shows a
            // toast, usually moves focus to the field, and returns without sending.
            case R.id.sure_btn:
                fullNameStr = cardRealName.getText().toString();
                identityNoStr = identityNo.getText().toString();
                cardNoStr = cardNo.getText().toString();
                surecardNoStr = surecardNo.getText().toString();

                // The phone comes from the row that is visible in the current mode.
                if(AccountType.equals("1"))
                mobileStr = mobile.getText().toString();
                else
                mobileStr = legalmobile.getText().toString();


                companyNameStr = companyName.getText().toString();

                if(AccountType.equals("2")) {
                    if (TextUtils.isEmpty(companyNameStr)) {
                        ToathUtil.ToathShow(this, "请输入公司名称");
                        companyName.requestFocus();
                        return;
                    }
                }
                if(AccountType.equals("1")) {

                    if (TextUtils.isEmpty(fullNameStr)) {
                        ToathUtil.ToathShow(this, "请输入持卡人姓名");
                        cardRealName.requestFocus();
                        return;
                    }
                    if (TextUtils.isEmpty(identityNoStr)) {
                        ToathUtil.ToathShow(this, "请输入身份证");
                        identityNo.requestFocus();
                        return;
                    }

                } else {
                    if (TextUtils.isEmpty(fullNameStr)) {
                        ToathUtil.ToathShow(this, "请输入法人姓名");
                        cardRealName.requestFocus();
                        return;
                    }
                    if (TextUtils.isEmpty(mobileStr)) {
                        ToathUtil.ToathShow(this, "请输入法人手机号");
                        legalmobile.requestFocus();
                        return;
                    }
                    if (!PatternUtils.MobileMatcher(mobileStr)) {
                        ToathUtil.ToathShow(this, "请输入正确的手机号");
                        legalmobile.requestFocus();
                        return;
                    }
                }


                // "0" counts as no bank, the same as empty; for example, a loaded record whose
                // bankInfoId is 0 gives bankId "0" and stops here.
                if (TextUtils.isEmpty(bankId)||bankId.equals("0")) {
                    ToathUtil.ToathShow(this, "请选择银行");
                    return;
                }
                if (TextUtils.isEmpty(cityId)) {
                    ToathUtil.ToathShow(BankModifyAccountActivity.this, "请选择地区");
                    return;
                }

                if(AccountType.equals("1")) {
                    if (TextUtils.isEmpty(cardNoStr)) {
                        ToathUtil.ToathShow(this, "请输入银行卡号");
                        cardNo.requestFocus();
                        return;
                    }
                }
                else
                {
                    if (TextUtils.isEmpty(cardNoStr)) {
                        ToathUtil.ToathShow(this, "请输入银行账号");
                        cardNo.requestFocus();
                        return;
                    }
                }
                // Exact string comparison: card "1234" with confirmation "1235" stops here with
                // focus on the confirmation field.
                if (!cardNoStr.equals(surecardNoStr)) {
                    ToathUtil.ToathShow(this, "两次输入的卡号不一致");
                    surecardNo.requestFocus();
                    return;
                }


                if (TextUtils.isEmpty(bankBranchId)) {
                    ToathUtil.ToathShow(BankModifyAccountActivity.this, "请选择开户行信息");
                    return;
                }
                // The personal-mode phone is checked last, after the branch, while the business
                // phone was already checked together with the name.
                if(AccountType.equals("1")) {
                    if (TextUtils.isEmpty(mobileStr)) {
                        ToathUtil.ToathShow(this, "请输入预留手机号");
                        mobile.requestFocus();
                        return;
                    }
                    if (!PatternUtils.MobileMatcher(mobileStr)) {
                        ToathUtil.ToathShow(this, "请输入正确的手机号");
                        mobile.requestFocus();
                        return;
                    }
                }

                 // Reached only when every check for the current mode passes.
                 updateBankCard();
                break;
        }

    }

    /**
     * Sends the edited card with PUT. This needs getuserBankCard to have loaded bankCardBean with
     * data, because its id names the record being edited. Fields from hidden rows are sent as
     * well. userType and editType are fixed at "1", publicType carries AccountType, and
     * bankCardPath, only when a photo was uploaded here, its URL; the saved photo stays otherwise.
     */
    public void updateBankCard() {
        // The dialog stays up until the response or failure callback closes it.
        CustomProgressDialog.showDialog(this, "正在提交审核...");
        Map<String, String> params = new HashMap<>();
        // Without a loaded record, the id is sent as an empty string.
        params.put("id", bankCardBean == null || bankCardBean.getData() == null ? "" : "" + bankCardBean.getData().getId());
        params.put("userType", "1");
        params.put("appUserId", "" + App.instance.getUserInfo().getData().getUserId());
        params.put("bankInfoId", "" + bankId);
        params.put("bankSubId", bankBranchId);
        params.put("cardNum", cardNoStr);
        params.put("telPhone", mobileStr);
        params.put("fullName", fullNameStr);
        params.put("idcard", identityNoStr);
        params.put("editType", "1");
        params.put("companyName", companyNameStr);
        params.put("publicType",AccountType);
        if (!TextUtils.isEmpty(bankCardPath)) {
            params.put("bankCardPath", bankCardPath);
        }

        HttpUtils.getInstance().request("https://api.assets.example/account/userBankCard", HttpMethod.PUT, params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // A null parse result or any other exception in this block is caught, so
                // closeDialog below still runs.
                try {
                    if (!TextUtils.isEmpty(response)) {
                        ResultInfo resultInfo = FastJsonUtil.getObject(response, ResultInfo.class);
                        if (resultInfo.isSuccess()) {
                            ToathUtil.ToathShow(BankModifyAccountActivity.this, "修改成功");
                            // finish closes the screen; the dialog is then closed by the line
                            // after the try block.
                            finish();
                        } else {
                            ToathUtil.ToathShow(BankModifyAccountActivity.this, resultInfo.getMessage());
                        }
                    }
                } catch (Exception e) {
                }

                // Also runs for an empty body, which shows no message.
                CustomProgressDialog.closeDialog();
            }

            @Override
            public void onFail(String msg) {
                ToathUtil.ToathShow(BankModifyAccountActivity.this,"您的网络不给力，请稍后再试");
                CustomProgressDialog.closeDialog();
            }
        });
    }

}
