/*
 * Covers steps 4 to 7 of merchant 8003's application: identity, settlement bank, shop photos and
 * store photos. Each test first copies the sections of the earlier steps from merchant 8001 into
 * the store, so the hub lets it open the step under test. The test then answers that step's checks
 * in the order its toasts demand, and finally reads the saved section back from the store. Photos
 * are supplied through the gallery intent the screen starts. For identity photos, recognition
 * fails, and declining the failure dialog uploads the picture as it is, leaving the typed fields
 * to the test.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.ui.module.home.businessinfo.BusinessInfoStep2Activity;
import com.ui.module.home.businessinfo.BusinessInfoStep4Activity;
import com.ui.module.home.businessinfo.BusinessInfoStep5Activity;
import com.ui.module.home.businessinfo.BusinessInfoStep6Activity;
import com.ui.module.home.businessinfo.BusinessInfoStep7Activity;
import com.ui.module.home.businessinfo.CertificateAuthorizationImgActivity;
import com.ui.module.home.businessinfo.bank.Incoming_BankCitySelectorActivity;
import com.ui.module.home.businessinfo.bank.Incoming_SelectBankActivity;
import com.ui.module.home.businessinfo.bank.Incoming_SelectBranchBankActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Steps 4-7 of merchant 8003 (小微商户, 待完善), each opened from the hub once the step before is saved. */
public class MerchantStepsTest extends MerchantTestCase {

    /** Gives merchant 8003 the sections of merchant 8001 (as if those steps were saved) and opens its hub. */
    static BusinessInfoStep2Activity hubWith(String... steps) {
        // Returns only the hub activity, for tests that never need to reload it.
        return hubRun(steps).get();
    }

    /**
     * Signs in before touching the store, copies each named section from 8001, and opens the hub
     * with status "-2". It returns the controller, so callers can pause and resume it after
     * editing the store.
     */
    static ActivityController<BusinessInfoStep2Activity> hubRun(String... steps) {
        login();
        for (String s : steps) {
            merchant("8003").put(s, merchant("8001").getJSONObject(s).clone());
        }
        ActivityController<BusinessInfoStep2Activity> run = Robolectric.buildActivity(BusinessInfoStep2Activity.class, hubIntent("8003", "-2")).setup();
        // The subject-type text only appears once the merchant's data has loaded, so returning
        // earlier would let taps hit an empty hub.
        waitFor(() -> screenText(run.get()).contains("小微商户"));
        return run;
    }

    static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void legalInfoIsTypedByHandBesideTheIdCardPhotos() {
        // Called with no sections, so the hub shows the bare merchant and can refuse steps whose
        // earlier sections are missing.
        ActivityController<BusinessInfoStep2Activity> run = hubRun();
        BusinessInfoStep2Activity hub = run.get();
        click(hub, R.id.frxxBn);
        waitToast("请完善基本信息");
        merchant("8003").put("base", merchant("8001").getJSONObject("base").clone());
        // Pausing and resuming makes the hub reload after the base section is written straight
        // into the store.
        run.pause().resume();
        waitFor(() -> "已完善".equals(shown(hub, R.id.baseInfoPerfect)));
        click(hub, R.id.frxxBn);
        BusinessInfoStep4Activity step = next(hub, BusinessInfoStep4Activity.class);
        waitFor(() -> "身份证".equals(shown(step, R.id.cardType)));

        click(step, R.id.next_btn);
        // The front photo is checked before anything typed, so it is the first refusal.
        waitToast("请选择证件正面照片");
        click(step, R.id.idcard_zm);
        // The unread photos leave name and number empty, which is why the next refusal asks for
        // the name.
        pickUnreadPhoto(step, "front.jpg");
        click(step, R.id.idcard_fm);
        pickUnreadPhoto(step, "back.jpg");
        click(step, R.id.next_btn);
        waitToast("请填写姓名");
        type(step, R.id.realName, "周便民");
        type(step, R.id.identityNo, "110101199001011234");
        click(step, R.id.licenseStart);
        DatePickerDialog pick = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker's month is zero-based, so the 4 given here is stored as month 05.
        pick.updateDate(2019, 4, 1);
        pick.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        click(step, R.id.licenseEnd);
        // The open-ended choice on the wheel stores a fixed end date instead of an empty one.
        pickOnWheel("长期");
        click(step, R.id.next_btn);
        waitToast("保存成功");
        JSONObject legal = merchant("8003").getJSONObject("legal");
        assertEquals("110101199001011234", legal.getString("idcard"));
        // Start and end are joined with a space so both are checked in one assertion.
        assertEquals("2019-05-01 2099-12-30", legal.getString("idCardStart") + " " + legal.getString("idCardEnd"));
        // An http address means the back photo was uploaded, not kept as a local path.
        assertTrue(legal.getString("legalEmblemPath").startsWith("http"));
    }

