/*
 * Shows and edits one user's merchant profile as a single form, then submits it. onCreate reads
 * the user id, manage type and process status from the launching intent and locks the form for the
 * read-only statuses. It then calls miniBaseInfo, whose response fills both the views and a
 * parallel set of string fields. Pickers, the photo flow and OCR write into those same string
 * fields. next_btn copies the text views into them, validates everything in order, and only then
 * calls addMiniBaseInfo, which sends the fields and finishes the activity on success. When
 * manageType is "1", the license section is skipped in loading, validation and submission.
 */
package com.ui.module.home.businessinfo;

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
import com.bean.MerchantBaseInfo;
import com.bean.ORCBean;
import com.bean.PopBean;
import com.bean.ResultInfo;
import com.bean.StatDirectMerchant;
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
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.module.home.businessinfo.classify.ClassifyActivity;
import com.ui.util.CityPopUitl;
import com.ui.util.CustomProgressDialog;
import com.ui.util.DateUtils;
import com.ui.util.PatternUtils;
import com.ui.util.PopupWindowUtils;
import com.ui.util.ToathUtil;
import com.ui.util.UserUtils;
import com.utils.FastJsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.HttpMethod;

/**
 * Implements TakeResultListener to receive the outcome of a photo action through takeSuccess,
 * takeFail or takeCancel. Implements InvokeListener so the permission proxy around TakePhoto can
 * ask invoke before running an action.
 */
