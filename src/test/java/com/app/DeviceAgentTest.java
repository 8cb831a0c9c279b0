/*
 * Robolectric tests drive the agent and salesman screens against the ApiServer test backend, then
 * check both the visible text and the records in ApiServer.store(). Most tests start from team(),
 * which signs in and builds the team list for user 100. They reach further screens by clicking
 * inside the first row with rowClick() and taking the started activity with next(). Replies arrive
 * asynchronously, so each check on the server's effect waits for a toast or a finishing activity
 * before it reads the store.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.quaneza.assetapp.R;
import com.ui.module.home.agent.AgentAndSalesActivity;
import com.ui.module.home.agent.BusinessInformationActivity;
import com.ui.module.home.agent.CheckPerformanceActivity;
import com.ui.module.home.agent.PerformanceManagerActivity;
import com.ui.module.home.agent.SalesAddActivity;
import com.ui.util.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** Agents and salesmen: the team list, editing a salesman, ratios, performance, the performance manager, the agent URL. */
public class DeviceAgentTest extends AppTestCase {

    /** The team list as the host starts it (nothing in the app does): Type 2 agents / 3 salesmen of the signed-in user. */
    static AgentAndSalesActivity team(String type) {
        login();
        // userId 100 is the signed-in user whose own team is listed; a sub-team is reached by
        // clicking into a row, not by changing this extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentAndSalesActivity.class)
                .putExtra("Type", type).putExtra("userId", "100");
        AgentAndSalesActivity list = Robolectric.buildActivity(AgentAndSalesActivity.class, intent).setup().get();
        // setup() only runs the lifecycle, and rows appear after the server replies, so the list
        // is returned once the ListView has a child. rowClick() depends on that first child
        // existing.
        waitFor(() -> ((ListView) list.findViewById(R.id.rv)).getChildCount() > 0);
        return list;
    }

    /**
     * Clicks the view with the given id inside the first visible row; getChildAt(0) is null on an
     * empty list, so call this only after the rows have been waited for.
     */
    static void rowClick(Activity list, int id) {
        ((ListView) list.findViewById(R.id.rv)).getChildAt(0).findViewById(id).performClick();
    }

    @Test
    public void agentListShowsSubAgentsAndOpensTheirTeam() {
        AgentAndSalesActivity list = team("2");
        // The signed-in user has exactly one sub-agent in the seed data, and that agent's row is
        // the first child that rowClick() uses.
        assertEquals("1", text(list, R.id.total));
        assertTrue(screenText(list).contains("李明  13900000001"));
        assertEquals("本级：", text(list, R.id.LevelName));
        // Opening the sub-agent's team pushes a level: the header turns from the top-level prefix
        // into a breadcrumb, and the parent's level and name appear.
        rowClick(list, R.id.subAgentBn);
        AgentAndSalesActivity sub = next(list, AgentAndSalesActivity.class);
        assertEquals("本级>", text(sub, R.id.LevelName));
        assertEquals("1级：李明", text(sub, R.id.parentName));
        // The sub-agent has no agents of its own, so the total settles at 0 only after its reply
        // arrives.
        waitFor(() -> "0".equals(text(sub, R.id.total)));
        // Both levels are left with back, with idle time after each so the back handling runs; the
        // fresh team("2") then shows the top-level header, not the breadcrumb left from the sub
        // level.
        sub.findViewById(R.id.back).performClick();
        idleFor(100);
        list.findViewById(R.id.back).performClick();
        idleFor(100);
        assertEquals("本级：", text(team("2"), R.id.LevelName)); // the top level again on the next visit
    }

