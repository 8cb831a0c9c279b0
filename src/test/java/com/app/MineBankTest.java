/*
 * Tests the bank-account screen and its editor: showing a saved card, adding a new card through
 * the bank, city and branch pickers, and the editor's field checks. Cards are seeded straight into
 * the store's bankCards table for user 100. The screens are opened with the extras a host would
 * send, each picker is followed through MineListsTest.next, and the saved row is read back after
 * the editor finishes. Pausing and resuming the account screen makes it reload the card.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.ui.module.home.user.BankAccountInfoActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ui.module.home.user.BankModifyAccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** bank-account-info, bank-account-modify and its bank, city and branch pickers. */
public class MineBankTest extends AppTestCase {

    /** The account screen as a host starts it (nothing in the app does). */
    private static ActivityController<BankAccountInfoActivity> info() {
        // Signs in, then builds the screen for user 100 with Type "1"; callers get the controller
        // so they can reload it.
        login();
        Intent intent = new Intent().putExtra("Type", "1").putExtra("userId", "100").putExtra("RealName", "张三");
        return Robolectric.buildActivity(BankAccountInfoActivity.class, intent).setup();
    }

    private static void card(String publicType) {
        // The branch is looked up by name so the card's bankSubId matches a branch row that exists
        // in the store.
        JSONObject sub = ApiServer.store().find("bankSubs", "subName", "工商银行北京市东城区支行");
        ApiServer.store().table("bankCards").add(new JSONObject().fluentPut("id", "77").fluentPut("userId", "100")
                .fluentPut("publicType", publicType).fluentPut("fullName", "张三").fluentPut("companyName", "演示商贸有限公司")
                .fluentPut("idcard", "110101199001011234").fluentPut("cardNum", "6222020200001234567").fluentPut("telPhone", "13800000000")
                .fluentPut("bankInfoId", "1").fluentPut("bankName", "中国工商银行").fluentPut("bankCode", "102")
                .fluentPut("bankSubId", sub.getString("id")).fluentPut("bankSubName", "工商银行北京市东城区支行").fluentPut("cityCode", "110100")
                .fluentPut("bankProvince", "北京市").fluentPut("bankCity", "北京市"));
    }