    @Test
    public void settlementBankIsPickedAndSavedWithTheSmsCode() {
        BusinessInfoStep2Activity hub = hubWith("base", "legal");
        click(hub, R.id.skxxBn);
        BusinessInfoStep5Activity step = next(hub, BusinessInfoStep5Activity.class);
        // The holder name is filled from the merchant's own data, and either of the two expected
        // names ends the wait.
        waitFor(() -> "周便民".equals(shown(step, R.id.accountFullName)) || "陈大川".equals(shown(step, R.id.accountFullName)));

        // The model button only opens an example screen; next asserts its class and the test
        // returns to the form.
        click(step, R.id.modelBn);
        next(step, CertificateAuthorizationImgActivity.class);

        click(step, R.id.bankCardPath);
        pickUnreadPhoto(step, "card.jpg");
        type(step, R.id.bankCardNo, "6217000010012345678");

        // The branch picker is refused until a bank has been chosen.
        click(step, R.id.BranchListBn);
        waitToast("请选择银行");
        click(step, R.id.selectBankBn);
        Incoming_SelectBankActivity banks = next(step, Incoming_SelectBankActivity.class);
        // Choosing the second row sets the bank name on the form, and that bank's code is saved
        // later.
        tapRow(banks, R.id.rv, 1);
        assertEquals("建设银行", shown(step, R.id.bankName));
        click(step, R.id.selectCityBn);
        Incoming_BankCitySelectorActivity cities = next(step, Incoming_BankCitySelectorActivity.class);
        ListView groups = cities.findViewById(R.id.list_view);
        waitFor(() -> groups.getAdapter() != null);
        // The city picker nests lists: each group row holds its own list, so group 0's view is
        // built and its first city is clicked.
        ListView first = groups.getAdapter().getView(0, null, groups).findViewById(R.id.list_view);
        org.robolectric.Shadows.shadowOf(first).performItemClick(0);
        waitFor(() -> !shown(step, R.id.bankAddress).isEmpty());
        String city = shown(step, R.id.bankAddress);
        click(step, R.id.BranchListBn);
        Incoming_SelectBranchBankActivity branches = next(step, Incoming_SelectBranchBankActivity.class);
        waitFor(() -> screenText(branches).contains("东城区支行"));
        // Typing into the filter narrows the branches until the first one listed is gone; row 0 is
        // then the matching branch.
        type(branches, R.id.EditCity, "朝阳");
        waitFor(() -> !screenText(branches).contains("东城区支行"));
        tapRow(branches, R.id.rv, 0);
        // The branch text is the bank name followed by the branch name.
        assertTrue(shown(step, R.id.bankDot).startsWith("建设银行") && shown(step, R.id.bankDot).endsWith("朝阳区支行"));

        ((EditText) step.findViewById(R.id.reserveTelPhone)).setText("13700000033");
        click(step, R.id.get_code_btn);
        // sentCode reads the code the server recorded for that phone, and it stays null until the
        // request has arrived.
        waitFor(() -> sentCode("13700000033") != null);
        ((EditText) step.findViewById(R.id.SmsCode)).setText(sentCode("13700000033"));
        click(step, R.id.next_btn);
        waitToast("保存成功");
        JSONObject bank = merchant("8003").getJSONObject("bank");
        assertEquals("105100000017", bank.getString("bankCode"));
        assertEquals("6217000010012345678", bank.getString("bankCardNo"));
        // The account type the form saves when no type tag has been tapped.
        assertEquals("1", bank.getString("accountType"));
        assertTrue(bank.getString("bankCardPath").startsWith("http"));
        // city is passed as the message, so a failure shows the text; province and city are joined
        // with a dash.
        assertTrue(city, city.contains("-"));
    }

