/*
 * Tests the device screens against the ApiServer backend: the return/transfer tabs, the return and
 * transfer form (ApplyActivity), the transfer records, the inventory, the team's pending returns
 * and two counters in UserUtils. The form runs in one of two modes, chosen by the Type extra or
 * the radio buttons. Return mode hides the salesman lookup. Transfer mode needs a successful
 * lookup before it submits. Each change is checked on the store's devices, deviceBacks and
 * transfers tables, and again on a freshly built list screen.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.ui.module.home.deviceback.DeviceBackListActivity;
import com.ui.module.home.mapai.ApplyActivity;
import com.ui.module.home.mapai.MPManagerListActivity;
import com.ui.module.home.mapai.MPTabActivity;
import com.ui.module.home.mapai.TransferRecordActivity;
import com.ui.module.home.mapai.YwyDeviceBackListActivity;
import com.ui.util.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** Devices: the mapai tabs, return requests, transfers, the inventory, pending returns and the device counters. */
public class DeviceMapaiTest extends AppTestCase {

    static JSONObject device(String sn) {
        // Finds a device record by its plate serial in the store's devices table.
        return ApiServer.store().find("devices", "payCode", sn);
    }

    @Test
    public void mapaiTabsSwitchBetweenReturnsAndTransfers() {
        login();
        MPTabActivity tabs = Robolectric.buildActivity(MPTabActivity.class).setup().get();
        assertTrue(screenText(tabs).contains("退货申请\n划拨记录"));
        // mth is the activity's tab host; its tab tags are the same strings as the visible labels.
        assertEquals("退货申请", tabs.mth.getCurrentTabTag());
        click(tabs, R.id.radio_button1);
        assertEquals("划拨记录", tabs.mth.getCurrentTabTag());
        click(tabs, R.id.radio_button0);
        assertEquals("退货申请", tabs.mth.getCurrentTabTag());
    }

