/*
 * Shows one merchant's onboarding page: the header icon and title come from intent extras, and
 * each time the screen resumes, the per-section completion flags, entity type and button
 * visibility are fetched from the server and rendered. The flag fields written by that fetch are
 * the state the click handler reads: every section button except jcxxBn opens its screen only when
 * the preceding section's flag is "1", so the sections unlock in order. Changing the entity type
 * goes through a popup, a confirmation, an optimistic label update and then alterMiniManageType,
 * which restores the old type if the request fails. next_btn checks the flags and submits through
 * finalInfo, whose HTTP method depends on the fetched process status.
 */
package com.ui.module.home.businessinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.BusinessInfoStatus;
import com.bean.PopBean;
import com.bean.SalesBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.module.home.businessinfo.coupon.CouponListActivity;
import com.ui.module.home.businessinfo.coupon.CouponMainActivity;
import com.ui.module.home.mapai.MaPaiSettingActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.PopupWindowUtils;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.HttpMethod;

public class BusinessInfoStep2Activity extends BaseActivity{
    @Bind(R.id.baseInfoPerfect)
    TextView baseInfoPerfect;
    @Bind(R.id.legalInfoPerfect)
    TextView legalInfoPerfect;
    @Bind(R.id.bankInfoPerfect)
    TextView bankInfoPerfect;
    @Bind(R.id.picInfoPerfect)
    TextView picInfoPerfect;
    @Bind(R.id.changeBn)
    TextView changeBn;
    @Bind(R.id.next_btn)
    Button next_btn;
    @Bind(R.id.Img_icon)
    ImageView Img_icon;
    @Bind(R.id.otherPicInfoPerfect)
    TextView otherPicInfoPerfect;
    @Bind(R.id.couponInfoPerfect)
    TextView couponInfoPerfect;
    @Bind(R.id.signStatus)
    TextView signStatus;
    @Bind(R.id.manageType)
    TextView manageTypeTv;
    @Bind(R.id.tagname1)
    TextView tagname1;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.isHideLayout)
    LinearLayout isHideLayout;
    @Bind(R.id.QrCode_btn)
    Button QrCode_btn;
    /**
     * Comes from the launching intent. It picks the header icon, limits QR button visibility to
     * status "1", decides whether next_btn submits directly ("2") or after a confirmation, and
     * decides where a successful submit lands.
     */
    String processStatus;
    /**
     * Process status from the latest fetch, null until one succeeds; finalInfo uses it to choose
     * PUT ("2") or POST, and only the Step7 screen receives it.
     */
    String processStatusTemp;
    String isRefused;
    String userId;
    /**
     * Starts as "1" and is replaced by the server's value after each fetch or type change; the
     * section screens and alterMiniManageType receive it as text, where "" + null would become
     * "null".
     */
    String manageType = "1";
    /**
     * TopName is the header text, and MonthDate is handed on after a successful submit; both come
     * from the intent.
     */
    String MonthDate,TopName;
    /**
     * Each of the six flags holds one section's completion value from the last response, and is
     * null before any response arrives. The section gates require exactly "1", so null also blocks
     * them, while next_btn blocks on "0" and on null only for BankInfoPerfect.
     */
    private String BankInfoPerfect;
    private String BaseInfoPerfect;
    private String OtherPicInfoPerfect;
    private String CouponInfoPerfect;
    private String PicInfoPerfect;
    private String LegalInfoPerfect;
    private int qrcodeStatus;
    /**
     * A value of 1 hides isHideLayout and drops the other-pictures and coupon flags from the
     * submit check; any other value shows the layout and includes those flags.
     */
    private int isHide;
    /**
     * Snapshot of the type value and its displayed label, taken just before a confirmed change;
     * the failure path of alterMiniManageType restores both.
     */
    private String previousManageType;
    private CharSequence previousManageTypeLabel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.businessinfostep2);
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        // processStatus must be present in the intent, since equals is called on it here and in
        // later handlers.
        processStatus = getIntent().getStringExtra("processStatus");
        MonthDate = getIntent().getStringExtra("MonthDate");
        TopName = getIntent().getStringExtra("TopName");
        // TopName is the header text for every status except "-2", which overrides it with a fixed
        // "information to be completed" label.
        status.setText(TopName);
        if (processStatus.equals("-2")) {
            Img_icon.setImageResource(R.drawable.ic_perfect);
            status.setText("资料待完善");
        }else if(processStatus.equals("-1")){
            Img_icon.setImageResource(R.drawable.ic_dqy);
        }else if(processStatus.equals("0")){
            Img_icon.setImageResource(R.drawable.ic_examine);
        }else if(processStatus.equals("1")){
            Img_icon.setImageResource(R.drawable.ic_shtg);
        }else if(processStatus.equals("2")){
            Img_icon.setImageResource(R.drawable.ic_not_pass);
        }else {
            Img_icon.setImageResource(R.drawable.ic_not_pass);
        }
        initView();

    }

    @Override
    protected void onResume() {
        // Refetching on every resume makes flags edited in a section screen show up when the user
        // comes back; the fetch also runs right after onCreate on first display.
        super.onResume();
        getBusinessInfoStatus();
    }

    @OnClick({R.id.back, R.id.QrCode_btn,R.id.changeBn, R.id.next_btn, R.id.jcxxBn, R.id.frxxBn, R.id.skxxBn, R.id.tpzlBn, R.id.dptpBn,R.id.couponBn})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.QrCode_btn:
                Intent intent1 = new Intent(BusinessInfoStep2Activity.this, MaPaiSettingActivity.class);
                intent1.putExtra("userId", "" + userId);
                startActivity(intent1);
                break;
                case R.id.dptpBn:
                // Step7 unlocks only after the picture flag is "1", and it is the only screen that
                // also receives processStatusTemp.
                if(!"1".equals(PicInfoPerfect)){
                    ToathUtil.ToathShow(BusinessInfoStep2Activity.this,"请完善进件图片");
                    return;
                }
                Intent intent = new Intent(BusinessInfoStep2Activity.this, BusinessInfoStep7Activity.class);
                intent.putExtra("userId", "" + userId);
                intent.putExtra("manageType", "" + manageType);
                intent.putExtra("processStatus", "" + processStatus);
                intent.putExtra("processStatusTemp", "" + processStatusTemp);
                intent.putExtra("isRefused", "" + isRefused);
                startActivity(intent);
                break;
            case R.id.couponBn:
                // Example: OtherPicInfoPerfect "1" with CouponInfoPerfect "0" opens
                // CouponMainActivity, and with both "1" it opens CouponListActivity.
                // OtherPicInfoPerfect null shows the toast instead.
                if(!"1".equals(OtherPicInfoPerfect)){
                    ToathUtil.ToathShow(BusinessInfoStep2Activity.this,"请完善店铺信息");
                    return;
                }
                if(!"1".equals(CouponInfoPerfect)) {
                    Intent intent4 = new Intent(BusinessInfoStep2Activity.this, CouponMainActivity.class);
                    intent4.putExtra("userId", "" + userId);
                    intent4.putExtra("manageType", "" + manageType);
                    intent4.putExtra("processStatus", "" + processStatus);
                    intent4.putExtra("isRefused", "" + isRefused);
                    startActivity(intent4);
                }else {
                    Intent intent5 = new Intent(BusinessInfoStep2Activity.this, CouponListActivity.class);
                    intent5.putExtra("userId", "" + userId);
                    intent5.putExtra("manageType", "" + manageType);
                    intent5.putExtra("processStatus", "" + processStatus);
                    intent5.putExtra("isRefused", "" + isRefused);
                    startActivity(intent5);
                }
                break;
            case R.id.frxxBn:
                // Step4 unlocks once base info is "1"; Step5 and Step6 below follow the same chain
                // on the legal and bank flags, so sections open in the order Step3 to Step7 and
                // then coupons.
                if(!"1".equals(BaseInfoPerfect)){
                    ToathUtil.ToathShow(BusinessInfoStep2Activity.this,"请完善基本信息");
                    return;
                }
                Intent intent2 = new Intent(BusinessInfoStep2Activity.this, BusinessInfoStep4Activity.class);
                intent2.putExtra("userId", "" + userId);
                intent2.putExtra("manageType", "" + manageType);
                intent2.putExtra("processStatus", "" + processStatus);
                intent2.putExtra("isRefused", "" + isRefused);
                startActivity(intent2);
                break;
            case R.id.skxxBn:
                if(!"1".equals(LegalInfoPerfect)){
                    ToathUtil.ToathShow(BusinessInfoStep2Activity.this,"请完善身份信息");
                    return;
                }
                Intent intent3 = new Intent(BusinessInfoStep2Activity.this, BusinessInfoStep5Activity.class);
                intent3.putExtra("userId", "" + userId);
                intent3.putExtra("manageType", "" + manageType);
                intent3.putExtra("processStatus", "" + processStatus);
                intent3.putExtra("isRefused", "" + isRefused);
                startActivity(intent3);
                break;
            case R.id.tpzlBn:
                if(!"1".equals(BankInfoPerfect)){
                    ToathUtil.ToathShow(BusinessInfoStep2Activity.this,"请完善收款信息");
                    return;
                }
                Intent intent4 = new Intent(BusinessInfoStep2Activity.this, BusinessInfoStep6Activity.class);
                intent4.putExtra("userId", "" + userId);
                intent4.putExtra("manageType", "" + manageType);

                intent4.putExtra("processStatus", "" + processStatus);
                intent4.putExtra("isRefused", "" + isRefused);
                startActivity(intent4);
                break;
            case R.id.jcxxBn:
                // The first section has no gate, so Step3 is always reachable from this screen.
                Intent intent5 = new Intent(BusinessInfoStep2Activity.this, BusinessInfoStep3Activity.class);
                intent5.putExtra("userId", "" + userId);
                intent5.putExtra("manageType", "" + manageType);
                intent5.putExtra("processStatus", "" + processStatus);
                intent5.putExtra("isRefused", "" + isRefused);
                startActivity(intent5);
                break;
            case R.id.changeBn:
                // Each PopBean carries the shown label and the type value "1", "2" or "3"; the
                // callback receives these as param and Value.
                List<PopBean> list = new ArrayList<>();
                list.add(new PopBean("", "小微商户", "1"));
                list.add(new PopBean("", "个体工商户", "2"));
                list.add(new PopBean("", "企业商户", "3"));
                // The popup is anchored on next_btn.
                new PopupWindowUtils().showPopupWindow(this, next_btn, list, "", new PopupWindowUtils.PopCallback() {
                    @Override
                    public void finishResult(String back, String param, String Value) {
                        // Nothing changes unless the user confirms the warning that switching the
                        // type clears the information already entered.
                        CustomProgressDialog.showNormalDialog2(BusinessInfoStep2Activity.this, "更改主体类型将会清空原先所填\n信息，是否确认更改？", new CustomProgressDialog.DialogCallBack() {
                            @Override
                            public void click(boolean confirm) {
                                if (confirm) {
                                    // The old value and label are saved before they are
                                    // overwritten, so a failed request in alterMiniManageType can
                                    // put them back; the new label appears before the server
                                    // answers.
                                    previousManageType = manageType;
                                    previousManageTypeLabel = manageTypeTv.getText();
                                    manageTypeTv.setText("主体类型：" + param);
                                    manageType = Value;
                                    alterMiniManageType();
                                }
                            }
                        });

                    }
                });
                break;
            case R.id.next_btn:
                // Example: with isHide 1, only the base, legal, picture and bank flags are
                // checked, so OtherPicInfoPerfect "0" still passes; with isHide 0, the same value
                // shows the incomplete dialog and returns. A null flag other than the bank flag
                // does not block here.
                if (isHide == 1) {
                    if (BankInfoPerfect == null || "0".equals(BankInfoPerfect) || "0".equals(BaseInfoPerfect) || "0".equals(PicInfoPerfect)|| "0".equals(LegalInfoPerfect)) {
                        // The dialog only acknowledges; its callback does nothing, and the return
                        // that follows stops the submit.
                        CustomProgressDialog.showNormalDialog(BusinessInfoStep2Activity.this, "信息未完善", new CustomProgressDialog.DialogCallBack() {
                            @Override
                            public void click(boolean confirm) {
                            }
                        });
                        return;
                    }
                } else {
                    if (BankInfoPerfect == null || "0".equals(BankInfoPerfect) || "0".equals(BaseInfoPerfect) || "0".equals(PicInfoPerfect)|| "0".equals(LegalInfoPerfect) || "0".equals(OtherPicInfoPerfect) || "0".equals(CouponInfoPerfect)) {
                        CustomProgressDialog.showNormalDialog(BusinessInfoStep2Activity.this, "信息未完善", new CustomProgressDialog.DialogCallBack() {
                            @Override
                            public void click(boolean confirm) {
                            }
                        });
                        return;
                    }
                }
                // Status "2" submits immediately; any other status first asks the user to confirm
                // the data, because the system will then notify the merchant to sign the service
                // agreement.
                if (processStatus.equals("2")) {
                    finalInfo();
                } else {
                    CustomProgressDialog.showNormalDialog(BusinessInfoStep2Activity.this, "系统将发送通知提示商户签约服务\n协议，请确认所填资料是否无误。", new CustomProgressDialog.DialogCallBack() {
                        @Override
                        public void click(boolean confirm) {
                            if (confirm) {
                                finalInfo();
                            }

                        }
                    });
                }
                break;
        }
    }

    private void initView() {
    }

    public void getBusinessInfoStatus() {
        // The user id goes both into the path and into the appUserId parameter.
        Map<String, String> map = new HashMap<>();
        map.put("appUserId", "" + userId);
        HttpUtils.getInstance().get("https://api.merchant-service.example/business/businessInfo/miniInfoPerfect/" + userId, map, new XCallBack() {
            @Override
            public void onResponse(String json) {
                // An empty body, an unparsable one or one without data leaves every field and view
                // as it was, and shows no message.
                if (!TextUtils.isEmpty(json)) {
                    BusinessInfoStatus result = FastJsonUtil.getObject(json, BusinessInfoStatus.class);
                    if (result != null && result.getData() != null) {
                        manageType = result.getData().getManageType();
                        // tagname1 is set only for type "1"; for "2" and "3" it keeps its previous
                        // text, and any other type value leaves the type label unchanged as well.
                        if (result.getData().getManageType().equals("1")) {
                            manageTypeTv.setText("主体类型：小微商户");
                            tagname1.setText("身份信息");
                        } else if (result.getData().getManageType().equals("2")) {
                            manageTypeTv.setText("主体类型：个体工商户");

                        } else if (result.getData().getManageType().equals("3")) {
                            manageTypeTv.setText("主体类型：企业商户");

                        }
                        qrcodeStatus = result.getData().getQrcodeStatus();
                        // QR button visibility changes only when processStatus is "1": shown for
                        // qrcodeStatus 0, hidden otherwise. For other statuses it keeps its
                        // current visibility.
                        if(processStatus.equals("1")){
                            if(qrcodeStatus==0){
                                QrCode_btn.setVisibility(View.VISIBLE);
                            }else {
                                QrCode_btn.setVisibility(View.GONE);
                            }
                        }
                        isHide = result.getData().getIsHide();
                        if (isHide == 1) {
                            isHideLayout.setVisibility(View.GONE);

                        } else {
                            isHideLayout.setVisibility(View.VISIBLE);

                        }

                        // The flags are stored before rendering, so the click handler sees the
                        // same values the screen shows.
                        BankInfoPerfect = result.getData().getBankInfoPerfect();
                        BaseInfoPerfect = result.getData().getBaseInfoPerfect();
                        OtherPicInfoPerfect = result.getData().getOtherPicInfoPerfect();
                        CouponInfoPerfect = result.getData().getCouponInfoPerfect();
                        PicInfoPerfect = result.getData().getPicInfoPerfect();
                        LegalInfoPerfect = result.getData().getLegalInfoPerfect();
                        processStatusTemp = result.getData().getProcessStatus();
                        isRefused = result.getData().getIsRefused();
                        //基本信息
                        if (result.getData().getBaseInfoPerfect().equals("1")) {
                            baseInfoPerfect.setText("已完善");
                            baseInfoPerfect.setTextColor(Color.parseColor("#333333"));
                        } else {
                            baseInfoPerfect.setText("未完善");
                            baseInfoPerfect.setTextColor(Color.parseColor("#FF6900"));
                        }
                        //身份信息
                        if (result.getData().getLegalInfoPerfect().equals("1")) {
                            legalInfoPerfect.setText("已完善");
                            legalInfoPerfect.setTextColor(Color.parseColor("#333333"));
                        } else {
                            legalInfoPerfect.setText("未完善");
                            legalInfoPerfect.setTextColor(Color.parseColor("#FF6900"));
                        }
                        //收款信息
                        if (result.getData().getBankInfoPerfect().equals("1")) {
                            bankInfoPerfect.setText("已完善");
                            bankInfoPerfect.setTextColor(Color.parseColor("#333333"));
                        } else {
                            bankInfoPerfect.setText("未完善");
                            bankInfoPerfect.setTextColor(Color.parseColor("#FF6900"));
                        }
                        // These three flags are checked for empty first, so a null or empty value
                        // renders as incomplete.
                        if (!TextUtils.isEmpty(result.getData().getPicInfoPerfect()) && result.getData().getPicInfoPerfect().equals("1")) {
                            picInfoPerfect.setText("已完善");
                            picInfoPerfect.setTextColor(Color.parseColor("#333333"));
                        } else {
                            picInfoPerfect.setText("未完善");
                            picInfoPerfect.setTextColor(Color.parseColor("#FF6900"));
                        }

                        if (!TextUtils.isEmpty(result.getData().getOtherPicInfoPerfect()) && result.getData().getOtherPicInfoPerfect().equals("1")) {
                            otherPicInfoPerfect.setText("已完善");
                            otherPicInfoPerfect.setTextColor(Color.parseColor("#333333"));
                        } else {
                            otherPicInfoPerfect.setText("未完善");
                            otherPicInfoPerfect.setTextColor(Color.parseColor("#FF6900"));
                        }

                        if (!TextUtils.isEmpty(result.getData().getCouponInfoPerfect()) && result.getData().getCouponInfoPerfect().equals("1")) {
                            couponInfoPerfect.setText("已完善");
                            couponInfoPerfect.setTextColor(Color.parseColor("#333333"));
                        } else {
                            couponInfoPerfect.setText("未完善");
                            couponInfoPerfect.setTextColor(Color.parseColor("#FF6900"));
                        }


                        // Sign status 0, 1 and 2 map to unsigned, signed and refused; any other
                        // value leaves the previous text.
                        if (result.getData().getSignStatus() == 0) {
                            signStatus.setText("未签约");
                        } else if (result.getData().getSignStatus() == 1) {
                            signStatus.setText("已签约");
                        } else if (result.getData().getSignStatus() == 2) {
                            signStatus.setText("签约拒绝");
                        }
                        // isAlterShow and isBtnShow of 1 show the type-change and submit buttons;
                        // any other value hides them.
                        if (result.getData().getIsAlterShow() == 1) {
                            changeBn.setVisibility(View.VISIBLE);
                        } else {
                            changeBn.setVisibility(View.GONE);
                        }
                        if (result.getData().getIsBtnShow() == 1) {
                            next_btn.setVisibility(View.VISIBLE);
                        } else {
                            next_btn.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onFail(String json) {
                // The failure path only shows a toast; the flags keep their last values.
                ToathUtil.ToathShow(BusinessInfoStep2Activity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * Sends the new manageType with PUT. On a parsed response with data, manageType, its label and
     * the six flags are replaced with the server's values and redrawn. tagname1, the QR button,
     * isHide, sign status and processStatusTemp keep the values from the last fetch until the next
     * onResume.
     */
    public void alterMiniManageType() {
        Map<String, String> map = new HashMap<>();
        map.put("appUserId", "" + userId);
        map.put("manageType", "" + manageType);
        HttpUtils.getInstance().request("https://api.merchant-service.example/business/businessInfo/alterMiniManageType", HttpMethod.PUT, map, new XCallBack() {
            @Override
            public void onResponse(String json) {
                if (!TextUtils.isEmpty(json)) {
                    BusinessInfoStatus result = FastJsonUtil.getObject(json, BusinessInfoStatus.class);
                    if (result != null && result.getData() != null) {
                        manageType = result.getData().getManageType();
                        if (result.getData().getManageType().equals("1")) {
                            manageTypeTv.setText("主体类型：小微商户");
                        } else if (result.getData().getManageType().equals("2")) {
                            manageTypeTv.setText("主体类型：个体工商户");

                        } else if (result.getData().getManageType().equals("3")) {
                            manageTypeTv.setText("主体类型：企业商户");

                        }
                        BankInfoPerfect = result.getData().getBankInfoPerfect();
                        BaseInfoPerfect = result.getData().getBaseInfoPerfect();
                        OtherPicInfoPerfect = result.getData().getOtherPicInfoPerfect();
                        CouponInfoPerfect = result.getData().getCouponInfoPerfect();
                        PicInfoPerfect = result.getData().getPicInfoPerfect();
                        LegalInfoPerfect = result.getData().getLegalInfoPerfect();
                        if (result.getData().getBaseInfoPerfect().equals("1")) {
                            baseInfoPerfect.setText("已完善");
                            baseInfoPerfect.setTextColor(Color.parseColor("#333333"));
                        } else {
                            baseInfoPerfect.setText("未完善");
                            baseInfoPerfect.setTextColor(Color.parseColor("#FF6900"));
                        }
                        //身份信息
                        if (result.getData().getLegalInfoPerfect().equals("1")) {
                            legalInfoPerfect.setText("已完善");
                            legalInfoPerfect.setTextColor(Color.parseColor("#333333"));
                        } else {
                            legalInfoPerfect.setText("未完善");
                            legalInfoPerfect.setTextColor(Color.parseColor("#FF6900"));
                        }
                        if (result.getData().getBankInfoPerfect().equals("1")) {
                            bankInfoPerfect.setText("已完善");
                            bankInfoPerfect.setTextColor(Color.parseColor("#333333"));
                        } else {
                            bankInfoPerfect.setText("未完善");
                            bankInfoPerfect.setTextColor(Color.parseColor("#FF6900"));
                        }

                        if (!TextUtils.isEmpty(result.getData().getPicInfoPerfect()) && result.getData().getPicInfoPerfect().equals("1")) {
                            picInfoPerfect.setText("已完善");
                            picInfoPerfect.setTextColor(Color.parseColor("#333333"));
                        } else {
                            picInfoPerfect.setText("未完善");
                            picInfoPerfect.setTextColor(Color.parseColor("#FF6900"));
                        }

                        if (!TextUtils.isEmpty(result.getData().getOtherPicInfoPerfect()) && result.getData().getOtherPicInfoPerfect().equals("1")) {
                            otherPicInfoPerfect.setText("已完善");
                            otherPicInfoPerfect.setTextColor(Color.parseColor("#333333"));
                        } else {
                            otherPicInfoPerfect.setText("未完善");
                            otherPicInfoPerfect.setTextColor(Color.parseColor("#FF6900"));
                        }

                        if (!TextUtils.isEmpty(result.getData().getCouponInfoPerfect()) && result.getData().getCouponInfoPerfect().equals("1")) {
                            couponInfoPerfect.setText("已完善");
                            couponInfoPerfect.setTextColor(Color.parseColor("#333333"));
                        } else {
                            couponInfoPerfect.setText("未完善");
                            couponInfoPerfect.setTextColor(Color.parseColor("#FF6900"));
                        }
                    }
                }
            }

            @Override
            public void onFail(String json) {
                // The saved label is non-null only after a change has been confirmed, so the
                // restore happens only then, and it puts back the label text exactly as it was
                // shown before.
                if (previousManageTypeLabel != null) {
                    manageType = previousManageType;
                    manageTypeTv.setText(previousManageTypeLabel);
                }
                ToathUtil.ToathShow(BusinessInfoStep2Activity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    public void finalInfo() {
        // Both callbacks of both branches close this progress dialog first, including when the
        // body is empty.
        CustomProgressDialog.showDialog(BusinessInfoStep2Activity.this, "正在提交...");
        Map<String, String> map = new HashMap<>();
        map.put("appUserId", "" + userId);
        // lastSubmitType is always sent as "0".
        map.put("lastSubmitType", "" + 0);
        // processStatusTemp must have been set by a fetch, since equals is called on it. Example:
        // "2" sends the same parameters with PUT, while "0" or "-1" sends them with POST to the
        // same path.
        if (processStatusTemp.equals("2")) {
            HttpUtils.getInstance().request("https://api.merchant-service.example/business/businessInfo/finalInfo", HttpMethod.PUT, map, new XCallBack() {
                @Override
                public void onResponse(String json) {
                    CustomProgressDialog.closeDialog();
                    if (!TextUtils.isEmpty(json)) {
                        SalesBean result = FastJsonUtil.getObject(json, SalesBean.class);
                        // A failed result shows the server's message as a toast and keeps the user
                        // on this screen.
                        if (result.isSuccess()) {
                            // After a resubmission from status "2", the user lands on the
                            // pending-review list, which is opened with status "0". Otherwise the
                            // success screen opens with processStatus, and with MonthDate only
                            // when it is non-empty.
                            if (processStatus.equals("2")) {
                                Intent intent = new Intent(BusinessInfoStep2Activity.this, DirectMerchantListActivity.class);
                                intent.putExtra("processStatus", "0");
                                intent.putExtra("TopName", "待审核");
                                intent.putExtra("MonthDate", MonthDate);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(BusinessInfoStep2Activity.this, SendSuccessActivity.class);
                                intent.putExtra("processStatus", processStatus);
                                if (!TextUtils.isEmpty(MonthDate)) {
                                    intent.putExtra("MonthDate", MonthDate);
                                }
                                startActivity(intent);
                            }
                        } else {
                            ToathUtil.ToathShow(BusinessInfoStep2Activity.this, result.getMessage());
                        }
                    }
                }

                @Override
                public void onFail(String json) {
                    CustomProgressDialog.closeDialog();
                    ToathUtil.ToathShow(BusinessInfoStep2Activity.this, "您的网络不给力，请稍后再试");
                }
            });
        } else {
            // The response handling in this POST branch matches the PUT branch above, including
            // the destinations after a successful submit.
            HttpUtils.getInstance().post("https://api.merchant-service.example/business/businessInfo/finalInfo", map, new XCallBack() {
                @Override
                public void onResponse(String json) {
                    CustomProgressDialog.closeDialog();
                    if (!TextUtils.isEmpty(json)) {
                        SalesBean result = FastJsonUtil.getObject(json, SalesBean.class);
                        if (result.isSuccess()) {
                            if (processStatus.equals("2")) {
                                Intent intent = new Intent(BusinessInfoStep2Activity.this, DirectMerchantListActivity.class);
                                intent.putExtra("processStatus", "0");
                                intent.putExtra("TopName", "待审核");
                                intent.putExtra("MonthDate", MonthDate);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(BusinessInfoStep2Activity.this, SendSuccessActivity.class);
                                intent.putExtra("processStatus", processStatus);
                                if (!TextUtils.isEmpty(MonthDate)) {
                                    intent.putExtra("MonthDate", MonthDate);
                                }
                                startActivity(intent);
                            }
                        } else {
                            ToathUtil.ToathShow(BusinessInfoStep2Activity.this, result.getMessage());
                        }
                    }
                }

                @Override
                public void onFail(String json) {
                    CustomProgressDialog.closeDialog();
                    ToathUtil.ToathShow(BusinessInfoStep2Activity.this, "您的网络不给力，请稍后再试");
                }
            });
        }
    }
}