    @Test
    public void aCompanyAccountIsInTheLicenceName() {
        login();
        // This merchant already has a complete bank section, so the form opens filled.
        BusinessInfoStep2Activity hub = Robolectric.buildActivity(BusinessInfoStep2Activity.class, hubIntent("8005", "2")).setup().get();
        waitFor(() -> "已完善".equals(shown(hub, R.id.bankInfoPerfect)));
        click(hub, R.id.skxxBn);
        BusinessInfoStep5Activity step = next(hub, BusinessInfoStep5Activity.class);
        waitFor(() -> "钱阿强".equals(shown(step, R.id.accountFullName)));
        // Tapping this tag replaces the holder's personal name with the name on the business
        // licence.
        click(step, R.id.accountTypeTag1);      // 对公
        assertEquals("阿强修车经营部", shown(step, R.id.accountFullName));
    }

    @Test
    public void shopPhotosAreUploadedAndSaved() {
        BusinessInfoStep2Activity hub = hubWith("base", "legal", "bank");
        click(hub, R.id.tpzlBn);
        BusinessInfoStep6Activity step = next(hub, BusinessInfoStep6Activity.class);
        // Gives the form time to load before the first photo slot is tapped.
        idleFor(500);
        click(step, R.id.shopOuterPath);
        pickPhoto(step, "outer.jpg");
        // Each slot's close icon appears only once that upload has answered, so it marks the photo
        // as taken.
        waitFor(() -> step.findViewById(R.id.ic_img_close1).isShown());
        click(step, R.id.next_btn);
        // The outer photo alone is refused: the inner photo is required next.
        waitToast("请上传店内照");
        click(step, R.id.shopInnerPath);
        pickPhoto(step, "inner.jpg");
        waitFor(() -> step.findViewById(R.id.ic_img_close2).isShown());
        click(step, R.id.checkOutPath);
        pickPhoto(step, "cashier.jpg");
        waitFor(() -> step.findViewById(R.id.ic_img_close3).isShown());
        click(step, R.id.next_btn);
        waitToast("保存成功");
        assertTrue(merchant("8003").getJSONObject("pic").getString("checkOutPath").endsWith(".jpg"));
    }

    @Test
    public void storePhotosAreUploadedAndSaved() {
        BusinessInfoStep2Activity hub = hubWith("base", "legal", "bank", "pic");
        click(hub, R.id.dptpBn);
        BusinessInfoStep7Activity step = next(hub, BusinessInfoStep7Activity.class);
        GridView env = step.findViewById(R.id.huanjing_gridview);
        GridView products = step.findViewById(R.id.changping_gridview);
        // The grids' adapters are set only after loading, and tapping a slot before then would
        // open no photo dialog.
        waitFor(() -> env.getAdapter() != null);
        click(step, R.id.logopic);
        pickPhoto(step, "logo.jpg");
        waitFor(() -> step.findViewById(R.id.ic_img_close1).isShown());
        for (int i = 0; i < 3; i++) {
            // A grid click with a null view still reaches the slot's handler, which opens the
            // photo dialog for slot i.
            env.performItemClick(null, i, 0);
            pickPhoto(step, "env" + i + ".jpg");
        }
        click(step, R.id.next_btn);
        // Three environment photos and a logo are not enough: three product photos are required
        // too.
        waitToast("请上传3张产品照");
        for (int i = 0; i < 3; i++) {
            products.performItemClick(null, i, 0);
            pickPhoto(step, "product" + i + ".jpg");
        }
        click(step, R.id.mapaiimg);
        pickPhoto(step, "plate.jpg");
        waitFor(() -> step.findViewById(R.id.ic_img_close2).isShown());
        click(step, R.id.next_btn);
        waitToast("保存成功");
        // Product photos are stored as one comma-separated string, so three uploads split into
        // three parts.
        assertEquals(3, merchant("8003").getJSONObject("shop").getString("productPicPathList").split(",").length);
    }
}