public class BusinessInfoStep3Activity extends BaseActivity implements TakePhoto.TakeResultListener,
        InvokeListener {
    @Bind(R.id.shortShopName)
    EditText shortShopName;
    @Bind(R.id.mccTxt)
    TextView mccTxt;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.addressDetail)
    EditText addressDetail;
    @Bind(R.id.fullName)
    EditText fullName;
    @Bind(R.id.telPhone)
    EditText telPhone;
    @Bind(R.id.get_code_btn)
    Button get_code_btn;
    @Bind(R.id.next_btn)
    Button next_btn;
    @Bind(R.id.SmsCode)
    EditText SmsCode;

    @Bind(R.id.item_grida_image)
    ImageView item_grida_image;
    @Bind(R.id.isNoXWLayout)
    LinearLayout isNoXWLayout;
    @Bind(R.id.bussinessLicNum)
    EditText bussinessLicNum;
    @Bind(R.id.licenseFullName)
    EditText licenseFullName;
    @Bind(R.id.licenseAddress)
    EditText licenseAddress;
    @Bind(R.id.licenseStart)
    TextView licenseStart;
    @Bind(R.id.licenseEnd)
    TextView licenseEnd;
    @Bind(R.id.classifySelect)
    LinearLayout classifySelect;
    @Bind(R.id.selectCityBn)
    LinearLayout selectCityBn;
    @Bind(R.id.mobileLayout)
    LinearLayout mobileLayout;

    /**
     * Created in onCreate, started only after an SMS code request succeeds, and cancelled in
     * onDestroy.
     */
    private TimeCount time;
    String tempPhoneStr;
    String userId;
    /**
     * Starts as the intent value and is replaced by the server value in miniBaseInfo. The
     * visibility choice in onCreate uses the intent value; the later checks and the request body
     * use whatever value is current.
     */
    String manageType;
    String processStatus;
    /**
     * Set only by the server load or the classify picker; next_btn checks only that it is
     * non-empty.
     */
    String mccCode;
    /**
     * Filled only from the server load or the date pickers, never read back from the text views.
     * Validation therefore checks these strings, not the labels.
     */
    String licenseStartStr, licenseEndStr;
    /**
     * path holds the local compressed photo from the last takeSuccess. Both the OCR call and the
     * upload fallback read it.
     */
    String path, isRefused;
    /**
     * Saved when the permission check answers WAIT, so onRequestPermissionsResult can resume the
     * pending photo call.
     */
    InvokeParam invokeParam;
    /**
     * Created lazily in getTakePhoto. onCreate calls that method first, so startPhoto finds this
     * field already set.
     */
    TakePhoto takePhoto;
    String isTelMdf = "1";
    boolean isStartPhoto = true;
    /**
     * The values addMiniBaseInfo sends. next_btn refreshes the text-based ones from the views just
     * before validation. bussinessLicPath comes only from the server load, OCR or the upload
     * fallback.
     */
    String shortShopNameStr, bussinessLicPath, bussinessLicNumStr, addressDetailStr, licenseFullNameStr, licenseAddressStr, fullNameStr, telPhoneStr,
            smsCode;
    String provinceStr, cityStr, countyStr;
    /**
     * The province, city and county codes come from the server load or the city picker and are
     * sent as they are.
     */
    String provinceCode;
    String cityCode;
    String countyCode;
    String addressStr;
    /**
     * Longitude and latitude come only from the server data and are sent back unchanged.
     */
    String longitude;
    String latitude;

    CityPopUitl cityPopUitl;
    /**
     * While it is 0, its initial value, takeSuccess takes the single-image branch.
     */
    int operate = 0;
    String[] LOCATIONPERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the photo flow is used. It creates the TakePhoto instance and lets it
        // restore any state saved in the bundle.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(R.layout.businessinfostep3);
        // Must follow setContentView, because the binder's required lookups throw if the layout
        // ids are not yet present.
        ButterKnife.bind(this);
        cityPopUitl = new CityPopUitl(this);

        userId = getIntent().getStringExtra("userId");
        manageType = getIntent().getStringExtra("manageType");
        isRefused = getIntent().getStringExtra("isRefused");
        processStatus = getIntent().getStringExtra("processStatus");
        // Total length comes from Contants.TimeCount in milliseconds, with one tick per 1000 ms.
        time = new TimeCount(Contants.TimeCount, 1000);//构造CountDownTimer对象

        if (!TextUtils.isEmpty(processStatus) && processStatus.equals("1")) {
            next_btn.setVisibility(View.GONE);
        } else {
            next_btn.setVisibility(View.VISIBLE);
        }
        // Precondition: the intent must carry processStatus, since equals is called on it
        // directly. For "-1", "0", "1" and "4", every editable part is disabled and the phone
        // section, the submit button and the four marker images are hidden. The form is then
        // view-only with no submit path.
        if (processStatus.equals("-1") || processStatus.equals("0") ||
                processStatus.equals("1") || processStatus.equals("4")) {
            shortShopName.setEnabled(false);
            item_grida_image.setEnabled(false);
            bussinessLicNum.setEnabled(false);
            licenseFullName.setEnabled(false);
            licenseAddress.setEnabled(false);
            licenseStart.setEnabled(false);
            licenseEnd.setEnabled(false);
            classifySelect.setEnabled(false);
            selectCityBn.setEnabled(false);
            addressDetail.setEnabled(false);
            fullName.setEnabled(false);
            mobileLayout.setVisibility(View.GONE);
            next_btn.setVisibility(View.GONE);

            findViewById(R.id.imgtag1).setVisibility(View.GONE);
            findViewById(R.id.imgtag2).setVisibility(View.GONE);
            findViewById(R.id.imgtag3).setVisibility(View.GONE);
            findViewById(R.id.imgtag4).setVisibility(View.GONE);
        }

        initView();
        // The request is asynchronous, so the check below still sees the manageType taken from the
        // intent, not the server value.
        miniBaseInfo();
        if (manageType.equals("1")) {
            isNoXWLayout.setVisibility(View.GONE);
        } else {
            isNoXWLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a GET with the user id in both the path and the parameters. The response is copied
     * into the string fields, which are sent back unchanged unless edited, and into the views. An
     * empty or unparsable result is silently ignored; a network failure shows a toast.
     */
    public void miniBaseInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("appUserId", userId + "");
        HttpUtils.getInstance().get("https://api.merchant-app.example/business/businessInfo/miniBaseInfo/" + userId, params, new XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    MerchantBaseInfo infoBean = FastJsonUtil.getObject(result, MerchantBaseInfo.class);
                    if (infoBean != null) {
                        // Overwrites the intent value. The license branch below and all later
                        // checks follow the server's manage type, but isNoXWLayout keeps the
                        // visibility set in onCreate.
                        manageType = infoBean.getData().getManageType();
                        shortShopNameStr = infoBean.getData().getShortShopName();
                        mccCode = infoBean.getData().getMccCode();
                        addressStr = infoBean.getData().getAddress();
                        provinceCode = infoBean.getData().getProvinceCode();
                        cityCode = infoBean.getData().getCityCode();
                        countyCode = infoBean.getData().getCountyCode();
                        addressDetailStr = infoBean.getData().getAddressDetail();
                        longitude = infoBean.getData().getLongitude();
                        latitude = infoBean.getData().getLatitude();
                        fullNameStr = infoBean.getData().getFullName();
                        // The loaded phone goes into tempPhoneStr. telPhoneStr is filled only from
                        // the text view when get_code_btn or next_btn is clicked.
                        tempPhoneStr = infoBean.getData().getTelPhone();

                        if (!manageType.equals("1")) {
                            bussinessLicPath = infoBean.getData().getBussinessLicPath();
                            if (!TextUtils.isEmpty(bussinessLicPath)) {
                                // Loads the stored remote image only when a path exists. An empty
                                // path leaves the ImageView as the layout defines it.
                                Glide.with(BusinessInfoStep3Activity.this).load(bussinessLicPath).into(item_grida_image);
                            }
                            bussinessLicNumStr = infoBean.getData().getBussinessLicNum();
                            licenseFullNameStr = infoBean.getData().getLicenseFullName();
                            licenseAddressStr = infoBean.getData().getLicenseAddress();
                            bussinessLicNum.setText(bussinessLicNumStr);
                            licenseFullName.setText(licenseFullNameStr);
                            licenseAddress.setText(licenseAddressStr);
                        }

                        shortShopName.setText(infoBean.getData().getShortShopName());
                        // The industry text and the address label are overwritten only with
                        // non-empty values, so the layout's own text stays otherwise.
                        if (!TextUtils.isEmpty(infoBean.getData().getMccTxt())) {
                            mccTxt.setText(infoBean.getData().getMccTxt());
                        }
                        if (!TextUtils.isEmpty(infoBean.getData().getAddress())) {
                            address.setText(infoBean.getData().getAddress());
                        }
                        addressDetail.setText(infoBean.getData().getAddressDetail());

                        fullName.setText(infoBean.getData().getFullName());
                        telPhone.setText(infoBean.getData().getTelPhone());

                        licenseStartStr = infoBean.getData().getLicenseStart();
                        licenseEndStr = infoBean.getData().getLicenseEnd();
                        licenseStart.setText(licenseStartStr);
                        licenseEnd.setText(licenseEndStr);
                    }
                }
            }

            @Override
            public void onFail(String message) {
                ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * Shows a progress dialog, which both callbacks close. Each value is appended with + "" so
     * that a null field is sent as the four-character string "null" instead of being dropped from
     * the map.
     */
    public void addMiniBaseInfo() {
        CustomProgressDialog.showDialog(BusinessInfoStep3Activity.this, "正在提交...");
        Map<String, String> params = new HashMap<>();
        params.put("appUserId", userId + "");
        // businessInfoId reuses the user id.
        params.put("businessInfoId", userId + "");
        params.put("source", "1");
        params.put("manageType", manageType + "");
        params.put("shortShopName", shortShopNameStr + "");
        params.put("mccCode", mccCode + "");
        params.put("address", addressStr + "");
        params.put("provinceCode", provinceCode + "");
        params.put("cityCode", cityCode + "");
        params.put("countyCode", countyCode + "");
        params.put("addressDetail", addressDetailStr + "");
        params.put("longitude", longitude + "");
        params.put("latitude", latitude + "");
        params.put("fullName", fullNameStr + "");
        // Sent as the literal "1", independent of the isTelMdf field.
        params.put("isTelMdf", "1");
        params.put("telPhone", telPhoneStr + "");
        params.put("smsCode", smsCode + "");
        // Other manage types send the six license values. Type "1" sends only a licenseFullName
        // built from a fixed prefix plus the legal name, so fullNameStr "Li" becomes the prefix
        // followed by "Li".
        if (!manageType.equals("1")) {
            params.put("bussinessLicPath", bussinessLicPath + "");
            params.put("bussinessLicNum", bussinessLicNumStr + "");
            params.put("licenseFullName", licenseFullNameStr + "");
            params.put("licenseAddress", licenseAddressStr + "");
            params.put("licenseStart", licenseStartStr + "");
            params.put("licenseEnd", licenseEndStr + "");
        } else {
            params.put("licenseFullName", "商户_" + fullNameStr);
        }
        // Submitted with HTTP PUT.
        HttpUtils.getInstance().request("https://api.merchant-app.example/business/businessInfo/addMiniBaseInfo", HttpMethod.PUT,
                params, new XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        CustomProgressDialog.closeDialog();
                        if (!TextUtils.isEmpty(result)) {
                            ResultInfo resultInfo = FastJsonUtil.getObject(result, ResultInfo.class);
                            if (resultInfo != null) {
                                // On success it shows a toast and finishes the activity; otherwise
                                // it shows the server's message. An empty or unparsable body only
                                // closes the dialog.
                                if (resultInfo.isSuccess()) {
                                    ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "保存成功");
                                    finish();
                                } else {

                                    ToathUtil.ToathShow(BusinessInfoStep3Activity.this, resultInfo.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        CustomProgressDialog.closeDialog();
                        ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "您的网络不给力，请稍后再试");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish no longer touch the button after the activity
        // is destroyed.
        if (time != null) {
            time.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its pending-capture state so a result can still be handled after
        // the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands camera and gallery results to TakePhoto, which then calls takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created once through the permission proxy, which routes each TakePhoto action through
        // invoke first. The compression settings are reapplied on every call: a size cap of
        // 50*1024 = 51200 and a pixel cap of 800.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);
        return takePhoto;
    }

    public void startPhoto() {
        // The name uses the current millisecond time, so each capture gets its own file under a
        // temp folder in external storage. The parent folder is created if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // Passes the takePhoto field directly, so it relies on onCreate having called
        // getTakePhoto.
        CustomProgressDialog.showPhotoSelectDialog(this, takePhoto, imageUri,0,0,false, 1, 1);
    }

    @Override
    public void takeSuccess(TResult result) {
        isStartPhoto = true;
        if (result != null) {
            //单张裁剪上传
            if (operate == 0) {
                path = result.getImage().getCompressPath();
                reCommit();
            } else {
                for (TImage image : result.getImages()) {
                }
            }
        }
    }

    /**
     * Sends the photo at path for recognition. On success it fills the license fields and the
     * image URL and previews the local file. On failure it shows a dialog; a false answer there
     * uploads the raw photo instead, so the user can continue and type the license details by
     * hand.
     */
    public void reCommit() {
        OCRController.imageRec(BusinessInfoStep3Activity.this, "3", "1", path,
                new OCRController.CallBack() {
                    @Override
                    public void Success(boolean isSuccess, ORCBean orcBean) {
                        if (isSuccess) {
                            bussinessLicNumStr = orcBean.getData().getSocialCreditCode();
                            licenseFullNameStr = orcBean.getData().getCompany();
                            licenseAddressStr = orcBean.getData().getAddress();
                            // This returned URL is what next_btn requires to be non-empty and what
                            // addMiniBaseInfo sends as the license path.
                            bussinessLicPath = orcBean.getData().getImageUrl();

                            bussinessLicNum.setText(bussinessLicNumStr);
                            licenseFullName.setText(licenseFullNameStr);
                            licenseAddress.setText(licenseAddressStr);
                            // The preview loads the local file, not the returned URL.
                            Glide.with(BusinessInfoStep3Activity.this).load(new File(path)).into(item_grida_image);
                            ToathUtil.ToathShow(BusinessInfoStep3Activity.this,'营'+ "业执照识别成功，请核对信息是否正确，若有误可自行修改");
                        } else {
                            CustomProgressDialog.showNormalDialog(BusinessInfoStep3Activity.this, '营'+ "业执照识别失败，请确认照片正确，清晰和有效后重新上传，如仍无法识别请选择继续提交，并手动填写下方资料", new CustomProgressDialog.DialogCallBack() {
                                @Override
                                public void click(boolean isSuccess) {
                                    // Only a false choice triggers the upload. A true choice does
                                    // nothing, and the earlier license path stays.
                                    if (!isSuccess) {
                                        UserUtils.postIMG(BusinessInfoStep3Activity.this, path, new UserUtils.UserInfoBackImgUrl() {
                                            @Override
                                            public void Resutl(boolean isSuccess, String imgUrl) {
                                                // A failed upload keeps the previous
                                                // bussinessLicPath and preview, so a new photo is
                                                // not recorded.
                                                if (!isSuccess) {
                                                    ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "您的网络不给力，请稍后再试");
                                                    return;
                                                }
                                                bussinessLicPath = imgUrl;
                                                Glide.with(BusinessInfoStep3Activity.this).load(new File(path)).into(item_grida_image);
                                            }
                                        });
                                    }
                                }
                            });
                        }

                    }
                });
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
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @OnClick({R.id.back, R.id.get_code_btn, R.id.next_btn, R.id.item_grida_image, R.id.classifySelect,
            R.id.licenseStart, R.id.licenseEnd, R.id.selectCityBn})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.item_grida_image:
                startPhoto();
                break;
            case R.id.selectCityBn:
                cityPopUitl.showPopupWindow(view, new CityPopUitl.CityCallback() {
                    @Override
                    public void callBack(String City, String PCode, String CCode, String ACode) {
                        // Strips every hyphen from the picker's text, so "A-B-C" becomes "ABC".
                        // The three codes are stored beside it.
                        addressStr = City.replace("-", "");
                        provinceCode = PCode;
                        cityCode = CCode;
                        countyCode = ACode;
                        address.setText(addressStr);
                    }
                });
                break;
            case R.id.licenseStart:
                CustomProgressDialog.showPopupWindowDateSelect(BusinessInfoStep3Activity.this, "", 1, view, new CustomProgressDialog.ContentCallback() {
                    @Override
                    public void callback(boolean isSuccess, String content) {
                        // Writes both the label and licenseStartStr; the isSuccess flag is not
                        // checked.
                        licenseStart.setText(content);
                        licenseStartStr = content;
                    }
                });

                break;
            case R.id.classifySelect:
                ClassifyActivity.show(this, "", "", new ClassifyActivity.BankSelectedListener() {

                    @Override
                    public void selected(StatDirectMerchant.DataBean data) {
                        // Stores the chosen code for submission and shows its text.
                        mccCode = data.getfMccCode();
                        mccTxt.setText(data.getfMccTxt());
                    }
                });
                break;

            case R.id.licenseEnd:
                List<PopBean> typeList = new ArrayList<>();
                // Offers two choices with ids "1" and "2".
                typeList.add(new PopBean("", "非长期", "1"));
                typeList.add(new PopBean("", "长期", "2"));
                new PopupWindowUtils().showPopupWindow(BusinessInfoStep3Activity.this, licenseEnd, typeList, "", new PopupWindowUtils.PopCallback() {
                    @Override
                    public void finishResult(String content, String parentid, String id) {
                        // Only id "1" opens a date picker. Any other choice sets the fixed
                        // constant end date without asking.
                        if (id.equals("1")) {
                            CustomProgressDialog.showPopupWindowDateSelect(BusinessInfoStep3Activity.this, "", 1, licenseEnd, new CustomProgressDialog.ContentCallback() {
                                @Override
                                public void callback(boolean isSuccess, String content) {
                                    licenseEnd.setText(content);
                                    licenseEndStr = content;
                                }
                            });
                        } else {
                            licenseEnd.setText("2099-12-30");
                            licenseEndStr = "2099-12-30";
                        }

                    }
                });
                break;

            case R.id.get_code_btn:
                // Reads the phone from the view, which also updates telPhoneStr. The empty and
                // format checks run before any SMS request is sent.
                telPhoneStr = telPhone.getText().toString();
                if (TextUtils.isEmpty(telPhoneStr)) {
                    ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请输入手机号");
                    telPhone.requestFocus();
                    return;
                }
                if (!PatternUtils.MobileMatcher(telPhoneStr)) {
                    ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请输入正确手机号");
                    telPhone.requestFocus();
                    return;
                }

                OtherController.smsCode(this, telPhoneStr, "1", new OtherController.CallBack() {
                    @Override
                    public void Success(boolean isSuccess) {
                        if (isSuccess) {
                            // The countdown starts only when the request succeeded, so a failed
                            // request leaves the button clickable.
                            time.start();
                        }
                    }
                });
                break;
            case R.id.next_btn:
                // Copies the text views into the fields. The license dates, mccCode, addressStr
                // and bussinessLicPath are not refreshed here.
                smsCode = SmsCode.getText().toString();
                telPhoneStr = telPhone.getText().toString();
                shortShopNameStr = shortShopName.getText().toString();
                bussinessLicNumStr = bussinessLicNum.getText().toString();
                licenseFullNameStr = licenseFullName.getText().toString();
                licenseAddressStr = licenseAddress.getText().toString();
                addressDetailStr = addressDetail.getText().toString();
                fullNameStr = fullName.getText().toString();

                // Checks run in order, and the first failure shows a toast, focuses the field
                // where one is editable, and returns. Lengths count characters, so a one-character
                // shop name fails the 2 to 20 rule.
                if (TextUtils.isEmpty(shortShopNameStr)) {
                    ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请填写商户名称");
                    shortShopName.requestFocus();
                    return;
                }
                if (shortShopNameStr.length() < 2 || shortShopNameStr.length() > 20) {
                    ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请填写2-20位商户名称");
                    shortShopName.requestFocus();
                    return;
                }

                // License checks apply only when manageType is not "1". Allowed lengths are 10 to
                // 18 for the number, 2 to 40 for the name and 5 to 40 for the address.
                if (!manageType.equals("1")) {
                    if (TextUtils.isEmpty(bussinessLicPath)) {
                        ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请选择营业执照照片");
                        return;
                    }

                    if (TextUtils.isEmpty(bussinessLicNumStr)) {
                        ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请填写营业执照编号");
                        bussinessLicNum.requestFocus();
                        return;
                    }
                    if (bussinessLicNumStr.length() < 10 || bussinessLicNumStr.length() > 18) {
                        ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请填写10-18位的营业执照编号");
                        bussinessLicNum.requestFocus();
                        return;
                    }

                    if (TextUtils.isEmpty(licenseFullNameStr)) {
                        ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请填写营业执照名称");
                        licenseFullName.requestFocus();
                        return;
                    }

                    if (licenseFullNameStr.length() < 2 || licenseFullNameStr.length() > 40) {
                        ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请填写2-40位的营业执照名称");
                        licenseFullName.requestFocus();
                        return;
                    }

                    if (TextUtils.isEmpty(licenseAddressStr)) {
                        ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请填写详细地址营业执照注册地址");
                        licenseAddress.requestFocus();
                        return;
                    }

                    if (licenseAddressStr.length() < 5 || licenseAddressStr.length() > 40) {
                        ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请填写5-40位的营业执照注册地址");
                        licenseAddress.requestFocus();
                        return;
                    }

                    if (TextUtils.isEmpty(licenseStartStr)) {
                        ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请选择营业执照开始时间");
                        return;
                    }

                    if (TextUtils.isEmpty(licenseEndStr)) {
                        ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请选择营业执照截止时间");
                        return;
                    }

                    // Passes end first and start second. A false result blocks submission.
                    if (!DateUtils.isDate1Bigger(licenseEndStr, licenseStartStr)) {
                        ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "营业执照有效期截止时间应大于开始时间");
                        return;
                    }
                }

                if (TextUtils.isEmpty(mccCode)) {
                    ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请选择所属行业");
                    return;
                }

                if (TextUtils.isEmpty(mccCode)) {
                    ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请选择所属行业");
                    return;
                }

                if (TextUtils.isEmpty(addressStr)) {
                    ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请选择经营地区");
                    return;
                }

                if (TextUtils.isEmpty(addressDetailStr)) {
                    ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请填写详细地址");
                    addressDetail.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(fullNameStr)) {
                    ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请填写法人姓名");
                    fullName.requestFocus();
                    return;
                }
                // The legal name must be 2 to 20 characters.
                if (fullNameStr.length() < 2 || fullNameStr.length() > 20) {
                    ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请填写2-20位法人姓名");
                    fullName.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(telPhoneStr)) {
                    ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请输入手机号");
                    telPhone.requestFocus();
                    return;
                }
                if (!PatternUtils.MobileMatcher(telPhoneStr)) {
                    ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请输入正确手机号");
                    telPhone.requestFocus();
                    return;
                }

                // The code is only checked for being non-empty; whether it matches is left to the
                // server.
                if (TextUtils.isEmpty(smsCode)) {
                    ToathUtil.ToathShow(BusinessInfoStep3Activity.this, "请输入验证码");
                    SmsCode.requestFocus();
                    return;
                }

                // Reached only after every check above has passed.
                addMiniBaseInfo();
                break;
        }
    }

    private void initView() {
    }

    /**
     * A non-static inner class, because its callbacks change get_code_btn directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Restores the button's text, colours and clickability once the countdown ends.
            get_code_btn.setText("发送验证码");
            get_code_btn.setTextColor(Color.parseColor("#ffffff"));
            get_code_btn.setBackgroundResource(R.drawable.bord_line_all_orange_50);
            get_code_btn.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the button unclickable and shows whole seconds left. Integer division turns
            // 59500 ms into "(59s)".
            get_code_btn.setClickable(false);
            get_code_btn.setTextColor(Color.parseColor("#999999"));
            get_code_btn.setBackgroundResource(R.drawable.bord_line_all_black_white_50);
            get_code_btn.setText("(" + millisUntilFinished / 1000 + "s)");
        }
    }
}
