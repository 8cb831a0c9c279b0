/*
 * Drives a settlement bank account form for a merchant. It loads the saved account from the server
 * and lets the user edit it. Users can photograph a bank card, account opening permit or ID card
 * sides for OCR, pick bank, city and branch on separate screens, request an SMS code and submit
 * everything as a PUT request. onCreate reads userId, manageType and processStatus from the
 * intent, sets an initial layout and locks the form for some statuses, then calls miniLegalInfo,
 * whose response fills fields and calls showUI. The mutable string fields are the shared state:
 * photo callbacks, pickers and showUI write them, and the next_btn handler validates them before
 * updateminiLegalInfo sends them. A photo goes through startPhoto, takeSuccess and reCommit, then
 * showFailDialog on OCR failure, with operate naming the target image.
 */
package com.ui.module.home.businessinfo;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.Contants;
import com.bean.BankListBean;
import com.bean.BusinessBankInfoBean;
import com.bean.ORCBean;
import com.bean.ResultInfo;
import com.bumptech.glide.Glide;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.OCRController;
import com.http.controller.OtherController;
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
import com.ui.module.home.businessinfo.bank.Incoming_SelectBankActivity;
import com.ui.module.home.businessinfo.bank.Incoming_SelectBranchBankActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.PatternUtils;
import com.ui.util.ToathUtil;
import com.ui.util.UserUtils;
import com.utils.FastJsonUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.HttpMethod;