    /**
     * Returns whatever toast is latest right after the click, which is only the new one when the
     * check needs no server reply; checks the server answers are waited for.
     */
    private static String submit(Activity screen) {
        click(screen, R.id.sure_btn);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void accountScreenShowsSavedCardAndOpensEditor() {
        // publicType "2" makes the screen show the company-name label, which the wait below relies
        // on.
        card("2");
        ActivityController<BankAccountInfoActivity> controller = info();
        BankAccountInfoActivity screen = controller.get();
        waitFor(() -> screenText(screen).contains("公司名称"));
        screen.findViewById(R.id.sure_btn).performClick();
        idleFor(10);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        // The editor is started with AccountType taken from the card's publicType and with the
        // Type the screen itself was given.
        assertEquals(BankModifyAccountActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("2", edit.getStringExtra("AccountType"));
        assertEquals("1", edit.getStringExtra("Type"));
        // Back from the editor, where the card became a private one.
        ApiServer.store().find("bankCards", "id", "77").put("publicType", "1");
        // Pausing and resuming reloads the card, so the changed type shows without rebuilding the
        // screen.
        controller.pause().resume();
        waitFor(() -> screenText(screen).contains("对私"));
        String text = screenText(screen);
        for (String s : new String[]{"总部直属", "13800000000", "持卡人", "张三", "6222020200001234567", "工商银行北京市东城区支行"}) {
            assertTrue(text, text.contains(s));
        }
    }

    @Test
    public void newCardIsSavedThroughThePickers() {
        BankAccountInfoActivity info = info().get();
        waitFor(() -> screenText(info).contains("对公"));
        // No card is seeded here, so the editor starts empty.
        BankModifyAccountActivity edit = (BankModifyAccountActivity) MineListsTest.next(info, R.id.sure_btn);
        // Switching to this account type is what makes the saved card's publicType "1".
        edit.findViewById(R.id.accountTypeTag1).performClick();
        idleFor(10);
        type(edit, R.id.cardRealName, "张三");
        type(edit, R.id.identityNo, "110101199001011234");
        type(edit, R.id.cardNo, "6222020200001234567");
        type(edit, R.id.surecardNo, "6222020200001234567");
        type(edit, R.id.mobile, "13800000000");

        Activity banks = MineListsTest.next(edit, R.id.selectBankBn);
        ListView bankList = banks.findViewById(R.id.rv);
        waitFor(() -> screenText(banks).contains("中国工商银行"));
        // Picking a bank finishes the picker and passes the choice back to the editor.
        bankList.performItemClick(bankList.getChildAt(0), 0, 0);
        assertTrue(banks.isFinishing());

        Activity cities = MineListsTest.next(edit, R.id.selectCityBn);
        ListView groups = cities.findViewById(R.id.list_view);
        waitFor(() -> groups.getAdapter() != null);
        // The city list is nested; group 0's first city is the one the seeded branches belong to.
        ListView beijing = groups.getAdapter().getView(0, null, groups).findViewById(R.id.list_view);
        shadowOf(beijing).performItemClick(0);

        Activity branches = MineListsTest.next(edit, R.id.BranchListBn);
        waitFor(() -> screenText(branches).contains("工商银行北京市东城区支行"));
        View footer = (View) ((RefreshLayout) branches.findViewById(R.id.refreshLayout)).getRefreshFooter();
        // The next page comes back empty, and the list must keep the first page's branches and
        // hide the loading footer instead of clearing.
        pushUp(branches); // an empty next page keeps the branches shown
        waitFor(() -> footer.getVisibility() != View.VISIBLE);
        assertTrue(screenText(branches).contains("工商银行北京市东城区支行"));
        idleFor(10);
        type(branches, R.id.EditCity, "朝阳");
        waitFor(() -> !screenText(branches).contains("东城区支行"));
        ListView branchList = branches.findViewById(R.id.rv);
        branchList.performItemClick(branchList.getChildAt(0), 0, 0);
        String text = screenText(edit);
        // The form shows the chosen bank, the city as province and city joined by a dash, and the
        // filtered branch.
        assertTrue(text, text.contains("中国工商银行") && text.contains("北京市-北京市") && text.contains("工商银行北京市朝阳区支行"));

        click(edit, R.id.item_grida_image);
        MerchantTestCase.pickPhoto(edit, "card.jpg");
        submit(edit);
        // The success toast follows the server's reply, so it is waited for; the editor then
        // finishes.
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(edit.isFinishing());
        JSONObject saved = ApiServer.store().find("bankCards", "userId", "100");
        assertTrue(saved.getString("bankCardPath").startsWith("http"));
        assertEquals("6222020200001234567", saved.getString("cardNum"));
        assertEquals("工商银行北京市朝阳区支行", saved.getString("bankSubName"));
        assertEquals("1", saved.getString("publicType"));
    }

    @Test
    public void editorChecksFieldsAndShowsServerRefusal() {
        // The editor loads the seeded company card first, so every field starts filled and each
        // check below is reached by emptying one field.
        card("2");
        login();
        Intent intent = new Intent().putExtra("AccountType", "2").putExtra("Type", "1");
        BankModifyAccountActivity edit = Robolectric.buildActivity(BankModifyAccountActivity.class, intent).setup().get();
        waitFor(() -> screenText(edit).contains("工商银行北京市东城区支行"));
        // The checks run in a fixed order: company name, phone length, card number, matching
        // confirmation, and only then a check of the number by the server.
        type(edit, R.id.companyName, "");
        assertEquals("请输入公司名称", submit(edit));
        type(edit, R.id.companyName, "演示商贸有限公司");
        type(edit, R.id.legalmobile, "1380000");
        assertEquals("请输入正确的手机号", submit(edit));
        type(edit, R.id.legalmobile, "13800000000");
        type(edit, R.id.cardNo, "");
        assertEquals("请输入银行账号", submit(edit));
        type(edit, R.id.cardNo, "62220");
        assertEquals("两次输入的卡号不一致", submit(edit));
        type(edit, R.id.surecardNo, "62220");
        submit(edit);
        // This refusal comes from the server, so it is waited for, and the stored card number
        // stays the old one.
        waitFor(() -> "请输入正确的银行卡号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6222020200001234567", ApiServer.store().find("bankCards", "userId", "100").getString("cardNum"));

        // After switching account type, the ID number becomes a required field.
        edit.findViewById(R.id.accountTypeTag1).performClick();
        idleFor(10);
        type(edit, R.id.identityNo, "");
        assertEquals("请输入身份证", submit(edit));
    }
}
