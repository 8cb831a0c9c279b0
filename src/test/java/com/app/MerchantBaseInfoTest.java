/*
 * Tests the base-info step of merchant onboarding, opened from the merchant hub (step 2). It
 * checks the two-level industry picker with search and paging, the region wheel, the shop-name and
 * required-field rules, the SMS code with a wrong and then the sent code, and the licence photo
 * upload. Each save is checked on the merchant's base record in the store. The first test keeps
 * the hub's controller so that pausing and resuming it shows the hub's updated status.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ui.module.home.businessinfo.BusinessInfoStep2Activity;
import com.ui.module.home.businessinfo.BusinessInfoStep3Activity;
import com.ui.module.home.businessinfo.classify.ClassifyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Step 3: base info, with the MCC picker, the region picker, the SMS code and the licence photo. */
public class MerchantBaseInfoTest extends MerchantTestCase {

    /**
     * Writes straight into the EditText, with no other typing steps.
     */
    static void text(android.app.Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void baseInfoIsSavedWithIndustryRegionAndSmsCode() {
        login();
        // The controller is kept so the hub can be paused and resumed later, after the save.
        ActivityController<BusinessInfoStep2Activity> hubRun = Robolectric.buildActivity(BusinessInfoStep2Activity.class, hubIntent("8003", "-2")).setup();
        BusinessInfoStep2Activity hub = hubRun.get();
        waitFor(() -> screenText(hub).contains("未完善"));
        click(hub, R.id.jcxxBn);
        BusinessInfoStep3Activity step = next(hub, BusinessInfoStep3Activity.class);
        waitFor(() -> "周便民".equals(((TextView) step.findViewById(R.id.fullName)).getText().toString()));

        click(step, R.id.classifySelect);
        ClassifyActivity mcc = next(step, ClassifyActivity.class);
        // The picker has two levels: row 1 opens a category's sub-list, and a sub-row picks an
        // industry and closes the picker.
        tapRow(mcc, R.id.rv, 1);      // 零售
        // Either the sub-row's text or a count of 4 rows shows the sub-list has loaded.
        waitFor(() -> screenText(mcc).contains("超市") || ((android.widget.ListView) mcc.findViewById(R.id.rv)).getCount() == 4);
        tapRow(mcc, R.id.rv, 0);      // 超市
        assertTrue(mcc.isFinishing());
        assertEquals("超市", ((TextView) step.findViewById(R.id.mccTxt)).getText().toString());

        click(step, R.id.selectCityBn);
        pickOnWheel("北京市");
        // The address joins province, city and district; picking the province leaves the other
        // wheels at their first entries.
        assertEquals("北京市北京市东城区", ((TextView) step.findViewById(R.id.address)).getText().toString());

        text(step, R.id.shortShopName, "便民超市");
        text(step, R.id.addressDetail, "东四大街8号");
        text(step, R.id.telPhone, "13700000033");
        click(step, R.id.next_btn);
        // Submitting before asking for a code fails on the missing code.
        waitToast("请输入验证码");
        click(step, R.id.get_code_btn);
        waitFor(() -> sentCode("13700000033") != null);
        // Uses a code that is surely wrong: 000000, or 111111 if the sent code is 000000.
        text(step, R.id.SmsCode, "000000".equals(sentCode("13700000033")) ? "111111" : "000000");
        click(step, R.id.next_btn);
        waitToast("验证码错误");
        text(step, R.id.SmsCode, sentCode("13700000033"));
        click(step, R.id.next_btn);
        waitToast("保存成功");

        JSONObject base = merchant("8003").getJSONObject("base");
        assertEquals("便民超市", base.getString("shortShopName"));
        // The saved MCC and county codes are those of the picked industry and district.
        assertEquals("5411", base.getString("mccCode"));
        assertEquals("110101", base.getString("countyCode"));
        assertEquals("商户_周便民", base.getString("licenseFullName"));
        // Pausing and resuming the hub makes it show the saved base info as complete.
        hubRun.pause().resume();
        waitFor(() -> "已完善".equals(((TextView) hub.findViewById(R.id.baseInfoPerfect)).getText().toString()));
    }

    @Test
    public void licencePhotoIsUploadedAndItsFieldsTypedByHand() {
        login();
        BusinessInfoStep2Activity hub = Robolectric.buildActivity(BusinessInfoStep2Activity.class, hubIntent("8005", "2")).setup().get();
        waitFor(() -> screenText(hub).contains("企业商户"));
        click(hub, R.id.jcxxBn);
        BusinessInfoStep3Activity step = next(hub, BusinessInfoStep3Activity.class);
        waitFor(() -> ((TextView) step.findViewById(R.id.bussinessLicNum)).getText().length() > 0);

        click(step, R.id.item_grida_image);
        // The photo's fields are not read automatically, so the licence number, name and address
        // are typed by hand.
        pickUnreadPhoto(step, "licence.jpg");
        text(step, R.id.bussinessLicNum, "91440300MA5F1234XY");
        text(step, R.id.licenseFullName, "强哥五金商行");
        text(step, R.id.licenseAddress, "广东省深圳市南山区科技路9号");

        click(step, R.id.get_code_btn);
        waitFor(() -> sentCode("13700000005") != null);
        text(step, R.id.SmsCode, sentCode("13700000005"));
        click(step, R.id.next_btn);
        waitToast("保存成功");
        JSONObject base = merchant("8005").getJSONObject("base");
        assertEquals("广东省深圳市南山区科技路9号", base.getString("licenseAddress"));
        assertEquals("91440300MA5F1234XY", base.getString("bussinessLicNum"));
        // The uploaded photo is saved as an http URL.
        assertTrue(base.getString("bussinessLicPath").startsWith("http"));
    }

    /** Signs in and opens the base-info step of merchant 8003 (to complete) from its hub. */
    private static BusinessInfoStep3Activity baseInfoOf8003() {
        login();
        BusinessInfoStep2Activity hub = Robolectric.buildActivity(BusinessInfoStep2Activity.class, hubIntent("8003", "-2")).setup().get();
        waitFor(() -> screenText(hub).contains("未完善"));
        click(hub, R.id.jcxxBn);
        return next(hub, BusinessInfoStep3Activity.class);
    }

    @Test
    public void industryIsFoundBySearchAndTheShopNameIsChecked() {
        BusinessInfoStep3Activity step = baseInfoOf8003();
        waitFor(() -> "周便民".equals(((TextView) step.findViewById(R.id.fullName)).getText().toString()));
        // A one-character name breaks the 2-20 length rule.
        text(step, R.id.shortShopName, "便");
        click(step, R.id.next_btn);
        waitToast("请填写2-20位商户名称");
        text(step, R.id.shortShopName, "便民超市");
        click(step, R.id.next_btn);
        // The industry is required before the region is checked.
        waitToast("请选择所属行业");

        click(step, R.id.classifySelect);
        ClassifyActivity mcc = next(step, ClassifyActivity.class);
        ((EditText) mcc.findViewById(R.id.EditCity)).setText("花");
        android.widget.ListView rows = mcc.findViewById(R.id.rv);
        waitFor(() -> rows.getCount() == 1);
        tapRow(mcc, R.id.rv, 0);
        assertEquals("花店", ((TextView) step.findViewById(R.id.mccTxt)).getText().toString());
        click(step, R.id.next_btn);
        waitToast("请选择经营地区");
    }

    @Test
    public void industryPushUpEndsAndAPullThenReloadsTheTopLevel() {
        BusinessInfoStep3Activity step = baseInfoOf8003();
        click(step, R.id.classifySelect);
        ClassifyActivity mcc = next(step, ClassifyActivity.class);
        tapRow(mcc, R.id.rv, 1);      // 零售
        waitFor(() -> screenText(mcc).contains("超市"));
        View pull = mcc.findViewById(R.id.refreshLayout);
        ((android.widget.ListView) mcc.findViewById(R.id.rv)).scrollListBy(10000);      // to the bottom
        // Dragging from the bottom edge to the top is a push-up; here it brings back the top level
        // and hides the footer.
        drag(pull, pull.getHeight() - 1, 1);      // push-up: the top level comes back
        View footer = (View) ((RefreshLayout) pull).getRefreshFooter();
        waitFor(() -> !screenText(mcc).contains("超市"));
        assertEquals(View.INVISIBLE, footer.getVisibility());
        tapRow(mcc, R.id.rv, 1);
        waitFor(() -> screenText(mcc).contains("超市"));
        ((android.widget.ListView) mcc.findViewById(R.id.rv)).scrollListBy(-10000);      // back to the top
        // Scrolled back to the top, a downward drag pulls and reloads the top level as well.
        drag(pull, 5, pull.getHeight() / 2f);
        waitFor(() -> !screenText(mcc).contains("超市"));
    }
}
