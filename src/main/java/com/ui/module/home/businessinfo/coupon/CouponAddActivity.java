/*
 * Screen for creating, editing and deleting a coupon template. The coupon type code held in
 * couponType decides which input rows are visible, whether the minimum amount is editable and how
 * the validity label reads. It can come from the launching intent, from the template loaded by
 * getQuery when an id is given, or from the type picker. Pressing next copies the inputs into
 * string fields, checks them in a fixed order and then posts them through addOrUpdateCouponInfo.
 * Delete asks for confirmation and then posts the id.
 */
package com.ui.module.home.businessinfo.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.CouponTemDetail;
import com.bean.GoodsBean;
import com.bean.ModelBean;
import com.bean.PopBean;
import com.bean.ResultInfo;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.module.home.businessinfo.goods.GoodsListActivity;
import com.ui.util.CashierInputFilter;
import com.ui.util.CustomProgressDialog;
import com.ui.util.PayUtils;
import com.ui.util.PopupWindowUtils;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bound view fields are filled by ButterKnife.bind in onCreate and must not be used before
 * that call.
 */
public class CouponAddActivity extends BaseActivity {

    @Bind(R.id.CouponType)
    TextView CouponType;
    @Bind(R.id.GoodsSelect)
    TextView GoodsSelect;
    @Bind(R.id.CouponTypeLayout)
    LinearLayout CouponTypeLayout;
    @Bind(R.id.GoodsLayout)
    LinearLayout GoodsLayout;
    @Bind(R.id.reduceAmountLayout)
    LinearLayout reduceAmountLayout;
    @Bind(R.id.btn_delete)
    Button btn_delete;
    @Bind(R.id.reduceAmountTv)
    EditText reduceAmountTv;
    @Bind(R.id.minAmountTv)
    EditText minAmountTv;
    @Bind(R.id.totalCountTv)
    EditText totalCountTv;
    @Bind(R.id.usableTimesTv)
    TextView usableTimesTv;
    @Bind(R.id.usableTimesLayout)
    LinearLayout usableTimesLayout;


    @Bind(R.id.maxEffectiveDaysTv)
    EditText maxEffectiveDaysTv;
    @Bind(R.id.maxEffectiveDaysLayout)
    LinearLayout maxEffectiveDaysLayout;
    @Bind(R.id.templateDescription)
    EditText templateDescriptionTv;
    @Bind(R.id.discountTv)
    EditText discountTv;
    @Bind(R.id.tagName)
    TextView tagName;
    @Bind(R.id.discountLayout)
    LinearLayout discountLayout;

    /**
     * Holds a type code as a string. The picker offers "0", "1", "2" and "5"; a loaded template
     * may also carry 3, 6 or 7, which only change the label.
     */
    String couponType;
    /**
     * A non-empty id means an existing template is being edited; it turns on the delete button,
     * triggers getQuery and is sent with the save.
     */
    String id;
    String userId;
    /**
     * These fields are a snapshot of the form, written by the btn_next case and read by
     * addOrUpdateCouponInfo, so they are stale until next is pressed.
     */
    String reduceAmount;//立减金额
    String totalCount;//发放总数
    String validateType;//生效类型
    String minAmount;//使用金额最小值（起用低于该金额无法使用）
    String maxAmount;//使用金额最大值
    String templateDescription;//使用规则
    String maxEffectiveDays;//有效期天数
    String goodsTmpId;//商品ID
    String discount;//折扣


    /**
     * Only shown for the exchange type "0"; every path that sets the type first hides it and then
     * shows it for that code.
     */
    @Bind(R.id.userMethodLayout)
    LinearLayout userMethodLayout;
    /**
     * "-1" is the value sent for unlimited uses, so a new coupon whose usage count is never picked
     * is saved as unlimited.
     */
    String usableTimes = "-1";

