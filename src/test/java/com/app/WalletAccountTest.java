/*
 * Tests the balance account: the balance and its monthly log, recharge through the payment
 * choices, withdrawal to a bank card confirmed by an SMS code, and the cash-out records. account()
 * signs in, opens the account through the 我的 screen and waits for the demo balance of ¥1000.00,
 * which every test here takes as its starting point. pick() clicks a grid cell and runs the main
 * looper. Tests change server state directly through ApiServer.store() and server.WalletApi, then
 * check screen text and store rows. BigDecimal results are compared with compareTo, so 200 and
 * 200.00 count as equal.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.bean.RechargeBean;
import com.quaneza.assetapp.R;
import com.ui.adapter.RechargeAdapter;
import com.ui.module.home.MineActivity;
import com.ui.module.home.wallet.RechargeActivity;
import com.ui.module.home.wallet.UserAccountActivity;
import com.ui.module.home.wallet.WithdrawActivity;
import com.ui.module.home.wallet.WithdrawCodeActivity;
import com.ui.module.home.wallet.WithdrawDetailActivity;
import com.ui.module.home.wallet.WithdrawResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.List;

import server.ApiServer;

/** The balance account: balance and its log, recharge, withdrawal, SMS-confirmed cash-out, cash-out records. */
public class WalletAccountTest extends AppTestCase {