    @Test
    public void salesmanIsEditedFromTheList() {
        AgentAndSalesActivity list = team("3");
        assertTrue(screenText(list).contains("王芳  13900000002"));
        rowClick(list, R.id.editBn);
        SalesAddActivity edit = next(list, SalesAddActivity.class);
        waitFor(() -> "王芳".equals(text(edit, R.id.name)));
        // Invalid inputs are tried in the order the form checks them (empty name, empty phone,
        // short phone, mismatched passwords), and each earlier field is corrected first so the
        // next rule is the one that fails.
        type(edit, R.id.name, "");
        click(edit, R.id.next_btn);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.name, "王芳芳");
        type(edit, R.id.phone, "");
        click(edit, R.id.next_btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.phone, "1390000");
        click(edit, R.id.next_btn);
        // This toast is waited for instead of asserted at once, unlike the empty-field ones, so it
        // can arrive after the click returns.
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        type(edit, R.id.phone, "13900000022");
        type(edit, R.id.psw, "abc123");
        type(edit, R.id.surepsw, "abc124");
        click(edit, R.id.next_btn);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        idleFor(100);
        // After the mismatch and some idle time the stored name is still the old one, so none of
        // the refused submits changed salesman 9002.
        assertEquals("王芳", ApiServer.store().find("staff", "userId", "9002").getString("name"));
        type(edit, R.id.surepsw, "abc123");
        click(edit, R.id.next_btn);
        // Success finishes the edit screen; only then are the name, phone and password read back
        // from the store.
        waitFor(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王芳芳", ApiServer.store().find("staff", "userId", "9002").getString("name"));
        assertEquals("13900000022", ApiServer.store().find("staff", "userId", "9002").getString("phone"));
        assertEquals("abc123", ApiServer.store().find("staff", "userId", "9002").getString("password"));
    }

    @Test
    public void agentRatiosAndPerformanceOpenFromTheRow() {
        AgentAndSalesActivity list = team("2");
        rowClick(list, R.id.perInfoBn);
        BusinessInformationActivity info = next(list, BusinessInformationActivity.class);
        // The ratios load asynchronously, so the test waits for one of them before checking the
        // name and the other two together.
        waitFor(() -> screenText(info).contains("30%"));
        assertTrue(screenText(info).contains("李明") && screenText(info).contains("0.38%") && screenText(info).contains("25%"));

        idleFor(10);
        rowClick(list, R.id.checkPer);
        CheckPerformanceActivity per = next(list, CheckPerformanceActivity.class);
        // 李明's team: merchant 8006 paid 298 two days ago; 赵强's 8005 paid 598 and was refunded
        waitFor(() -> screenText(per).contains("298元(1个)"));
        // The refund is reported in its own field with amount and count, apart from the paid
        // total.
        assertTrue(screenText(per).contains("退款：598元(1个)"));
    }

    @Test
    public void performanceManagerSumsTradesPerSection() {
        login();
        // The manager screen is started directly with its extras: Type 2, user 100, a display name
        // and level 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerformanceManagerActivity.class)
                .putExtra("Type", "2").putExtra("userId", "100").putExtra("name", "演示用户").putExtra("level", "1");
        PerformanceManagerActivity screen = Robolectric.buildActivity(PerformanceManagerActivity.class, intent).setup().get();
        // The register figure shows the amount and the number of trades; the refunded 598 appears
        // separately in rechargeRefundTotal.
        waitFor(() -> text(screen, R.id.registerNum).equals("1492元(4个)"));
        assertEquals("退款：598元(1个)", text(screen, R.id.rechargeRefundTotal));
        // The screen text is the failure message, so a wrong menu order prints what was actually
        // shown.
        assertTrue(screenText(screen), screenText(screen).contains("业务员\n代理商\n我的业绩"));
        ListView menu = screen.findViewById(R.id.agentsList);
        // Position 2 is the third menu entry, the signed-in user's own performance;
        // performItemClick takes the row view, its position and its id.
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        // today's trades are all the signed-in user's own shops': 128.5 + 66 + 35.8
        waitFor(() -> text(screen, R.id.tradeTotal2).equals("合计：230.3元"));
        assertEquals("128.5元", text(screen, R.id.tradeTotalWx));
        // Position 0, the salesmen section, has no trades today, so its total drops to 0.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        waitFor(() -> text(screen, R.id.tradeTotal2).equals("合计：0元"));
    }

    @Test
    public void agentUrlComesFromTheServer() {
        login();
        // A bare Activity serves as the host that UserUtils needs; no app screen is involved.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String[] url = new String[1];
        // A failed call writes "failed", which does not start with the base URL, so the assertion
        // fails and prints that text.
        UserUtils.agentUrl(host, (ok, msg) -> url[0] = ok ? msg : "failed");
        waitFor(() -> url[0] != null);
        assertTrue(url[0], url[0].startsWith(ApiServer.baseUrl()));
        assertFalse(url[0].isEmpty());
    }
}