    /**
     * Builds the form from the intent extras before any server data arrives. When editing,
     * getQuery later overwrites the type and field values asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_coupon);
        // Registers this screen with the app so the DeleteTempActivity call after a successful
        // save can act on it.
        App.instance.addTempActivity(this);
        // Must run after setContentView, since the binder looks the views up in the layout just
        // set.
        ButterKnife.bind(this);

        // Each extra may be absent; every type check below first tests for an empty string.
        couponType = getIntent().getStringExtra("couponType");
        id = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("userId");
        // A supplied title replaces the type label text and is not used otherwise.
        String TopName = getIntent().getStringExtra("TopName");
        if (!TextUtils.isEmpty(TopName)) {
            CouponType.setText(TopName);
        }

        // Edit mode shows delete and starts the asynchronous load; in create mode the button stays
        // hidden, so deleting an unsaved coupon is impossible.
        if (!TextUtils.isEmpty(id)) {
            btn_delete.setVisibility(View.VISIBLE);
            getQuery(id);
        } else {
            btn_delete.setVisibility(View.GONE);
        }
        // One CashierInputFilter array is shared by the discount and reduce-amount fields, so both
        // follow the same amount format while typing.
        InputFilter[] filters = {new CashierInputFilter()};
        discountTv.setFilters(filters);//监听输入金额与格式
        reduceAmountTv.setFilters(filters);//监听输入金额与格式


        // Cash coupons have no validity-days row; btn_next and the save also skip that value for
        // type "1".
        if (!TextUtils.isEmpty(couponType) && couponType.equals("1")) {//现金券
            maxEffectiveDaysLayout.setVisibility(View.GONE);
        }


        // Exchange coupons pick a goods item instead of a reduce amount, and discount coupons
        // below enter a rate instead, so both hide the reduce-amount row.
        if (!TextUtils.isEmpty(couponType) && couponType.equals("0")) {//兑换券
            GoodsLayout.setVisibility(View.VISIBLE);
            reduceAmountLayout.setVisibility(View.GONE);
        } else {
            GoodsLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(couponType) && couponType.equals("5")) {//折扣
            discountLayout.setVisibility(View.VISIBLE);
            reduceAmountLayout.setVisibility(View.GONE);
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        // Hidden by default and shown again only for type "0" in the block below.
        userMethodLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(couponType)) {
            if (couponType.equals("0")) {//兑换券
                // Types "0" and "1" get fixed no-threshold text in a disabled field; btn_next
                // later maps this text to the "-1" threshold sent to the server.
                minAmountTv.setText("无使用门槛");
                userMethodLayout.setVisibility(View.VISIBLE);
                minAmountTv.setEnabled(false);
            } else if (couponType.equals("1")) {//现金券
                minAmountTv.setText("无使用门槛");
                minAmountTv.setEnabled(false);
            } else if (couponType.equals("2")) {//满减券
                // For types "2" and "5" only the hint changes, so the field stays empty until the
                // user types a threshold.
                minAmountTv.setHint("消费满 1-99999999");
                minAmountTv.setEnabled(true);
            } else if (couponType.equals("5")) {//折扣券
                minAmountTv.setHint("消费满 0-99999999");
                minAmountTv.setEnabled(true);
            }

            // The label tells whether validity counts from receiving the coupon (types "2", "5")
            // or from redeeming it (all others); btn_next reuses it in its message.
            if (couponType.equals("2") || couponType.equals("5")) {//满减券、折扣券---获得值
                tagName.setText("获得后");
            } else {//兑换券、现金券---兑换值
                tagName.setText("兑换后");
            }

        }


        //监听立减金额输入变化
        reduceAmountTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("-----------s:>" + s + "start:>" + start + "before:>" + before + "count:>" + count);
            }

            // Rejects a leading zero followed by a digit: "05" or "012" clears the field and shows
            // an error, while "0" alone or "0.5" is kept.
            @Override
            public void afterTextChanged(Editable s) {
                String ss = s.toString();
                if (ss.startsWith("00") || ss.startsWith("01") || ss.startsWith("02") || ss.startsWith("03") || ss.startsWith("04") || ss.startsWith("05") || ss.startsWith("06") || ss.startsWith("07") || ss.startsWith("08") || ss.startsWith("09")) {
                    // Setting empty text fires afterTextChanged again with "", which matches no
                    // prefix, so there is no loop.
                    reduceAmountTv.setText("");
                    ToathUtil.ToathShow(CouponAddActivity.this, "输入有误，请重新输入");
                }
            }
        });
    }


    /**
     * 功能：卡券信息查询
     */
    public void getQuery(String id) {
        // Sends the template id as a GET parameter; the callback fills the form and never touches
        // the btn_next snapshot fields, so nothing is saved until next is pressed.
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        HttpUtils.getInstance().get("https://api.shop.example/fzCouponTmp/couponTmp/getQuery", map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    // An empty result, a failed parse or a missing data block leaves the form
                    // unchanged with no message.
                    CouponTemDetail templateDetail = FastJsonUtil.getObject(result, CouponTemDetail.class);
                    if (templateDetail != null && templateDetail.getData() != null) {
                        CouponTemDetail.DataBean data = templateDetail.getData();
                        // The server's type replaces whatever came from the intent, and the
                        // visibility rules from onCreate are repeated for it. The validity-days
                        // row keeps the visibility onCreate gave it.
                        couponType = "" + templateDetail.getData().getCouponType();


                        if (couponType.equals("2") || couponType.equals("5")) {//满减券、折扣券---获得值
                            tagName.setText("获得后");
                        } else {//兑换券、现金券---兑换值
                            tagName.setText("兑换后");
                        }

                        if (!TextUtils.isEmpty(couponType) && couponType.equals("0")) {//兑换券
                            GoodsLayout.setVisibility(View.VISIBLE);
                            reduceAmountLayout.setVisibility(View.GONE);
                        } else {
                            GoodsLayout.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(couponType) && couponType.equals("5")) {//折扣
                            discountLayout.setVisibility(View.VISIBLE);
                            reduceAmountLayout.setVisibility(View.GONE);
                        } else {
                            discountLayout.setVisibility(View.GONE);
                        }


                        // Types 3, 6 and 7 only set a label; they leave the rows decided above in
                        // their state. Only type "0" restores the goods name and id used by the
                        // save.
                        if (templateDetail.getData().getCouponType() == 0) {//兑换券
                            CouponType.setText("兑换券");
                            GoodsSelect.setText(templateDetail.getData().getGoodsName());
                            goodsTmpId = "" + templateDetail.getData().getGoodsId();
                        } else if (templateDetail.getData().getCouponType() == 1) {//现金券
                            CouponType.setText("现金券");
                        } else if (templateDetail.getData().getCouponType() == 2) {//满减券
                            CouponType.setText("满减券");
                        } else if (templateDetail.getData().getCouponType() == 3) {//新人券
                            CouponType.setText("新人券");
                        } else if (templateDetail.getData().getCouponType() == 5) {//折扣券
                            CouponType.setText("折扣券");
                            // The stored discount is 100 times the shown rate: a stored 850
                            // becomes 8.5 here, the reverse of the multiplication in
                            // addOrUpdateCouponInfo.
                            double value = ((double) (templateDetail.getData().getDiscount())) / 100;
                            discountTv.setText(PayUtils.getNoZeroValue("" + value));
                        } else if (templateDetail.getData().getCouponType() == 6) {//免单券
                            CouponType.setText("免单券");
                        } else if (templateDetail.getData().getCouponType() == 7) {//包邮券
                            CouponType.setText("包邮券");
                        }

                        // Zero or a negative count is shown as unlimited, but usableTimes keeps
                        // the raw server number, so a re-save sends it back unchanged.
                        if (data.getUsableTimes() <= 0) {
                            usableTimesTv.setText("不限");
                        } else {
                            usableTimesTv.setText("" + data.getUsableTimes());
                        }
                        usableTimes = "" + templateDetail.getData().getUsableTimes();
                        reduceAmountTv.setText(PayUtils.getNoZeroValue(PayUtils.formatAmountFTY("" + templateDetail.getData().getReduceAmount())));
                        totalCountTv.setText("" + templateDetail.getData().getTotalCount());
                        // -1 is the no-threshold sentinel that addOrUpdateCouponInfo also sends;
                        // it is shown as unlimited text.
                        if (templateDetail.getData().getMinAmount() == -1) {
                            minAmountTv.setText("不限");
                        }
                        // Cash and exchange types override any threshold text with the disabled
                        // no-threshold text; other types show the formatted amount unless it is
                        // the -1 sentinel.
                        if (templateDetail.getData().getCouponType() == 1 || templateDetail.getData().getCouponType() == 0) {//现金券 //兑换券无使用门槛
                            minAmountTv.setText("无使用门槛");
                            minAmountTv.setEnabled(false);
                        } else {
                            minAmountTv.setEnabled(true);
                            if (templateDetail.getData().getMinAmount() != -1) {
                                minAmountTv.setText(PayUtils.getNoZeroValue(PayUtils.formatAmountFTY("" + templateDetail.getData().getMinAmount())));
                            }
                        }
                        templateDescriptionTv.setText(templateDetail.getData().getTemplateDescription());
                        // Cash coupons carry no validity days, so the field stays as onCreate left
                        // it.
                        if (!couponType.equals("1")) {//现金券
                            maxEffectiveDaysTv.setText("" + data.getMaxEffectiveDays());//有效期
                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
                // Only a toast is shown; the form keeps its intent-based state.
                ToathUtil.ToathShow(CouponAddActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }


    //删除信息
    public void deleteCouponInfo() {
        // The progress dialog opened here must be closed in both callbacks, which is why each one
        // starts with closeDialog.
        CustomProgressDialog.showDialog(this, "正在提交...");
        Map<String, String> map = new HashMap<>();
        // userId and id are prefixed with "" so a null value is sent as the text "null" and does
        // not throw.
        map.put("appUserId", "" + userId);
        map.put("id", "" + id);
        HttpUtils.getInstance().post("https://api.shop.example/merchant-stock/businessInfo/deleteCouponInfo", map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    // If the body is empty or cannot be parsed, the dialog closes and the screen
                    // stays open without a message.
                    ResultInfo resultInfo = FastJsonUtil.getObject(result, ResultInfo.class);
                    if (resultInfo != null) {
                        if (resultInfo.isSuccess()) {
                            ToathUtil.ToathShow(CouponAddActivity.this, "删除成功");
                            //返回列表页
                            finish();
                        } else {
                            ToathUtil.ToathShow(CouponAddActivity.this, resultInfo.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(CouponAddActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }


    /**
     * 新增或修改卡券
     */

    public void addOrUpdateCouponInfo() {
        // Expects the snapshot fields set by the btn_next case and couponType already set, since
        // both are dereferenced without a null check.
        CustomProgressDialog.showDialog(this, "正在提交...");
        Map<String, String> map = new HashMap<>();
        map.put("appUserId", "" + userId);
        map.put("couponType", "" + couponType);
        // Only cash and full-reduction types send a reduce amount; the other types leave it out of
        // the request.
        if (couponType.equals("1") || couponType.equals("2")) {//现金券、满减券
            map.put("reduceAmount", "" + PayUtils.formatAmountYTF(reduceAmount));
        }
        map.put("totalCount", "" + totalCount);
        map.put("validateType", "" + validateType);
        map.put("templateDescription", "" + templateDescription);
        map.put("usableTimes", "" + usableTimes);
        // A threshold of "-1" sends -1 for both minimum and maximum. Otherwise both go through
        // formatAmountYTF, and because btn_next copies minAmount into maxAmount, they start from
        // the same text.
        if (minAmount.equals("-1")) {//无使用门槛/不限
            map.put("minAmount", "" + "-1");
            map.put("maxAmount", "" + "-1");
        } else {
            map.put("minAmount", "" + PayUtils.formatAmountYTF(minAmount));
            map.put("maxAmount", "" + PayUtils.formatAmountYTF(maxAmount));
        }

        // Validity days are sent for every type except cash, matching the check in btn_next.
        if (!couponType.equals("1")) {//现金券
            map.put("maxEffectiveDays", "" + maxEffectiveDays);
        }

        if (couponType.equals("0")) {//couponType 兑换券传入
            map.put("goodsTmpId", "" + goodsTmpId);
        }

        // di holds the validated rate, and multiplying by 100 gives the stored form: 8.5 becomes
        // 850.0 before formatting and trailing-zero removal.
        if (couponType.equals("5")) {
            map.put("discount", PayUtils.getNoZeroValue(PayUtils.formatAmount("" + di * 100, null)));
        }

        // Sending the id turns the request into an update; without it the server adds a new
        // template.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", "" + id);
        }

        HttpUtils.getInstance().post("https://api.shop.example/merchant-stock/businessInfo/addOrUpdateCouponInfo", map, new XCallBack() {
            @Override
            public void onResponse(String result) {
                // The success toast differs only by whether an id was present, which tells edit
                // from create.
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    ResultInfo resultInfo = FastJsonUtil.getObject(result, ResultInfo.class);
                    if (resultInfo != null) {
                        if (resultInfo.isSuccess()) {
                            if (!TextUtils.isEmpty(id)) {
                                ToathUtil.ToathShow(CouponAddActivity.this, "保存成功");
                            } else {
                                ToathUtil.ToathShow(CouponAddActivity.this, "添加成功");
                            }
                            //返回优惠券列表页
                            Intent intent = new Intent(CouponAddActivity.this, CouponListActivity.class);
                            // Opens the coupon list for the same user, then calls
                            // DeleteTempActivity, which pairs with the addTempActivity
                            // registration in onCreate.
                            intent.putExtra("userId", "" + userId);
                            startActivity(intent);
                            App.instance.DeleteTempActivity();
                        } else {
                            ToathUtil.ToathShow(CouponAddActivity.this, resultInfo.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(CouponAddActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * One handler serves every clickable id bound by the binder and branches on the view id.
     */
    @OnClick({R.id.CouponTypeLayout, R.id.GoodsLayout, R.id.back, R.id.btn_next, R.id.checkModelBn, R.id.btn_delete, R.id.usableTimesLayout})
    public void onButterKnifeBtnClick(View v) {
        switch (v.getId()) {
            case R.id.GoodsLayout://商品信息
                // The picker's callback stores the goods id that btn_next requires for type "0"
                // and shows its name.
                GoodsListActivity.show(this, userId, new GoodsListActivity.SelectedListener() {
                    @Override
                    public void selected(GoodsBean.DataBean.RowsBean bean) {
                        goodsTmpId = "" + bean.getId();
                        GoodsSelect.setText(bean.getGoodsName());
                    }
                });
                break;
            case R.id.CouponTypeLayout://选择优惠卷类型
                // Only four types can be picked here, each with the code that the other branches
                // compare against.
                List<PopBean> popList1 = new ArrayList<>();
                popList1.add(new PopBean("", "现金券", "1"));
                popList1.add(new PopBean("", "兑换券", "0"));
                popList1.add(new PopBean("", "折扣券", "5"));
                popList1.add(new PopBean("", "满减券", "2"));
                PopupWindowUtils popupWindow = new PopupWindowUtils();
                popupWindow.showPopupWindow(CouponAddActivity.this, CouponTypeLayout, popList1, "", new PopupWindowUtils.PopCallback() {
                    @Override
                    public void finishResult(String nick, String typeName, String value) {
                        CouponType.setText("" + typeName);
                        // Changing the type switches the visible rows, then clears the typed
                        // values so input meant for the old type is never submitted under the new
                        // one.
                        couponType = value;

                        if (couponType.equals("1")) {
                            maxEffectiveDaysLayout.setVisibility(View.GONE);
                            reduceAmountLayout.setVisibility(View.VISIBLE);

                            discountLayout.setVisibility(View.GONE);
                            GoodsLayout.setVisibility(View.GONE);
                        } else if (couponType.equals("0")) {
                            maxEffectiveDaysLayout.setVisibility(View.VISIBLE);
                            GoodsLayout.setVisibility(View.VISIBLE);
                            reduceAmountLayout.setVisibility(View.GONE);
                            discountLayout.setVisibility(View.GONE);
                        } else if (couponType.equals("5")) {//折扣卷
                            maxEffectiveDaysLayout.setVisibility(View.VISIBLE);
                            discountLayout.setVisibility(View.VISIBLE);
                            reduceAmountLayout.setVisibility(View.GONE);
                            GoodsLayout.setVisibility(View.GONE);
                        } else {
                            reduceAmountLayout.setVisibility(View.VISIBLE);
                            maxEffectiveDaysLayout.setVisibility(View.VISIBLE);
                            discountLayout.setVisibility(View.GONE);
                            GoodsLayout.setVisibility(View.GONE);
                            minAmountTv.setEnabled(true);
                        }

                        // The text set here is wiped by the clear below and set again in the later
                        // block, so the final text depends on that block.
                        if (couponType.equals("1") || couponType.equals("0")) {
                            minAmountTv.setEnabled(false);
                            minAmountTv.setText("无使用门槛");
                        } else {
                            minAmountTv.setEnabled(true);
                        }

                        // The goods selection, usable times and validity days are left as they
                        // were, so they carry over between types.
                        reduceAmountTv.setText("");
                        minAmountTv.setText("");
                        totalCountTv.setText("");
                        discountTv.setText("");
                        templateDescriptionTv.setText("");

                        userMethodLayout.setVisibility(View.GONE);
                        // Types "0" and "1" end with the fixed no-threshold text; "2" and "5" get
                        // an empty field with a range hint.
                        if (couponType.equals("0")) {//兑换券
                            minAmountTv.setText("无使用门槛");
                            userMethodLayout.setVisibility(View.VISIBLE);
                        } else if (couponType.equals("1")) {//现金券
                            minAmountTv.setText("无使用门槛");
                        } else if (couponType.equals("2")) {//满减券
                            minAmountTv.setHint("消费满 1-99999999");
                        } else if (couponType.equals("5")) {//折扣券
                            minAmountTv.setHint("消费满 0-99999999");
                        }

                        if (couponType.equals("2") || couponType.equals("5")) {
                            tagName.setText("获得后");
                        } else {
                            tagName.setText("兑换后");
                        }

                    }
                });
                break;
            case R.id.usableTimesLayout://选择优惠券使用次数
                List<PopBean> popList2 = new ArrayList<>();
                // The value column is what gets saved: "-1" for unlimited, a count for the fixed
                // choices and an empty string for the custom entry, which opens a dialog instead.
                popList2.add(new PopBean("", "不限次数", "-1"));
                popList2.add(new PopBean("", "1次", "1"));
                popList2.add(new PopBean("", "2次", "2"));
                popList2.add(new PopBean("", "5次", "5"));
                popList2.add(new PopBean("", "10次", "10"));
                popList2.add(new PopBean("", "自定义次数", ""));
                PopupWindowUtils popupWindow2 = new PopupWindowUtils();
                // The usage popup is anchored on the type row, not on the usage row that was
                // clicked.
                popupWindow2.showPopupWindow(CouponAddActivity.this, CouponTypeLayout, popList2, "", new PopupWindowUtils.PopCallback() {
                    @Override
                    public void finishResult(String nick, String typeName, String value) {

                        // The custom choice is matched by its display name, and the entered value
                        // is stored exactly as the dialog returns it.
                        if (typeName.equals("自定义次数")) {
                            CustomProgressDialog.showNormalCouponCountDialog(CouponAddActivity.this, "", new CustomProgressDialog.ContentCallback() {
                                @Override
                                public void callback(boolean isCurrent, String value) {
                                    usableTimesTv.setText(value + "次");
                                    usableTimes = value;
                                }
                            });
                        } else {
                            if (typeName.equals("不限次数")) {
                                //不限
                                usableTimesTv.setText("不限");
                                // The unlimited choice stores "-1", the same value as the field
                                // default.
                                usableTimes = value;
                            } else {
                                usableTimesTv.setText("" + typeName);
                                usableTimes = value;
                            }
                        }
                    }
                });


                break;
            case R.id.btn_delete://删除信息
                hideKeyboard();
                // Deletion only runs when the dialog reports the confirming choice; dismissing it
                // does nothing.
                CustomProgressDialog.showNormalDialog(CouponAddActivity.this, "是否删除？", new CustomProgressDialog.DialogCallBack() {
                    @Override
                    public void click(boolean isCurrent) {
                        if (isCurrent) {
                            deleteCouponInfo();
                        }
                    }
                });
                break;
            case R.id.back:
                // The keyboard is hidden before finishing; nothing typed is saved.
                hideKeyboard();
                finish();
                break;
            case R.id.checkModelBn:
                ModelListActivity.show(this, userId, new ModelListActivity.SelectedListener() {
                    @Override
                    public void selected(ModelBean.DataBean bean) {
                        // Spaces in the chosen model text become line breaks, so "a b" fills the
                        // rule field as two lines.
                        templateDescriptionTv.setText(bean.getDetail().replaceAll(" ", "\n"));
                    }
                });
                break;

            case R.id.btn_next:

                hideKeyboard();

                // Everything is read as text first; the checks below parse only the fields that
                // apply to the current type.
                reduceAmount = reduceAmountTv.getText().toString();//立减金额
                totalCount = totalCountTv.getText().toString();//发放总数
                // The validity type is always "-1" from this screen.
                validateType = "-1";//生效类型
                templateDescription = templateDescriptionTv.getText().toString();//使用规则
                minAmount = minAmountTv.getText().toString();//使用金额最小值（起用低于该金额无法使用）

                // The maximum copies the minimum before the minimum may be turned into "-1", so it
                // keeps the text that was entered.
                maxAmount = minAmount;//使用金额最大值
                maxEffectiveDays = maxEffectiveDaysTv.getText().toString();//有效期天数
                discount = discountTv.getText().toString();//折扣
                //条件限制

                if (couponType.equals("1") || couponType.equals("2")) {//现金券、满减券
                    // Each check stops at the first failure, shows one toast and focuses the field
                    // where one is named. Reduce amounts must be at least 1: "0" shows the zero
                    // message and "0.5" the below-1 message.
                    if (TextUtils.isEmpty(reduceAmount)) {
                        ToathUtil.ToathShow(CouponAddActivity.this, "请输入立减金额");
                        reduceAmountTv.requestFocus();
                        return;
                    }
                    double reduceAmountD = Double.parseDouble(reduceAmount);
                    if (reduceAmountD == 0) {
                        ToathUtil.ToathShow(CouponAddActivity.this, "立减金额不能为0");
                        reduceAmountTv.requestFocus();
                        return;
                    }
                    if (reduceAmountD < 1) {
                        ToathUtil.ToathShow(CouponAddActivity.this, "立减金额不能小于1");
                        reduceAmountTv.requestFocus();
                        return;
                    }
                }


                if (couponType.equals("5")) {//折扣券
                    if (TextUtils.isEmpty(discount)) {
                        ToathUtil.ToathShow(CouponAddActivity.this, "请输入折扣");
                        discountTv.requestFocus();
                        return;
                    } else {
                        // The parsed rate is kept in the field di, because addOrUpdateCouponInfo
                        // reads it instead of the discount string.
                        di = Double.parseDouble(discount);
                        // Accepts rates from 0.01 to 9.99 inclusive, so 10 or 0.001 is rejected.
                        if (di < 0.01 || di > 9.99) {
                            ToathUtil.ToathShow(CouponAddActivity.this, "请输入0.01-9.99折扣");
                            discountTv.requestFocus();
                            return;
                        }
                    }
                }

                //兑换券选择商品
                if (couponType.equals("0")) {
                    // goodsTmpId is set only by the goods picker or by loading an exchange
                    // template.
                    if (TextUtils.isEmpty(goodsTmpId)) {
                        ToathUtil.ToathShow(CouponAddActivity.this, "请选择商品");
                        return;
                    }
                }

                // Unlimited and no-threshold text become "-1". Other types need a number of at
                // least 1, while type "5" accepts any entered number, so "0" is allowed for
                // discounts, as its hint says.
                if (TextUtils.isEmpty(minAmount)) {
                    ToathUtil.ToathShow(CouponAddActivity.this, "请输入使用条件");
                    return;
                } else if (!couponType.equals("5") || minAmount.equals("不限")) {
                    if (minAmount.equals("不限") || minAmount.equals("无使用门槛")) {
                        minAmount = "-1";
                    } else {
                        double minInt = Double.parseDouble(minAmount);
                        if (minInt < 1) {
                            ToathUtil.ToathShow(CouponAddActivity.this, "使用条件不能小于1");
                            return;
                        }
                    }
                }

                if (TextUtils.isEmpty(totalCount)) {
                    ToathUtil.ToathShow(CouponAddActivity.this, "请输入发放总数");
                    totalCountTv.requestFocus();
                    return;
                }
                // Parsed as a double, so "0" shows the zero message and a fraction like "0.5" the
                // below-1 message.
                double totalCountD = Double.parseDouble(totalCount);
                if (totalCountD == 0) {
                    ToathUtil.ToathShow(CouponAddActivity.this, "发放总数不能为0");
                    totalCountTv.requestFocus();
                    return;
                }
                if (totalCountD < 1) {
                    ToathUtil.ToathShow(CouponAddActivity.this, "发放总数不能小于1");
                    totalCountTv.requestFocus();
                    return;
                }

                // minAmount was already checked above, so this check only matters if that earlier
                // check is changed.
                if (TextUtils.isEmpty(minAmount)) {
                    ToathUtil.ToathShow(CouponAddActivity.this, "请输入最小消费金额");
                    totalCountTv.requestFocus();
                    return;
                }

                // Every type except cash needs validity days from 1 to 999. The missing-value
                // message reuses the label text with any full-width colon removed.
                if (!couponType.equals("1")) {//现金券
                    if (TextUtils.isEmpty(maxEffectiveDays)) {
                        String timeName = tagName.getText().toString().replaceAll("：", "");
                        ToathUtil.ToathShow(CouponAddActivity.this, "请输入" + timeName + "有效期");
                        return;
                    } else {
                        int timeValue = Integer.parseInt(maxEffectiveDays);
                        if (timeValue < 1 || timeValue > 999) {
                            ToathUtil.ToathShow(CouponAddActivity.this, "请输入1-999的天数");
                            return;
                        }
                    }
                }

                // The rule text is checked last, so it is reported only after every other field
                // passes.
                if (TextUtils.isEmpty(templateDescription)) {
                    ToathUtil.ToathShow(CouponAddActivity.this, "请填写优惠券规则");
                    return;
                }

                // Reached only after every check passed; the request then runs asynchronously and
                // the handler returns.
                addOrUpdateCouponInfo();
                break;
        }
    }

    /**
     * Written only in the discount branch of btn_next; it still holds a rate from an earlier
     * attempt if the type was changed since.
     */
    double di;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
