/*
 * Drives the merchant onboarding screens in Robolectric against the in-process ApiServer store:
 * the overview counts, the merchant list and its phone search, one merchant's hub, changing its
 * subject type, and submitting the application. Each test signs in, builds an activity, waits for
 * text that only the server's answer fills in, taps views and follows each started intent with
 * next. Results are checked on screen and in the merchant record in the store. Where a test edits
 * the store directly, it pauses and resumes the hub's controller so the screen loads the record
 * again.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.ui.module.home.businessinfo.BusinessInfoStep1Activity;
import com.ui.module.home.businessinfo.BusinessInfoStep2Activity;
import com.ui.module.home.businessinfo.DirectMerchantListActivity;
import com.ui.module.home.businessinfo.SendSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ApiServer;

/** Merchant overview, list, hub, type change and submission. */
public class MerchantHubTest extends MerchantTestCase {

    /**
     * Casts the view to TextView, so an id that names another kind of view throws
     * ClassCastException instead of returning text.
     */
    static String shown(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the latest alert dialog, so it only means something right after a step that is known
     * to open one.
     */
    static String dialogText() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void overviewCountsOpenTheListAndARowOpensTheHub() {
        login();
        BusinessInfoStep1Activity overview = Robolectric.buildActivity(BusinessInfoStep1Activity.class).setup().get();
        // The counts arrive asynchronously, so the first is waited for; once it shows, the other
        // two have been filled from the same answer.
        waitFor(() -> "(2)".equals(shown(overview, R.id.shtgNum)));
        assertEquals("(1)", shown(overview, R.id.dwsNum));
        assertEquals("(1)", shown(overview, R.id.shsbNum));

        click(overview, R.id.daiwansBn);
        DirectMerchantListActivity list = next(overview, DirectMerchantListActivity.class);
        ListView rows = list.findViewById(R.id.rv);
        waitFor(() -> rows.getCount() == 1);
        assertTrue(screenText(list).contains("待完善"));
        // With the phone field empty the search is refused by a toast, with no request made.
        click(list, R.id.searchBn);
        waitToast("请输入手机号");
        ((EditText) list.findViewById(R.id.Editphone)).setText("13700000001");
        click(list, R.id.searchBn);
        // A full number that no merchant in the list has gives zero rows and makes the no-data
        // image visible.
        waitFor(() -> rows.getCount() == 0 && list.findViewById(R.id.nodataImg).getVisibility() == View.VISIBLE);
        ((EditText) list.findViewById(R.id.Editphone)).setText("1370000000");
        click(list, R.id.searchBn);
        waitFor(() -> rows.getCount() == 1);

        shadowOf(rows).performItemClick(0);
        BusinessInfoStep2Activity hub = next(list, BusinessInfoStep2Activity.class);
        waitFor(() -> "未签约".equals(shown(hub, R.id.signStatus)));
        assertEquals("资料待完善", shown(hub, R.id.status));
        assertEquals("主体类型：小微商户", shown(hub, R.id.manageType));
        assertEquals("未完善", shown(hub, R.id.baseInfoPerfect));
        // The hub enforces section order: collection info is refused with a toast until identity
        // info is complete.
        click(hub, R.id.skxxBn);
        waitToast("请完善身份信息");
    }

    @Test
    public void changingTheMerchantTypeClearsTheSectionsToRedo() {
        login();
        // Opens the hub directly with the extras the list would send, here for a merchant with
        // process status "2" whose base info is complete.
        BusinessInfoStep2Activity hub = Robolectric.buildActivity(BusinessInfoStep2Activity.class, hubIntent("8005", "2")).setup().get();
        waitFor(() -> "已完善".equals(shown(hub, R.id.baseInfoPerfect)));
        click(hub, R.id.changeBn);
        pickOnWheel("个体工商户");
        assertEquals("更改主体类型将会清空原先所填\n信息，是否确认更改？", dialogText());
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "未完善".equals(shown(hub, R.id.baseInfoPerfect)));
        assertEquals("主体类型：个体工商户", shown(hub, R.id.manageType));
        // In the store, the new type is saved as "2" and the bank section is removed, yet other
        // pictures still show as complete, so the change clears only some sections.
        JSONObject m = merchant("8005");
        assertEquals("2", m.getString("manageType"));
        assertTrue(!m.containsKey("bank"));
        assertEquals("已完善", shown(hub, R.id.otherPicInfoPerfect));
    }

    @Test
    public void submittingAFilledApplicationAsksTheMerchantToSign() {
        login();
        org.robolectric.android.controller.ActivityController<BusinessInfoStep2Activity> run =
                Robolectric.buildActivity(BusinessInfoStep2Activity.class, hubIntent("8003", "-2").putExtra("MonthDate", "2020-05")).setup();
        BusinessInfoStep2Activity hub = run.get();
        waitFor(() -> "未签约".equals(shown(hub, R.id.signStatus)));
        click(hub, R.id.next_btn);
        // With sections missing, the next button shows a dialog instead of submitting.
        assertEquals("信息未完善", dialogText());

        // Copies every section of the fully filled merchant 8001 onto 8003, so every section the
        // hub checks counts as filled.
        for (String s : new String[]{"base", "legal", "bank", "pic", "shop"}) {
            merchant("8003").put(s, merchant("8001").getJSONObject(s).clone());
        }
        // A coupon row owned by 8003 is what makes the coupon section show as complete.
        ApiServer.store().table("coupons").add(new JSONObject().fluentPut("id", "c8003").fluentPut("appUserId", "8003"));
        run.pause().resume();
        waitFor(() -> "已完善".equals(shown(hub, R.id.couponInfoPerfect)));
        click(hub, R.id.next_btn);
        assertEquals("系统将发送通知提示商户签约服务\n协议，请确认所填资料是否无误。", dialogText());
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // The request runs first; the next screen only starts once the server has answered, and by
        // then the record's process_status is "-1".
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        assertEquals("-1", merchant("8003").getString("process_status"));

        SendSuccessActivity done = next(hub, SendSuccessActivity.class);
        click(done, R.id.check_btn);
        DirectMerchantListActivity list = next(done, DirectMerchantListActivity.class);
        // The month extra given to the hub reaches the list, shown with a dot in place of the
        // dash.
        assertEquals("待签约", shown(list, R.id.TopName));
        assertEquals("2020.05", shown(list, R.id.txMonth));
    }

    @Test
    public void aFailedApplicationIsSentBackForReview() {
        login();
        BusinessInfoStep2Activity hub = Robolectric.buildActivity(BusinessInfoStep2Activity.class, hubIntent("8005", "2")).setup().get();
        waitFor(() -> "已完善".equals(shown(hub, R.id.couponInfoPerfect)));
        // No confirmation dialog is answered here: for this merchant the hub goes straight to the
        // list under 待审核 and sets process_status to "0".
        click(hub, R.id.next_btn);
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        DirectMerchantListActivity list = next(hub, DirectMerchantListActivity.class);
        assertEquals("待审核", shown(list, R.id.TopName));
        assertEquals("0", merchant("8005").getString("process_status"));
    }
}