    /**
     * The screen is reached through the wdyeBn button rather than built directly, so the intent
     * the 我的 screen sends is used.
     */
    static UserAccountActivity account() {
        login();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine, R.id.wdyeBn);
        UserAccountActivity account = next(mine, UserAccountActivity.class);
        // Returning only once the balance reads ¥1000.00 keeps callers from acting before the
        // account reply has arrived.
        waitFor(() -> text(account, R.id.CapitalAmt).equals("¥1000.00"));
        return account;
    }

    static void pick(GridView grid, int position) {
        // Position and id are both passed as position; getChildAt needs the grid to have laid out
        // its cells, which setup() and the earlier waits provide.
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Idling the main looper runs the work the item click posted before the caller reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void balanceAccountShowsBalanceAndItsLog() {
        // With the log table emptied first, the first visit shows the no-data image.
        ApiServer.store().table("capitalLogs").clear();
        UserAccountActivity account = account();
        assertEquals(View.VISIBLE, account.findViewById(R.id.nodataImg).getVisibility());
        // A balance payment elsewhere is logged and shows on the next visit.
        server.WalletApi.capital(ApiServer.store().userById("100"), "O1", new BigDecimal("-25"), "订单支付");
        // A new screen is built for the next visit, so the logged payment is loaded on creation.
        UserAccountActivity again = Robolectric.buildActivity(UserAccountActivity.class).setup().get();
        waitFor(() -> screenText(again).contains("-¥25.00"));
        // The log row shows -¥25.00 and the balance falls from 1000 to 975.00.
        assertTrue(screenText(again).contains("¥975.00") && screenText(again).contains("订单支付"));
        // The month label is saved so the wait below can see that it really changed.
        String month = text(again, R.id.Time);
        click(again, R.id.leftBn); // last month's log is empty
        // Both conditions are needed: the entry must disappear and the month label must move, so a
        // slow reply cannot pass the check.
        waitFor(() -> !screenText(again).contains("订单支付") && !month.equals(text(again, R.id.Time)));
        click(again, R.id.rightBn);
        // rightBn steps back to the current month, where the payment shows again.
        waitFor(() -> screenText(again).contains("订单支付"));
    }

    @Test
    public void rechargeSendsTheChosenAmountToThePayer() {
        UserAccountActivity account = account();
        click(account, R.id.rechargeBn);
        RechargeActivity recharge = next(account, RechargeActivity.class);
        waitFor(() -> text(recharge, R.id.CapitalAmt).equals("账户余额：¥1000.00"));
        assertTrue(screenText(recharge).contains("¥ 200"));
        pick(recharge.findViewById(R.id.menuGv), 2);
        click(recharge, R.id.next_btn);
        // The payer step ends in a 取消支付 toast here, yet the server has already stored the recharge
        // row.
        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        List<JSONObject> rows = ApiServer.store().table("recharges");
        // Exactly one row holds the 200 amount, with payment code 2101 for the default choice.
        assertEquals(1, rows.size());
        assertEquals(0, new BigDecimal("200").compareTo(rows.get(0).getBigDecimal("amount")));
        assertEquals("2101", rows.get(0).getString("payment"));

        ((RadioButton) recharge.findViewById(R.id.radioButton0)).setChecked(true);
        // With radioButton0 checked, the second row carries payment code 2201.
        click(recharge, R.id.next_btn);
        waitFor(() -> rows.size() == 2);
        assertEquals("2201", rows.get(1).getString("payment"));
        // Balance cannot fund a recharge: the server says so.
        ((RadioButton) recharge.findViewById(R.id.radioButton2)).setChecked(true);
        // Choosing the balance is refused by the server, and the check afterwards shows the
        // balance unchanged at 1000.
        click(recharge, R.id.next_btn);
        waitFor(() -> "请选择微信或支付宝充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new BigDecimal("1000").compareTo(ApiServer.store().userById("100").getBigDecimal("capitalAmt")));
    }

    @Test
    public void rechargeAfterComingBackChargesTheHighlightedAmount() {
        login();
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<RechargeActivity> run = Robolectric.buildActivity(RechargeActivity.class).setup();
        RechargeActivity recharge = run.get();
        waitFor(() -> text(recharge, R.id.CapitalAmt).equals("账户余额：¥1000.00"));
        GridView grid = recharge.findViewById(R.id.menuGv);
        pick(grid, 2);
        ApiServer.store().userById("100").put("capitalAmt", new BigDecimal("999"));
        run.pause().resume();
        waitFor(() -> text(recharge, R.id.CapitalAmt).equals("账户余额：¥999.00"));
        click(recharge, R.id.next_btn);
        waitFor(() -> ApiServer.store().table("recharges").size() == 1);
        RechargeAdapter adapter = (RechargeAdapter) grid.getAdapter();
        // The charged amount must equal the amount of the adapter's selected item; the amount is
        // turned into text and then into a BigDecimal so the compare ignores scale. With cell 2
        // still selected that is 200.
        assertEquals(0, new BigDecimal(((RechargeBean.DataBean.AmountsBean) adapter.getItem(adapter.getSelectItem())).getAmount() + "")
                .compareTo(ApiServer.store().table("recharges").get(0).getBigDecimal("amount")));
    }

    @Test
    public void withdrawConfirmedBySmsTakesTheBalanceAndIsListed() {
        // Bank card 77 belongs to user 100, so the withdrawal screen can offer it.
        ApiServer.store().table("bankCards").add(new JSONObject().fluentPut("id", "77").fluentPut("userId", "100")
                .fluentPut("bankName", "招商银行").fluentPut("cardNum", "6225880012345678"));
        UserAccountActivity account = account();
        click(account, R.id.withdrawBn);
        WithdrawActivity withdraw = next(account, WithdrawActivity.class);
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.wxLayout).getVisibility());
        assertTrue(screenText(withdraw).contains("银行卡"));
        // Picking grid position 2 hides the WeChat layout and shows the bank card layout.
        pick(withdraw.findViewById(R.id.payGv), 2);
        assertEquals(View.GONE, withdraw.findViewById(R.id.wxLayout).getVisibility());
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.yhkLayout).getVisibility());
        type(withdraw, R.id.amountEt, "."); // a lone point is kept as typed
        assertEquals(".", text(withdraw, R.id.amountEt));
        type(withdraw, R.id.amountEt, "100");
        // cardId is a private field, read by reflection, and it turns to 77 once the card list
        // reply has been applied.
        waitFor(() -> "77".equals(ReflectionHelpers.getField(withdraw, "cardId")));
        click(withdraw, R.id.btn_next);
        WithdrawCodeActivity code = next(withdraw, WithdrawCodeActivity.class);
        // The code screen shows the user's phone masked in the middle.
        assertEquals("请输入138****0000收到的验证码", text(code, R.id.mobiletip));
        // Pressing confirm before entering a code gives only a toast and sends nothing.
        click(code, R.id.sureBn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(code, R.id.get_code_btn);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // After sending, the button shows a countdown that ends in s)重新获取.
        assertTrue(text(code, R.id.get_code_btn).endsWith("s)重新获取"));
        // sentCode reads the code the server sent to the demo phone.
        String sms = sentCode(DEMO_PHONE);
        // A wrong code is made by changing only the first digit: 123456 becomes 223456 and 987654
        // becomes 187654, so it always differs from the real one.
        type(code, R.id.verify_code_view, (sms.charAt(0) == '1' ? "2" : "1") + sms.substring(1));
        click(code, R.id.sureBn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code starts no screen.
        assertEquals(null, shadowOf(code).getNextStartedActivity());
        type(code, R.id.verify_code_view, sms);
        click(code, R.id.sureBn);
        // peekNextStartedActivity leaves the intent in place so next() can take it.
        waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        WithdrawResultActivity result = next(code, WithdrawResultActivity.class);
        // The withdrawal takes the full 100 at once: 1000 - 100 = 900.
        assertEquals(0, new BigDecimal("900").compareTo(ApiServer.store().userById("100").getBigDecimal("capitalAmt")));
        click(result, R.id.check_btn);
        // Closing the result screen also finishes the code and withdrawal screens behind it.
        assertTrue(result.isFinishing() && code.isFinishing() && withdraw.isFinishing());
        WithdrawDetailActivity records = next(result, WithdrawDetailActivity.class);
        assertEquals("提现申请", text(records, R.id.TopName));
        // The new record shows -100元 with the status 处理中.
        waitFor(() -> screenText(records).contains("-100元"));
        assertTrue(screenText(records).contains("处理中"));
    }
}