public class BusinessInfoStep5Activity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Taken from the intent extra "userId" and used both in the load URL path and as the appUserId
     * parameter of load and submit.
     */
    String userId;
    /**
     * Created lazily by getTakePhoto. onCreate calls getTakePhoto first, so the field is set
     * before any click can reach startPhoto, which reads it directly.
     */
    TakePhoto takePhoto;
    /**
     * Kept only when invoke gets a WAIT result, so onRequestPermissionsResult can hand the pending
     * photo call back to the permission manager.
     */
    InvokeParam invokeParam;

    @Bind(R.id.bankCardPath)
    ImageView bankCardPath;
    /**
     * Uploaded URL of the bank card photo. It is set from the loaded record, an OCR success or the
     * fallback upload in showFailDialog, sent as bankCardPath, and required by next_btn whenever a
     * card photo applies.
     */
    String bankCardPathStr;

    @Bind(R.id.accountFullName)
    EditText accountFullName;
    /**
     * Account holder name. It is filled from the record or the front-side OCR, reread from the
     * EditText on submit, and overwritten again by showUI on every toggle.
     */
    String accountFullNameStr;

    @Bind(R.id.accountIdcard)
    EditText accountIdcard;
    /**
     * ID number of the account holder. It comes from the record or the front-side OCR and is sent
     * as accountIdcard.
     */
    String accountIdcardStr;

    @Bind(R.id.bankCardNo)
    EditText bankCardNo;
    /**
     * Card or account number. It is set by the bank card OCR, reread from the EditText on submit,
     * and must pass PatternUtils.CardNoMatcher.
     */
    String bankCardNoStr;

    @Bind(R.id.bankName)
    TextView bankName;
    String bankNameStr;
    /**
     * Institution code from the record or the bank picker. BranchListBn refuses to open the branch
     * list without it.
     */
    String bankCode;

    @Bind(R.id.bankAddress)
    TextView bankAddress;
    /**
     * Province and city codes of the bank's location, set by the record or the city picker. Only
     * the city code is checked, by BranchListBn and by next_btn.
     */
    String bankProvinceCode;
    String bankCityCode;

    @Bind(R.id.bankDot)
    TextView bankDot;
    /**
     * Branch name from the record or the branch picker. It is shown in bankDot and sent as
     * bankDot.
     */
    String bankDotStr;

    @Bind(R.id.reserveTelPhone)
    EditText reserveTelPhone;
    /**
     * Reserved mobile number. It is read from the EditText both when requesting a code and on
     * submit, and sent as reserveTelPhone.
     */
    String reserveTelPhoneStr;

    @Bind(R.id.tagname)
    TextView tagname;

    @Bind(R.id.tagname2)
    TextView tagname2;

    @Bind(R.id.accountIdcardLayout)
    LinearLayout accountIdcardLayout;

    /**
     * Local compressed path of the most recent photo. takeSuccess sets it, and reCommit, the
     * uploads and the Glide previews read it, so a second photo flow replaces it.
     */
    String path;
    /**
     * OCR type that reCommit sends for the operate 0 photo: "2" when a bank card is expected, "3"
     * when an account opening permit is. onCreate, miniLegalInfo and showUI each recompute it from
     * manageType and accountType.
     */
    String cardType;
    /**
     * String form of the loaded record's card type. updateminiLegalInfo sends it as cardType
     * except when legalFlag is "0".
     */
    String cardTypeStr;
    /**
     * Merchant type from the intent extra "manageType". The code compares it against "1", "2" and
     * "3", and any other value falls into onCreate's else branch.
     */
    String manageType;
    /**
     * Status from the intent extra "processStatus". "-1", "0", "1" and "4" lock the form, and "1"
     * also hides the SMS row.
     */
    String processStatus;

    @Bind(R.id.next_btn)
    Button next_btn;

    @Bind(R.id.accountTypeTag1)
    TextView accountTypeTag1;
    @Bind(R.id.accountTypeTag2)
    TextView accountTypeTag2;

    @Bind(R.id.legalFlag1)
    TextView legalFlag1;
    @Bind(R.id.legalFlag2)
    TextView legalFlag2;

    /**
     * The loaded record replaces this initial value, with "2" substituted when the record's value
     * is empty. accountTypeTag1 sets "2" and accountTypeTag2 sets "1".
     */
    String accountType = "1";  //1 对私   2对公
    /**
     * URL of the account opening permit photo. It is set from the record, OCR or the fallback
     * upload when manageType is "3" and accountType is "2", and next_btn requires it in that case.
     */
    String openAccount;

    @Bind(R.id.tag2Name)
    TextView tag2Name;

    @Bind(R.id.tagname3)
    TextView tagname3;

    @Bind(R.id.mainTagLayout)
    LinearLayout mainTagLayout;

    /**
     * Starts null. miniLegalInfo sets it from the record, using "1" when empty, and the legalFlag1
     * and legalFlag2 clicks set "1" and "0".
     */
    String legalFlag;    //  legalFlag_0 有法人授权非法人用  legalFlag_1 非授权法人用


    @Bind(R.id.tag1Layout)
    LinearLayout tag1Layout;
    @Bind(R.id.tag2Layout)
    LinearLayout tag2Layout;

    @Bind(R.id.personalHeadPath)
    ImageView personalHeadPath;
    /**
     * URL of the ID card portrait side. It is required by next_btn when legalFlag is "0" for
     * manageType "2", or for a private account under manageType "3".
     */
    String personalHeadPathStr;

    @Bind(R.id.personalEmblemPath)
    ImageView personalEmblemPath;
    /**
     * URL of the ID card emblem side. The same conditions as the portrait side make it required.
     */
    String personalEmblemPathStr;

    @Bind(R.id.noLegalLayout)
    LinearLayout noLegalLayout;

    @Bind(R.id.personaAuthPath)
    ImageView personaAuthPath;
    /**
     * URL of the authorization letter photo. It is set only by the operate 3 upload or the record,
     * and required when accountType is "1" and legalFlag is "0".
     */
    String personaAuthPathStr;
    /**
     * Union pay code of the chosen branch, from the record or the branch picker. next_btn requires
     * it, so a branch must be known before submit.
     */
    String unionpay;

    @Bind(R.id.noLegalLayout2)
    LinearLayout noLegalLayout2;

    @Bind(R.id.SmsCodeLayout)
    LinearLayout SmsCodeLayout;

    @Bind(R.id.SmsCode)
    EditText SmsCode;
    /**
     * SMS code typed by the user. It is read only when next_btn is clicked and sent as smsCode.
     */
    String smsCode;

    @Bind(R.id.get_code_btn)
    Button get_code_btn;


    /**
     * Storage and camera permissions, requested once at creation. The photo library separately
     * checks permissions through invoke.
     */
    String[] PERMISSIONS_All_NEED = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The photo helper is created and given the saved state before the layout is set, so
        // takePhoto exists before any click reaches startPhoto.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(R.layout.businessinfostep5);
        // Binding must follow setContentView because the binder looks views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Requests the permissions at start. Both callbacks are empty, so granting or denying does
        // not change the screen flow.
        AndPermission.with(this)
                .runtime()
                .permission(PERMISSIONS_All_NEED)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Permissions are allowed.
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Permissions are not allowed.
                    }
                })
                .start();

        userId = getIntent().getStringExtra("userId");
        manageType = getIntent().getStringExtra("manageType");
        processStatus = getIntent().getStringExtra("processStatus");
        // One countdown serves the send-code button, ticking every 1000 ms for Contants.TimeCount
        // milliseconds. onDestroy cancels it.
        time = new TimeCount(Contants.TimeCount, 1000);


        // Sets an initial layout before the record arrives. Types "1" and "2" expect a bank card
        // photo (cardType "2") and show the ID field, and "2" also shows the authorization choice.
        // Any other type expects a permit photo (cardType "3") and shows the account type choice.
        // showUI later redoes this from the loaded values.
        if (manageType.equals("1")) {
            tagname.setText("收款银行卡照片");
            tagname2.setText("包含银行卡号，请确保图片清晰");
            accountIdcardLayout.setVisibility(View.VISIBLE);
            cardType = "2";
            mainTagLayout.setVisibility(View.GONE);
        } else if (manageType.equals("2")) {
            tagname.setText("收款银行卡照片");
            tagname2.setText("包含银行卡号，请确保图片清晰");
            accountIdcardLayout.setVisibility(View.VISIBLE);
            cardType = "2";
            mainTagLayout.setVisibility(View.VISIBLE);
            tag1Layout.setVisibility(View.GONE);
            tag2Layout.setVisibility(View.VISIBLE);
            tag2Name.setVisibility(View.VISIBLE);
        } else {
            tagname.setText("开户许可证照片");
            tagname2.setText("包含银行账号，企业名称，请确保图片清晰");
            accountIdcardLayout.setVisibility(View.GONE);
            cardType = "3";
            mainTagLayout.setVisibility(View.VISIBLE);
            tag1Layout.setVisibility(View.VISIBLE);
            tag2Layout.setVisibility(View.GONE);
            tag2Name.setVisibility(View.INVISIBLE);//隐藏 法人信息
        }

        //1 不允许点击修改
        if (!TextUtils.isEmpty(processStatus) && processStatus.equals("1")) {
            // For status "1" submitting and entering a code are hidden and both toggle pairs are
            // disabled. Other statuses turn them back on, subject to the check below.
            next_btn.setVisibility(View.GONE);
            SmsCodeLayout.setVisibility(View.GONE);
            accountTypeTag1.setEnabled(false);
            accountTypeTag2.setEnabled(false);
            legalFlag1.setEnabled(false);
            legalFlag2.setEnabled(false);
        } else {
            next_btn.setVisibility(View.VISIBLE);
            SmsCodeLayout.setVisibility(View.VISIBLE);
            accountTypeTag1.setEnabled(true);
            accountTypeTag2.setEnabled(true);
            legalFlag1.setEnabled(true);
            legalFlag2.setEnabled(true);
        }
        //-1、0、1、4 状态下不允许修改并重新提交申请
        if (processStatus.equals("-1") || processStatus.equals("0") || processStatus.equals("1") || processStatus.equals("4")) {
            // Runs after the block above, so for these statuses it overrides that block's
            // enabling. Submit is hidden, every input, picker and photo view is disabled, and the
            // mobile row and three markers are hidden. Status "1" passes through both blocks.
            next_btn.setVisibility(View.GONE);
            findViewById(R.id.accountTypeTag1).setEnabled(false);    //对公 对私
            findViewById(R.id.accountTypeTag2).setEnabled(false);
            findViewById(R.id.legalFlag1).setEnabled(false);
            findViewById(R.id.legalFlag2).setEnabled(false);
            findViewById(R.id.bankCardPath).setEnabled(false);  //收款银行卡照片
            findViewById(R.id.accountFullName).setEnabled(false);
            findViewById(R.id.accountIdcard).setEnabled(false);
            findViewById(R.id.bankCardNo).setEnabled(false);
            findViewById(R.id.selectBankBn).setEnabled(false);
            findViewById(R.id.selectCityBn).setEnabled(false);
            findViewById(R.id.BranchListBn).setEnabled(false);

            findViewById(R.id.personaAuthPath).setEnabled(false);  //授权法人书照片
            findViewById(R.id.personalHeadPath).setEnabled(false);
            findViewById(R.id.personalEmblemPath).setEnabled(false);

            findViewById(R.id.mobileLayout).setVisibility(View.GONE);
            findViewById(R.id.imgtag1).setVisibility(View.GONE);
            findViewById(R.id.imgtag2).setVisibility(View.GONE);
            findViewById(R.id.imgtag3).setVisibility(View.GONE);
        }

        // initView does nothing. miniLegalInfo starts the asynchronous load that fills the form.
        initView();
        miniLegalInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching get_code_btn after the activity is
        // gone. The field is null only if onCreate did not reach its creation.
        if (time != null) {
            time.cancel();
        }
    }


    /**
     * 展示法人银行卡
     */
    BusinessBankInfoBean businessBankInfoBean;

    /**
     * GETs the saved settlement record for userId and copies it into the state fields and widgets.
     * It loads saved images with Glide and ends with showUI. An empty response or one FastJsonUtil
     * cannot parse leaves the form as onCreate set it, and a network failure only shows a toast.
     */
    public void miniLegalInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("appUserId", "" + userId);
        HttpUtils.getInstance().get("https://api.merchant.example/business/businessInfo/miniBankInfo/" + userId, map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    businessBankInfoBean = FastJsonUtil.getObject(result, BusinessBankInfoBean.class);

                    if (businessBankInfoBean != null) {
                        bankCardNoStr = businessBankInfoBean.getData().getBankCardNo();  //银行卡号
                        bankNameStr = businessBankInfoBean.getData().getBankName();     //银行名称
                        accountFullNameStr = businessBankInfoBean.getData().getFullName();  //收款账户
                        bankProvinceCode = businessBankInfoBean.getData().getBankProvinceCode();    //银行地区省
                        bankCityCode = businessBankInfoBean.getData().getBankCityCode();   //银行地区市
                        bankCode = businessBankInfoBean.getData().getBankCode();
                        bankDotStr = businessBankInfoBean.getData().getBankDot();      //开户点

                        personalHeadPathStr = businessBankInfoBean.getData().getPersonalHeadPath();
                        personalEmblemPathStr = businessBankInfoBean.getData().getPersonalEmblemPath();
                        personaAuthPathStr = businessBankInfoBean.getData().getPersonaAuthPath();

                        unionpay = businessBankInfoBean.getData().getUnionpay();
                        reserveTelPhoneStr = businessBankInfoBean.getData().getReserveTelPhone();
                        accountIdcardStr = businessBankInfoBean.getData().getIdcard();
                        openAccount = businessBankInfoBean.getData().getOpenAccount();

                        // accountType and legalFlag are replaced by the server values here, so the
                        // initial "1" for accountType survives only if the load fails.
                        accountType = businessBankInfoBean.getData().getAccountType();
                        legalFlag = businessBankInfoBean.getData().getLegalFlag();

                        //没有结算账户默认对公  // 默认非授权法人用
                        if (TextUtils.isEmpty(accountType)) {
                            accountType = "2";
                        }
                        if (TextUtils.isEmpty(legalFlag)) {
                            legalFlag = "1";
                        }
                        // String concatenation turns whatever getCardType returns into its text
                        // form for sending later.
                        cardTypeStr = businessBankInfoBean.getData().getCardType() + "";


                        // Uses the same rule as showUI. For example, manageType "3" with
                        // accountType "2" gives cardType "3", and with "1" gives "2". Types
                        // outside 1 to 3 keep onCreate's value.
                        if (manageType.equals("1") || manageType.equals("2")) {
                            tagname2.setText("包含银行卡号，请确保图片清晰，且为“" + accountFullNameStr + "”本人使用");
                            cardType = "2";
                        } else if (manageType.equals("3")) {
                            if (accountType.equals("2"))
                                cardType = "3";
                            else
                                cardType = "2";
                        }


                        accountFullName.setText(accountFullNameStr);
                        accountIdcard.setText(accountIdcardStr);
                        bankCardNo.setText(bankCardNoStr);  //银行卡号

                        if (!TextUtils.isEmpty(bankNameStr)) {
                            bankName.setText(bankNameStr);    //银行名称
                        }

                        String bankAddressStr = businessBankInfoBean.getData().getBankAddress();
                        // The stored address separates parts with commas, which are removed for
                        // display, so "A,B" shows as "AB". A picker choice instead shows
                        // "province-city".
                        bankAddressStr = bankAddressStr.replaceAll(",", "");    //银行地区
                        if (!TextUtils.isEmpty(bankAddressStr)) {
                            bankAddress.setText(bankAddressStr);
                        }

                        if (!TextUtils.isEmpty(bankDotStr)) {
                            bankDot.setText(bankDotStr);
                        }
                        reserveTelPhone.setText(reserveTelPhoneStr);

                        // Picks which stored image fills the bankCardPath view. A type "3" public
                        // account shows the permit, and bankCardPathStr then holds the permit URL.
                        // Otherwise it shows the bank card photo.
                        if (manageType.equals("1") || manageType.equals("2")) {
                            bankCardPathStr = businessBankInfoBean.getData().getBankCardPath();
                            if (!TextUtils.isEmpty(bankCardPathStr))
                                Glide.with(BusinessInfoStep5Activity.this).load(bankCardPathStr).into(bankCardPath);
                        } else if (manageType.equals("3")) {
                            if (accountType.equals("2")) {
                                bankCardPathStr = businessBankInfoBean.getData().getOpenAccount();
                                if (!TextUtils.isEmpty(bankCardPathStr))
                                    Glide.with(BusinessInfoStep5Activity.this).load(bankCardPathStr).into(bankCardPath);
                            } else {
                                bankCardPathStr = businessBankInfoBean.getData().getBankCardPath();
                                if (!TextUtils.isEmpty(bankCardPathStr))
                                    Glide.with(BusinessInfoStep5Activity.this).load(bankCardPathStr).into(bankCardPath);
                            }
                        }


                        // Rereads the three ID and authorization URLs read above and previews each
                        // non-empty one.
                        personalHeadPathStr = businessBankInfoBean.getData().getPersonalHeadPath();
                        personalEmblemPathStr = businessBankInfoBean.getData().getPersonalEmblemPath();
                        personaAuthPathStr = businessBankInfoBean.getData().getPersonaAuthPath();
                        if (!TextUtils.isEmpty(personalHeadPathStr))
                            Glide.with(BusinessInfoStep5Activity.this).load(personalHeadPathStr).into(personalHeadPath);
                        if (!TextUtils.isEmpty(personalEmblemPathStr))
                            Glide.with(BusinessInfoStep5Activity.this).load(personalEmblemPathStr).into(personalEmblemPath);
                        if (!TextUtils.isEmpty(personaAuthPathStr))
                            Glide.with(BusinessInfoStep5Activity.this).load(personaAuthPathStr).into(personaAuthPath);

                        // Passes the loaded codes, already defaulted, so showUI can lay out
                        // sections and toggle colours.
                        showUI(manageType, accountType, legalFlag);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * Sends the whole state as string parameters with a progress dialog. Because of the "" +
     * concatenation, a null field is sent as the text "null", which is why next_btn validates
     * before calling this. A success result toasts and finishes the activity. A failure result
     * shows the server's message. An empty or unparsable result only closes the dialog.
     */
    public void updateminiLegalInfo() {
        CustomProgressDialog.showDialog(this, "正在提交...");
        Map<String, String> map = new HashMap<>();
        map.put("appUserId", "" + userId);
        map.put("manageType", "" + manageType);
        map.put("bankCardNo", "" + bankCardNoStr);
        map.put("bankName", "" + bankNameStr);
        map.put("accountFullName", "" + accountFullNameStr);
        map.put("bankProvinceCode", "" + bankProvinceCode);
        map.put("bankCityCode", "" + bankCityCode);
        map.put("bankCode", "" + bankCode);
        map.put("bankDot", "" + bankDotStr);
        map.put("unionpay", "" + unionpay);
        map.put("reserveTelPhone", "" + reserveTelPhoneStr);
        map.put("bankCardPath", "" + bankCardPathStr);
        map.put("accountIdcard", "" + accountIdcardStr);
        map.put("openAccount", "" + openAccount);
        map.put("accountType", "" + accountType);

        // The three ID and authorization image URLs are sent only when legalFlag is "0". With "1"
        // those keys are left out of the request.
        if (legalFlag.equals("0")) {
            map.put("personalHeadPath", "" + personalHeadPathStr);
            map.put("personalEmblemPath", "" + personalEmblemPathStr);
            map.put("personaAuthPath", "" + personaAuthPathStr);
        }


        map.put("legalFlag", "" + legalFlag);

        // legalFlag "0" always sends cardType "1". Otherwise the loaded record's card type is sent
        // unchanged, not the cardType field used for OCR.
        if (legalFlag.equals("0")) {   //有授权法人用  就是个人账户
            map.put("cardType", "1");
        } else {
            map.put("cardType", "" + cardTypeStr);
        }

        map.put("smsCode", "" + smsCode);

        // The update is a PUT. The response is handled on the XCallBack, and the dialog opened
        // above is closed in both callbacks.
        HttpUtils.getInstance().request("https://api.merchant.example/business/businessInfo/updateminiBankInfo", HttpMethod.PUT, map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                // The dialog closes before parsing, so even an unparsable response removes it.
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    ResultInfo resultInfo = FastJsonUtil.getObject(result, ResultInfo.class);
                    if (resultInfo != null) {
                        if (resultInfo.isSuccess()) {
                            ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "保存成功");
                            BusinessInfoStep5Activity.this.finish();
                        } else {
                            ToathUtil.ToathShow(BusinessInfoStep5Activity.this, resultInfo.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "您的网络不给力，请稍后再试");
            }
        });
    }


    boolean isStartPhoto = true;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the TakePhotoImpl once, wrapped by TakePhotoInvocationHandler so its calls pass
     * through invoke's permission check. The compression settings are rebuilt and reapplied on
     * every call: at most 50 * 1024 = 51200 bytes and 800 pixels.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(800)
                .create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }


    /**
     * 弹出图片选择框，照片保存到以当前时间命名的临时文件中，避免覆盖其他照片。
     */
    public void startPhoto() {
        // The file name uses the current millisecond time. Under /temp in external storage, the
        // directory is created when missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // Hands the Uri and takePhoto to the selection dialog. The outcome arrives in takeSuccess,
        // takeFail or takeCancel.
        CustomProgressDialog.showPhotoSelectDialog(BusinessInfoStep5Activity.this, takePhoto, imageUri, 0, 0, false, 1, 1);
    }


    /**
     * 照相照片的回调
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        // Operates 0, 1 and 2 send the photo through OCR in reCommit. Operate 3, the authorization
        // letter, skips OCR and uploads directly.
        isStartPhoto = true;
        if (result != null) {
            // The compressed path is available because getTakePhoto enables compression for every
            // photo.
            path = result.getImage().getCompressPath();
            if (operate == 0) {
                reCommit();
            } else if (operate == 1) {
                reCommit();
            } else if (operate == 2) {
                reCommit();
            } else if (operate == 3) {

                UserUtils.postIMG(this, path, new UserUtils.UserInfoBackImgUrl() {
                    @Override
                    public void Resutl(boolean success, String url) {
                        // A failed upload returns early, keeping the previous URL and preview.
                        if (!success) {
                            return;
                        }
                        personaAuthPathStr = url;
                        Glide.with(BusinessInfoStep5Activity.this).load(new File(path)).into(personaAuthPath);
                    }
                });
            }
        }
    }


    /**
     * Offers to keep a photo that OCR could not read. When the callback reports confirm false, the
     * file is uploaded anyway and its URL is stored in the field for the current operate. When it
     * reports true nothing happens, so the user can take a new photo. bankTag appears only in the
     * operate 0 message.
     */
    public void showFailDialog(String bankTag) {

        if (operate == 0) {
            CustomProgressDialog.showNormalDialog(this, bankTag + "识别失败，请确认照片正确，清晰和有效后重新上传，如仍无法识别请选择继续提交，并手动填写下方资料", new CustomProgressDialog.DialogCallBack() {
                @Override
                public void click(boolean confirm) {
                    if (!confirm) {

                        UserUtils.postIMG(BusinessInfoStep5Activity.this, path, new UserUtils.UserInfoBackImgUrl() {
                            @Override
                            public void Resutl(boolean success, String bankCardPathRet) {
                                if (!success) {
                                    return;
                                }
                                Glide.with(BusinessInfoStep5Activity.this).load(new File(path)).into(bankCardPath);

                                // The URL goes to the same place as an OCR success: openAccount
                                // for a type "3" public account, otherwise bankCardPathStr. Unlike
                                // OCR, this path fills in no card number.
                                if (manageType.equals("1") || manageType.equals("2")) {
                                    bankCardPathStr = bankCardPathRet;
                                } else if (manageType.equals("3")) {
                                    if (accountType.equals("2")) {
                                        openAccount = bankCardPathRet;
                                    } else {
                                        bankCardPathStr = bankCardPathRet;
                                    }
                                }
                            }
                        });
                    }
                }
            });
        } else if (operate == 1) {
            CustomProgressDialog.showNormalDialog(this, "身份证正面识别失败，请确认照片正确，清晰和有效后重新上传，如仍无法识别请选择继续提交，并手动填写下方资料", new CustomProgressDialog.DialogCallBack() {
                @Override
                public void click(boolean confirm) {
                    if (!confirm) {

                        UserUtils.postIMG(BusinessInfoStep5Activity.this, path, new UserUtils.UserInfoBackImgUrl() {
                            @Override
                            public void Resutl(boolean success, String url) {
                                if (!success) {
                                    return;
                                }
                                // Only the URL and preview change here. The name and ID fields
                                // keep whatever was typed, since no OCR data exists.
                                personalHeadPathStr = url;
                                Glide.with(BusinessInfoStep5Activity.this).load(new File(path)).into(personalHeadPath);
                            }
                        });
                    }
                }
            });
        } else if (operate == 2) {
            CustomProgressDialog.showNormalDialog(this, "身份证反面识别失败，请确认照片正确，清晰和有效后重新上传，如仍无法识别请选择继续提交，并手动填写下方资料", new CustomProgressDialog.DialogCallBack() {
                @Override
                public void click(boolean confirm) {
                    if (!confirm) {
                        UserUtils.postIMG(BusinessInfoStep5Activity.this, path, new UserUtils.UserInfoBackImgUrl() {
                            @Override
                            public void Resutl(boolean success, String url) {
                                if (!success) {
                                    return;
                                }
                                personalEmblemPathStr = url;
                                Glide.with(BusinessInfoStep5Activity.this).load(new File(path)).into(personalEmblemPath);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Sends the photo at path to OCR with a type and side chosen by operate. Operate 0 uses
     * cardType with "1", the front side uses "1","1" and the back "1","2". A success stores the
     * uploaded image URL, plus the card number or the name and ID number where the type provides
     * them. A failure opens showFailDialog. Operate 3 never reaches here.
     */
    public void reCommit() {
        if (operate == 0) {
            OCRController.imageRec(BusinessInfoStep5Activity.this, cardType, "1", path, new OCRController.CallBack() {
                @Override
                public void Success(boolean success, ORCBean orcBean) {
                    if (success) {
                        if (manageType.equals("1") || manageType.equals("2")) {
                            // Recognized values overwrite the state and the card number EditText,
                            // and the user may correct them before submit.
                            bankCardPathStr = orcBean.getData().getImageUrl();
                            bankCardNoStr = orcBean.getData().getCardNo();
                            bankCardNo.setText(bankCardNoStr);
                            ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "银行卡照片识别成功，请核对信息是否正确，若有误可自行修改");
                        } else if (manageType.equals("3")) {
                            if (accountType.equals("2")) {
                                // A permit result stores only the image URL. The account number is
                                // left for manual entry.
                                openAccount = orcBean.getData().getImageUrl();
                                ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "开户许可证照片识别成功，请核对信息是否正确，若有误可自行修改");
                            } else {
                                ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "银行卡照片识别成功，请核对信息是否正确，若有误可自行修改");
                                bankCardPathStr = orcBean.getData().getImageUrl();
                                bankCardNoStr = orcBean.getData().getCardNo();
                                bankCardNo.setText(bankCardNoStr);
                            }
                        }
                        // Previews the local file rather than the returned URL, whichever branch
                        // ran above.
                        Glide.with(BusinessInfoStep5Activity.this).load(new File(path)).into(bankCardPath);
                    } else {
                        // The failure message names the permit when cardType is "3", otherwise the
                        // bank card.
                        String t = "银行卡";
                        if (cardType.equals("3")) {
                            t = "开户许可证";
                        }
                        showFailDialog(t);
                    }
                }
            });
        } else if (operate == 1) {
            OCRController.imageRec(BusinessInfoStep5Activity.this, "1", "1", path, new OCRController.CallBack() {
                @Override
                public void Success(boolean success, ORCBean orcBean) {
                    if (success) {

                        // The front side fills both name and ID number, replacing anything typed
                        // earlier.
                        personalHeadPathStr = orcBean.getData().getImageUrl();
                        accountFullNameStr = orcBean.getData().getName();
                        accountIdcardStr = orcBean.getData().getIdCardNo();
                        accountFullName.setText(accountFullNameStr);
                        accountIdcard.setText(accountIdcardStr);


                        Glide.with(BusinessInfoStep5Activity.this).load(new File(path)).into(personalHeadPath);

                        ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "身份证照片识别成功，请核对信息是否正确，若有误可自行修改");
                    } else {
                        showFailDialog("");
                    }

                }
            });
        } else if (operate == 2) {
            OCRController.imageRec(BusinessInfoStep5Activity.this, "1", "2", path, new OCRController.CallBack() {
                @Override
                public void Success(boolean success, ORCBean orcBean) {
                    if (success) {
                        ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "身份证反面照片识别成功，请核对信息是否正确，若有误可自行修改");
                        // The back side yields only an image URL, and no text fields are changed.
                        personalEmblemPathStr = orcBean.getData().getImageUrl();
                        Glide.with(BusinessInfoStep5Activity.this).load(new File(path)).into(personalEmblemPath);
                    } else {
                        showFailDialog("");
                    }
                }
            });
        }
    }


    @Override
    public void takeFail(TResult result, String msg) {
        // Resets the flag and shows the library's message after the failure text.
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
        // Translates the result through the photo library's manager and hands it the invokeParam
        // stored by invoke, so a photo call waiting on permission can continue.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    /**
     * Rebuilds labels, section visibility, toggle colours and cardType from the three codes,
     * recomputing everything on each call. It runs after the load and on every toggle click. It
     * starts from the record's fullName and idcard, then substitutes accountFullName and
     * accountIdcard when legalFlag is "0", or licenseFullName for a type "3" public account, so a
     * toggle overwrites typed name and ID text. It reads businessBankInfoBean and therefore needs
     * a completed load.
     */
    public void showUI(String manageType, String accountType, String legalFlag) {

        tagname3.setText("银行卡号");
        bankCardNo.setHint("请填写银行卡号");

        accountFullNameStr = businessBankInfoBean.getData().getFullName();     //获取收款户名全称
        accountIdcardStr = businessBankInfoBean.getData().getIdcard();       //获取收款户名身份证
        accountFullName.setText(accountFullNameStr);
        accountIdcard.setText(accountIdcardStr);
        tagname2.setText("包含银行卡号，请确保图片清晰，且为“" + accountFullNameStr + "”本人使用");

        // The first pass handles texts and sections. For example, type "2" with legalFlag "0"
        // shows both settlement-person rows and drops the "used by the holder" wording.
        if (manageType.equals("1")) {
            mainTagLayout.setVisibility(View.GONE);
            accountIdcardLayout.setVisibility(View.VISIBLE);
            tagname2.setText("包含银行卡号，请确保图片清晰，且为“" + accountFullNameStr + "”本人使用");
        } else if (manageType.equals("2")) {
            accountIdcardLayout.setVisibility(View.VISIBLE);
            tag1Layout.setVisibility(View.GONE);
            tag2Layout.setVisibility(View.VISIBLE);
            if (legalFlag.equals("1")) {    //1   非授权法人  0  有授权法人  点击对私
                noLegalLayout.setVisibility(View.GONE);
                noLegalLayout2.setVisibility(View.GONE);
                tagname2.setText("包含银行卡号，请确保图片清晰，且为“" + accountFullNameStr + "”本人使用");
            } else if (legalFlag.equals("0")) {     //有授权法人用  那么结算账户人是其他人
                tagname2.setText("包含银行卡号，请确保图片清晰");
                accountFullNameStr = businessBankInfoBean.getData().getAccountFullName();     //获取收款户名全称
                accountIdcardStr = businessBankInfoBean.getData().getAccountIdcard();       //获取收款户名身份证
                accountFullName.setText(accountFullNameStr);
                accountIdcard.setText(accountIdcardStr);
                noLegalLayout.setVisibility(View.VISIBLE);
                noLegalLayout2.setVisibility(View.VISIBLE);
            }
        } else if (manageType.equals("3")) {
            // A public account under type "3" switches the wording to account number and the
            // permit photo, hides the ID field and hides the whole authorization section.
            if (accountType.equals("2")) {  //对公
                accountFullNameStr = businessBankInfoBean.getData().getLicenseFullName();
                accountFullName.setText(accountFullNameStr);
                tagname3.setText("银行账号");
                bankCardNo.setHint("请填写银行账号");
                accountIdcardLayout.setVisibility(View.GONE);
                tagname.setText("开户许可证照片");
                tagname2.setText("包含银行账号，企业名称，请确保图片清晰");
                tag2Layout.setVisibility(View.GONE);
                noLegalLayout.setVisibility(View.GONE);
                noLegalLayout2.setVisibility(View.GONE);
            } else if (accountType.equals("1")) {   //对私
                accountIdcardLayout.setVisibility(View.VISIBLE);
                tagname.setText("收款银行卡照片");
                tagname2.setText("包含银行卡号，请确保图片清晰");
                tag2Layout.setVisibility(View.VISIBLE);
                if (legalFlag.equals("1")) {   //1   非授权法人  0  有授权法人  点击对私
                    noLegalLayout.setVisibility(View.GONE);
                    noLegalLayout2.setVisibility(View.GONE);
                    tagname2.setText("包含银行卡号，请确保图片清晰，且为“" + accountFullNameStr + "”本人使用");
                } else if (legalFlag.equals("0")) {     //#有授权法人用  那么结算账户人是其他人
                    noLegalLayout.setVisibility(View.VISIBLE);
                    noLegalLayout2.setVisibility(View.VISIBLE);
                    tagname2.setText("包含银行卡号，请确保图片清晰");
                    accountFullNameStr = businessBankInfoBean.getData().getAccountFullName();     //获取收款户名全称
                    accountIdcardStr = businessBankInfoBean.getData().getAccountIdcard();       //获取收款户名身份证
                    accountFullName.setText(accountFullNameStr);
                    accountIdcard.setText(accountIdcardStr);
                }
            }
        }

        // The second pass colours the selected toggle orange (#FF5900) and the other dark grey
        // (#333333). accountTypeTag1 stands for "2" and legalFlag1 for "1", matching the click
        // handlers.
        if (manageType.equals("1")) {
            mainTagLayout.setVisibility(View.GONE);
        } else if (manageType.equals("2")) {
            mainTagLayout.setVisibility(View.VISIBLE);
            tag1Layout.setVisibility(View.GONE);
            tag2Layout.setVisibility(View.VISIBLE);
            if (legalFlag.equals("1")) {    //1   非授权法人  0  有授权法人  点击对私
                legalFlag1.setBackgroundResource(R.drawable.bord_line_all_orange_white_20);
                legalFlag1.setTextColor(Color.parseColor("#FF5900"));
                legalFlag2.setBackgroundResource(R.drawable.bord_line_all_black_white_20);
                legalFlag2.setTextColor(Color.parseColor("#333333"));
            } else if (legalFlag.equals("0")) {     //#有授权法人用  那么结算账户人是其他人
                legalFlag1.setBackgroundResource(R.drawable.bord_line_all_black_white_20);
                legalFlag1.setTextColor(Color.parseColor("#333333"));
                legalFlag2.setBackgroundResource(R.drawable.bord_line_all_orange_white_20);
                legalFlag2.setTextColor(Color.parseColor("#FF5900"));
            }
        } else if (manageType.equals("3")) {
            mainTagLayout.setVisibility(View.VISIBLE);
            if (accountType.equals("2")) {
                accountTypeTag1.setBackgroundResource(R.drawable.bord_line_all_orange_white_20);
                accountTypeTag1.setTextColor(Color.parseColor("#FF5900"));
                accountTypeTag2.setBackgroundResource(R.drawable.bord_line_all_black_white_20);
                accountTypeTag2.setTextColor(Color.parseColor("#333333"));
                tag2Layout.setVisibility(View.GONE);    //隐藏结算账户信息
            } else if (accountType.equals("1")) {
                accountTypeTag1.setBackgroundResource(R.drawable.bord_line_all_black_white_20);
                accountTypeTag1.setTextColor(Color.parseColor("#333333"));
                accountTypeTag2.setBackgroundResource(R.drawable.bord_line_all_orange_white_20);
                accountTypeTag2.setTextColor(Color.parseColor("#FF5900"));
                tag2Layout.setVisibility(View.VISIBLE);
                if (legalFlag.equals("1")) {    //1   非授权法人  0  有授权法人  点击对私
                    legalFlag1.setBackgroundResource(R.drawable.bord_line_all_orange_white_20);
                    legalFlag1.setTextColor(Color.parseColor("#FF5900"));
                    legalFlag2.setBackgroundResource(R.drawable.bord_line_all_black_white_20);
                    legalFlag2.setTextColor(Color.parseColor("#333333"));
                } else if (legalFlag.equals("0")) {     //#有授权法人用  那么结算账户人是其他人
                    legalFlag1.setBackgroundResource(R.drawable.bord_line_all_black_white_20);
                    legalFlag1.setTextColor(Color.parseColor("#333333"));
                    legalFlag2.setBackgroundResource(R.drawable.bord_line_all_orange_white_20);
                    legalFlag2.setTextColor(Color.parseColor("#FF5900"));
                }
            }
        }


        // For example, manageType "3" with accountType "1" gives cardType "2", so the next bank
        // card photo is sent to OCR as a card, not a permit.
        if (manageType.equals("1") || manageType.equals("2")) {
            cardType = "2";
        } else if (manageType.equals("3")) {
            if (accountType.equals("2"))
                cardType = "3";
            else
                cardType = "2";
        }

    }

    /**
     * The TakePhoto proxy calls this before each action. A WAIT result means permissions were
     * requested, so the parameter is kept until onRequestPermissionsResult resumes it.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    @OnClick({R.id.back, R.id.bankCardPath, R.id.next_btn, R.id.selectBankBn, R.id.selectCityBn, R.id.BranchListBn, R.id.accountTypeTag1, R.id.accountTypeTag2, R.id.legalFlag1, R.id.legalFlag2, R.id.personalHeadPath, R.id.personalEmblemPath, R.id.personaAuthPath, R.id.get_code_btn, R.id.modelBn})
    public void onButterKnifeBtnClick(View view) {
        Intent mIntent = null;
        switch (view.getId()) {
            case R.id.get_code_btn:

                // Validates the reserved phone before asking OtherController for a code of type
                // "1". The countdown starts only if the request reports success, and it keeps the
                // button unclickable until it finishes.
                reserveTelPhoneStr = reserveTelPhone.getText().toString();

                if (TextUtils.isEmpty(reserveTelPhoneStr)) {
                    ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请输入预留手机号");
                    reserveTelPhone.requestFocus();
                    return;
                }

                if (!PatternUtils.MobileMatcher(reserveTelPhoneStr)) {
                    ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请输入正确手机号");
                    reserveTelPhone.requestFocus();
                    return;
                }

                OtherController.smsCode(BusinessInfoStep5Activity.this, reserveTelPhoneStr, "1", new OtherController.CallBack() {
                    @Override
                    public void Success(boolean success) {
                        if (success)
                            time.start();
                    }
                });

                break;
            case R.id.personaAuthPath: {  //法人授权书照片
                // operate must be set before startPhoto because takeSuccess reads it when the
                // picker returns.
                operate = 3;
                startPhoto();
            }
            break;
            case R.id.legalFlag1: {
                legalFlag1.setBackgroundResource(R.drawable.bord_line_all_orange_white_20);
                legalFlag1.setTextColor(Color.parseColor("#FF5900"));
                legalFlag2.setBackgroundResource(R.drawable.bord_line_all_black_white_20);
                legalFlag2.setTextColor(Color.parseColor("#333333"));
                // Sets the flag and calls showUI, which repaints these same toggles and also
                // resets the name and ID fields from the record.
                legalFlag = "1";
                showUI(manageType, accountType, legalFlag);
            }
            break;
            case R.id.legalFlag2: {
                legalFlag1.setBackgroundResource(R.drawable.bord_line_all_black_white_20);
                legalFlag1.setTextColor(Color.parseColor("#333333"));
                legalFlag2.setBackgroundResource(R.drawable.bord_line_all_orange_white_20);
                legalFlag2.setTextColor(Color.parseColor("#FF5900"));
                legalFlag = "0";
                showUI(manageType, accountType, legalFlag);
            }
            break;

            case R.id.accountTypeTag1: {
                accountTypeTag1.setBackgroundResource(R.drawable.bord_line_all_orange_white_20);
                accountTypeTag1.setTextColor(Color.parseColor("#FF5900"));
                accountTypeTag2.setBackgroundResource(R.drawable.bord_line_all_black_white_20);
                accountTypeTag2.setTextColor(Color.parseColor("#333333"));
                // The first account type tag means "2" and the second means "1", the reverse of
                // their order.
                accountType = "2";
                showUI(manageType, accountType, legalFlag);
            }
            break;
            case R.id.accountTypeTag2: {
                accountTypeTag1.setBackgroundResource(R.drawable.bord_line_all_black_white_20);
                accountTypeTag1.setTextColor(Color.parseColor("#333333"));
                accountTypeTag2.setBackgroundResource(R.drawable.bord_line_all_orange_white_20);
                accountTypeTag2.setTextColor(Color.parseColor("#FF5900"));
                accountType = "1";
                showUI(manageType, accountType, legalFlag);
            }
            break;
            case R.id.back:
                finish();
                break;
            case R.id.bankCardPath: {  //图片路径
                // Refuses when cardType is empty. Each branch of onCreate's type check sets it, so
                // this returns only if that setup was skipped.
                if (TextUtils.isEmpty(cardType))
                    return;
                operate = 0;
                startPhoto();
            }
            break;
            case R.id.selectBankBn: { //所属银行
                Incoming_SelectBankActivity.show(BusinessInfoStep5Activity.this, new Incoming_SelectBankActivity.BankSelectedListener() {
                    @Override
                    public void selected(BankListBean.DataBean.RowsBean rowsBean) {
                        // The bank picker stores the code used by the branch list and the name
                        // sent on submit.
                        bankCode = rowsBean.getFinInstitutionCode() + "";
                        bankName.setText(rowsBean.getBankName());
                        bankNameStr = rowsBean.getBankName();
                    }
                });
            }
            break;
            case R.id.selectCityBn: { //所在地
                Incoming_BankCitySelectorActivity.show(BusinessInfoStep5Activity.this, new Incoming_BankCitySelectorActivity.CitySelectedListener() {
                    @Override
                    public void selected(String provinceName, String provinceId, String cityName, String cityId) {
                        bankProvinceCode = provinceId;
                        bankCityCode = cityId;
                        // Shows the choice as "province-city" while storing only the two codes.
                        bankAddress.setText(provinceName + "-" + cityName);
                    }
                });
            }
            break;
            case R.id.BranchListBn: { //  开户支行
                // The branch list needs both the bank code and the city code. The middle argument
                // is passed as an empty string.
                if (TextUtils.isEmpty(bankCode)) {
                    ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请选择银行");
                    return;
                }
                if (TextUtils.isEmpty(bankCityCode)) {
                    ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请选择地区");
                    return;
                }
                Incoming_SelectBranchBankActivity.show(BusinessInfoStep5Activity.this, bankCode, "", bankCityCode, new Incoming_SelectBranchBankActivity.BankSelectedListener() {
                    @Override
                    public void selected(BankListBean.DataBean.RowsBean rowsBean) {
                        bankDotStr = rowsBean.getBranchName();
                        bankDot.setText(rowsBean.getBranchName());
                        // The union pay code is kept as text, using concatenation to convert
                        // whatever the picker bean returns.
                        unionpay = rowsBean.getUnionpayCode() + "";
                    }
                });
            }
            break;
            case R.id.next_btn: { //提交下一步
                // Copies the typed texts into state first, so the checks and updateminiLegalInfo
                // see current input. Image URLs and picker codes change only through their own
                // flows. Checks run in order and stop at the first failure. For example, type "3"
                // with accountType "2" needs openAccount and a name, skips the ID, then needs an
                // account number.
                smsCode = SmsCode.getText().toString();
                accountFullNameStr = accountFullName.getText().toString();
                accountIdcardStr = accountIdcard.getText().toString();

                bankCardNoStr = bankCardNo.getText().toString();
                reserveTelPhoneStr = reserveTelPhone.getText().toString();


                // Photo checks depend on the type. Types "1" and "2" need the card photo, type "2"
                // with legalFlag "0" also needs both ID sides, and type "3" needs either the ID
                // sides and card photo or the permit.
                if (manageType.equals("1")) {
                    if (TextUtils.isEmpty(bankCardPathStr)) {
                        ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请选择收款银行卡照片");
                        return;
                    }
                } else if (manageType.equals("2")) {
                    if (TextUtils.isEmpty(bankCardPathStr)) {
                        ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请选择收款银行卡照片");
                        return;
                    }
                    if (legalFlag.equals("0")) {
                        if (TextUtils.isEmpty(personalHeadPathStr)) {
                            ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请选择结算人证件人像面照片");
                            return;
                        }

                        if (TextUtils.isEmpty(personalEmblemPathStr)) {
                            ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请选择结算人证件国徽面照片");
                            return;
                        }
                    }
                } else if (manageType.equals("3")) {

                    if (accountType.equals("1")) {
                        if (legalFlag.equals("0")) {
                            if (TextUtils.isEmpty(personalHeadPathStr)) {
                                ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请选择结算人证件人像面照片");
                                return;
                            }

                            if (TextUtils.isEmpty(personalEmblemPathStr)) {
                                ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请选择结算人证件国徽面照片");
                                return;
                            }
                        }

                        if (TextUtils.isEmpty(bankCardPathStr)) {
                            ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请选择收款银行卡照片");
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(openAccount)) {
                            ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请选择开户许可证照片");
                            return;
                        }
                    }
                }


                if (TextUtils.isEmpty(accountFullNameStr)) {
                    ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请填写收款户名");
                    accountFullName.requestFocus();
                    return;
                }

                // An ID number is required unless the account is a type "3" public account.
                if (manageType.equals("3")) {
                    if (!accountType.equals("2")) {
                        if (TextUtils.isEmpty(accountIdcardStr)) {
                            ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请填写证件号码");
                            accountIdcard.requestFocus();
                            return;
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(accountIdcardStr)) {
                        ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请填写证件号码");
                        accountIdcard.requestFocus();
                        return;
                    }
                }

                if (manageType.equals("3")) {
                    if (accountType.equals("2")) {
                        if (TextUtils.isEmpty(bankCardNoStr)) {
                            ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请填写银行账号");
                            bankCardNo.requestFocus();
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(bankCardNoStr)) {
                            ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请填写银行卡号");
                            bankCardNo.requestFocus();
                            return;
                        }
                    }
                } else {

                    if (TextUtils.isEmpty(bankCardNoStr)) {
                        ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请填写银行卡号");
                        bankCardNo.requestFocus();
                        return;
                    }
                }

                // The card number pattern also applies to public account numbers entered under
                // type "3".
                if (!PatternUtils.CardNoMatcher(bankCardNoStr)) {
                    ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "银行卡号格式有误");
                    bankCardNo.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(bankCode)) {
                    ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请选择所属银行");
                    return;
                }
                if (TextUtils.isEmpty(bankCityCode)) {
                    ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请选择银行所在地");
                    return;
                }
                if (TextUtils.isEmpty(unionpay)) {
                    ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请选择开户行支行");
                    return;
                }
                if (TextUtils.isEmpty(reserveTelPhoneStr)) {
                    ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请输入预留手机号");
                    reserveTelPhone.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "请输入验证码");
                    SmsCode.requestFocus();
                    return;
                }
                // The authorization letter is required only for accountType "1" with legalFlag
                // "0", whatever the merchant type.
                if (accountType.equals("1") && legalFlag.equals("0")) {
                    if (TextUtils.isEmpty(personaAuthPathStr)) {
                        ToathUtil.ToathShow(BusinessInfoStep5Activity.this, "非法人结算授权书照片");
                        return;
                    }
                }

                // Reached only when every check above passed.
                updateminiLegalInfo();
            }
            break;
            case R.id.personalHeadPath: { //身份证人像面
                operate = 1;
                startPhoto();
            }
            break;
            case R.id.modelBn:
                // Opens CertificateAuthorizationImgActivity with no extras.
                mIntent = new Intent(this, CertificateAuthorizationImgActivity.class);
                startActivity(mIntent);
                break;
            case R.id.personalEmblemPath: { //身份证国徽面
                operate = 2;
                startPhoto();
            }
            break;
            default:
                break;
        }
    }


    /**
     * Records which image the current photo flow fills. Each photo click overwrites it, so only
     * the latest flow's target is remembered.
     */
    int operate = 0;    //0 银行卡照片  1 身份证正面  2 身份证背面 3 法人授权照片

    private void initView() {

    }

    private TimeCount time;

    /**
     * Countdown for the send-code button. Each tick disables it and shows the whole seconds left,
     * so 59999 ms left shows "(59s)". onFinish restores the text, colours and clickability.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onFinish() {// 计时完毕时触发
            get_code_btn.setText("发送验证码");
            get_code_btn.setTextColor(Color.parseColor("#ffffff"));
            get_code_btn.setBackgroundResource(R.drawable.bord_line_all_orange_50);
            get_code_btn.setClickable(true);
        }

        public void onTick(long millisUntilFinished) {// 计时过程显示
            get_code_btn.setClickable(false);
            get_code_btn.setTextColor(Color.parseColor("#999999"));
            get_code_btn.setBackgroundResource(R.drawable.bord_line_all_black_white_50);
            get_code_btn.setText("(" + millisUntilFinished / 1000 + "s)");
        }
    }
}