    @Test
    public void returnRequestGoesIntoTheListAsPending() {
        login();
        YwyDeviceBackListActivity list = Robolectric.buildActivity(YwyDeviceBackListActivity.class).setup().get();
        // At first the user has one approved request and no pending ones.
        waitFor(() -> screenText(list).contains("共有0条退货申请未审核"));
        assertTrue(screenText(list).contains("审核通过") && screenText(list).contains("MP20230001-MP20230002"));
        click(list, R.id.next_btn);
        ApplyActivity apply = next(list, ApplyActivity.class);
        // In return mode the salesman lookup is hidden, and submit stays disabled until both
        // serials are typed.
        assertFalse(apply.findViewById(R.id.CheckUserLayout).isShown());
        assertFalse(apply.findViewById(R.id.next_btn).isEnabled());
        // The start serial is later than the end serial; the request is still accepted, and the
        // list later shows the range in the order typed.
        type(apply, R.id.SNstart, "MP20240003");
        type(apply, R.id.ENDstart, "MP20240002");
        assertTrue(apply.findViewById(R.id.next_btn).isEnabled());
        click(apply, R.id.next_btn);
        waitFor(apply::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(device("MP20240002").containsKey("backId") && device("MP20240003").containsKey("backId"));

        // A new list activity is built because the first one does not reload by itself.
        YwyDeviceBackListActivity again = Robolectric.buildActivity(YwyDeviceBackListActivity.class).setup().get();
        waitFor(() -> screenText(again).contains("共有1条退货申请未审核"));
        assertTrue(screenText(again).contains("待审核") && screenText(again).contains("MP20240003-MP20240002"));
    }

    @Test
    public void returnOfDevicesNotHeldFails() {
        login();
        // Type "1" opens the form in return mode, without going through the list.
        Activity apply = Robolectric.buildActivity(ApplyActivity.class, new Intent().putExtra("Type", "1")).setup().get();
        // These serials are not among the user's devices, so the server refuses the request.
        type(apply, R.id.SNstart, "MP20240011");
        type(apply, R.id.ENDstart, "MP20240012");
        click(apply, R.id.next_btn);
        waitFor(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
        // a plate already bound to a shop cannot go back either
        type(apply, R.id.SNstart, "MP20240001");
        type(apply, R.id.ENDstart, "MP20240001");
        // The toast is reset because the next failure shows the same text, and without the reset
        // the wait would pass on the old toast.
        ShadowToast.reset();
        click(apply, R.id.next_btn);
        waitFor(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        // The deviceBacks table still holds two rows, so neither refused request was stored.
        assertTrue(ApiServer.store().table("deviceBacks").size() == 2);
    }

    @Test
    public void transferMovesDevicesAndShowsInBothRecords() {
        login();
        TransferRecordActivity records = Robolectric.buildActivity(TransferRecordActivity.class).setup().get();
        waitFor(() -> screenText(records).contains("转出给赵强，共3台"));
        // getView(0, null, null) builds the first row straight from the adapter, without needing
        // the list to lay out.
        View row = ((ListView) records.findViewById(R.id.rv)).getAdapter().getView(0, null, null);
        // The row shows transfer 6102's createDate exactly as stored.
        assertEquals(ApiServer.store().find("transfers", "id", "6102").getString("createDate"), ((TextView) row.findViewById(R.id.auditDate)).getText().toString());
        click(records, R.id.next_btn);
        ApplyActivity apply = next(records, ApplyActivity.class);
        assertTrue(apply.findViewById(R.id.CheckUserLayout).isShown());
        // Choosing transfer shows the lookup, and submit stays disabled until a salesman code is
        // typed.
        click(apply, R.id.radioButton11);
        type(apply, R.id.SNstart, "MT20240001");
        type(apply, R.id.ENDstart, "MT20240003");
        assertFalse(apply.findViewById(R.id.next_btn).isEnabled());
        type(apply, R.id.userNo, "S9002");
        click(apply, R.id.next_btn);
        // Typing the code is not enough: submit refuses until the code has been looked up.
        assertEquals("请对业务员编号进行查询！", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.searchBn);
        waitFor(() -> apply.findViewById(R.id.resultLayout).isShown());
        assertEquals("王芳", ((TextView) apply.findViewById(R.id.name)).getText().toString());
        assertEquals("13900000002", ((TextView) apply.findViewById(R.id.phone)).getText().toString());
        // After the lookup, submit moves MT20240001 to MT20240003 to salesman 9002; MT20240004 is
        // outside the range and stays with user 100.
        click(apply, R.id.next_btn);
        waitFor(apply::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("9002", device("MT20240002").getString("ownerId"));
        assertEquals("100", device("MT20240004").getString("ownerId"));

        TransferRecordActivity mine = Robolectric.buildActivity(TransferRecordActivity.class).setup().get();
        waitFor(() -> screenText(mine).contains("转出给王芳，共3台"));
    }

    @Test
    public void transferLookupChecksTheSalesmanCode() {
        login();
        // Type "2" opens the form in transfer mode.
        Activity apply = Robolectric.buildActivity(ApplyActivity.class, new Intent().putExtra("Type", "2")).setup().get();
        // An empty code is refused locally, before any request is sent.
        click(apply, R.id.searchBn);
        assertEquals("请输入业务员编号", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.userNo, "S0000");
        click(apply, R.id.searchBn);
        waitFor(() -> "未找到该业务员".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.findViewById(R.id.resultLayout).isShown());
        // switching to a return hides the lookup
        click(apply, R.id.radioButton0);
        assertFalse(apply.findViewById(R.id.CheckUserLayout).isShown());
    }

    @Test
    public void inventoryCountsAndFiltersDevices() {
        login();
        MPManagerListActivity list = Robolectric.buildActivity(MPManagerListActivity.class).setup().get();
        // The counters come from the server: 14 inactive plates and 1 active, 15 in all, which
        // matches the owned-device counter checked in the last test.
        waitFor(() -> "14".equals(((TextView) list.findViewById(R.id.unActCount)).getText().toString()));
        assertEquals("1", ((TextView) list.findViewById(R.id.actCount)).getText().toString());
        String shop = ApiServer.store().find("merchants", "appUserId", "8001").getJSONObject("base").getString("shortShopName");
        assertTrue(screenText(list).contains("MP20240001\n已激活") && screenText(list).contains(shop));
        click(list, R.id.statusBn);
        pickOnWheel("未激活");
        // the list has room for the active plate too, so wait for the filtered reply to replace it
        waitFor(() -> screenText(list).contains("MP20240002\n未激活") && !screenText(list).contains("MP20240001"));
        assertEquals("未激活", ((TextView) list.findViewById(R.id.statusTxt)).getText().toString());
    }

    @Test
    public void pendingReturnsOfTheTeam() {
        login();
        DeviceBackListActivity list = Robolectric.buildActivity(DeviceBackListActivity.class).setup().get();
        // This list shows the team's pending returns (request 6002, plate MP20240015), not the
        // user's own approved one.
        waitFor(() -> screenText(list).contains("共有1条退货申请未审核"));
        assertTrue(screenText(list).contains("MP20240015"));
        assertFalse(screenText(list).contains("MP20230001"));
        // the back office audits it; only a pull on the list shows that
        ApiServer.store().find("deviceBacks", "id", "6002").put("auditStatus", 1);
        View pull = list.findViewById(R.id.refreshLayout);
        // A drag from near the top down to half the height is a pull, which makes the list reload.
        drag(pull, 5, pull.getHeight() / 2f);
        waitFor(() -> screenText(list).contains("共有0条退货申请未审核") && !screenText(list).contains("MP20240015"));
    }

    @Test
    public void deviceCountersCountPendingReturnsAndOwnedDevices() {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String[] got = new String[2];
        // Both requests run together; each callback fills its own slot, and the wait ends only
        // when both have answered.
        UserUtils.getDeviceBackListNum(host, (ok, msg) -> got[0] = msg);
        UserUtils.getNumberOfDevicesOwned(host, (ok, msg) -> got[1] = msg);
        waitFor(() -> got[0] != null && got[1] != null);
        assertEquals("1", got[0]);
        assertEquals("15", got[1]);
    }
}
