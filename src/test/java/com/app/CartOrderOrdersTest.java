/*
 * Drives the order screens through Robolectric against the in-process ApiServer store, checking
 * both what each screen shows and what the store records afterwards. Each scenario reaches the
 * order list the way a user does, from an order button on the Mine screen, and builds every next
 * screen from the intent the previous one started. Some tests edit store records before opening a
 * screen, so the list and the detail show states that the seed data does not hold. The static
 * helpers let a test work on one screen at a time: list opens the list and waits for orders, row
 * renders one row, and openRow opens the detail once its order number has loaded.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.ui.module.home.MineActivity;
import com.ui.module.home.order.OrderCustomerServiceActivity;
import com.ui.module.home.order.OrderDetailActivity;
import com.ui.module.home.order.OrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import server.ApiServer;

/** Orders: the list by state, cancel and confirm, the detail, and the refund request. */
public class CartOrderOrdersTest extends CartOrderBase {

    /** The order list as Mine's order button opens it. */
    static OrderListActivity list(int mineButton) {
        // Login comes first, so the list is requested as a signed-in user.
        login();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine.findViewById(mineButton));
        // The intent that Mine started carries the choice made by mineButton, so the list opens
        // filtered the way that button asks.
        OrderListActivity screen = Robolectric.buildActivity(OrderListActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        // Returns only once at least one order has loaded, so callers pass buttons whose state
        // holds orders.
        waitFor(() -> screen.mlist.size() > 0);
        return screen;
    }

    static View row(OrderListActivity screen, int position) {
        ListView rv = screen.findViewById(R.id.rv);
        // Renders a fresh view from the adapter instead of reading an on-screen child, so the row
        // reflects the adapter's current data even if the ListView has not laid it out.
        return rv.getAdapter().getView(position, null, rv);
    }

    static List<JSONObject> orders() {
        return ApiServer.store().table("orders");
    }

    static OrderDetailActivity openRow(OrderListActivity screen, int position) {
        ListView rv = screen.findViewById(R.id.rv);
        // Clicking by adapter position fires the list's item listener without needing a laid-out
        // row.
        rv.performItemClick(null, position, position);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The detail fills in its order number only after its own fetch, so an empty number means
        // its data has not arrived yet.
        waitFor(() -> detail.findViewById(R.id.OrderNo) != null && !text(detail.getWindow().getDecorView(), R.id.OrderNo).isEmpty());
        return detail;
    }

    @Test
    public void orderListShowsEachStateAndItsTabs() {
        OrderListActivity screen = list(R.id.OrderAllBn);
        // The seeded user has three orders, one in each of the states checked below, and row 0
        // totals 199.0.
        assertEquals(3, screen.mlist.size());
        assertEquals("待发货", text(row(screen, 0), R.id.StateName));
        assertEquals("合计：¥199.0", text(row(screen, 0), R.id.SumPrice));
        assertEquals("待收货", text(row(screen, 1), R.id.StateName));
        // A row awaiting receipt shows its own action bar and hides the unpaid one.
        assertEquals(View.VISIBLE, row(screen, 1).findViewById(R.id.DSHStateLayout).getVisibility());
        assertEquals(View.GONE, row(screen, 1).findViewById(R.id.DFKStateLayout).getVisibility());
        assertEquals("已完成", text(row(screen, 2), R.id.StateName));

        // Tabs are children of taglayout in a fixed order: index 3 is the awaiting-receipt tab,
        // and index 1 is a tab with no seeded orders, so it ends on nodataImg.
        LinearLayout tabs = screen.findViewById(R.id.taglayout);
        assertEquals("待收货", text(tabs.getChildAt(3), R.id.titlename));
        tabs.getChildAt(3).performClick();
        waitFor(() -> screen.mlist.size() == 1);
        assertEquals("待收货", text(row(screen, 0), R.id.StateName));
        tabs.getChildAt(1).performClick();
        waitFor(() -> screen.findViewById(R.id.nodataImg).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cancelFromTheListAndConfirmReceiptFromTheDetail() {
        // Checking out the whole cart creates a fresh unpaid order, which is then expected first
        // in the unpaid list.
        String no = CartOrderPayTest.order(CartOrderPayTest.payScreen()).getString("no");
        OrderListActivity screen = list(R.id.orderBn_dfk);
        assertEquals(no, screen.mlist.get(0).getNo());
        row(screen, 0).findViewById(R.id.cancleOrder1Bn).performClick();
        // That order is the only one in the unpaid list, so cancelling it empties the list.
        waitFor(() -> screen.findViewById(R.id.nodataImg).getVisibility() == View.VISIBLE);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        // A cancel from the list stores state 6, and product 2's stock is expected at 30
        // afterwards.
        assertEquals(6, ApiServer.store().find("orders", "no", no).getIntValue("state"));
        assertEquals(30, ApiServer.store().find("products", "id", "2").getIntValue("stock"));

        // The shipped order's product lines are edited in place in the store, and the detail reads
        // them from there.
        JSONArray lines = ApiServer.store().find("orders", "state", 3).getJSONArray("products");
        lines.add(lines.getJSONObject(0).clone().fluentPut("buyNum", 2)); // 1 + 2 pieces
        OrderListActivity shipped = list(R.id.orderBn_dsh);
        OrderDetailActivity detail = openRow(shipped, 0);
        String shown = screenText(detail);
        // The piece count (共3件) sums buyNum over all product lines: 1 from the seeded line plus 2
        // from the added copy.
        assertTrue(shown, shown.contains("待收货") && shown.contains("铁观音 250g") && shown.contains("余额支付") && shown.contains("(共3件)")
                && shown.contains("广东省深圳市南山区科技园路1号") && shown.contains("确认收货"));
        click(detail.findViewById(R.id.SureOrderBn));
        // Confirming receipt closes the detail, and the store then holds state 4 for that order.
        waitFor(detail::isFinishing);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, ApiServer.store().find("orders", "no", shipped.mlist.get(0).getNo()).getIntValue("state"));
    }

    @Test
    public void cancelAPaidOrderRefundsItAndCancelARefundRequestReopensTheOrder() {
        // The same object is edited here and read back at the end, so the test relies on find
        // returning the record the server itself uses.
        JSONObject shipped = ApiServer.store().find("orders", "state", "3");
        // Turns the shipped order into a refund request, with refundFromState keeping 3 as the
        // state to return to, so withdrawing the request should show it awaiting receipt again.
        shipped.fluentPut("refundFromState", 3).fluentPut("state", 20).fluentPut("refundState", 2).put("refundStateDesp", "退款申请中");
        OrderListActivity screen = list(R.id.OrderAllBn);
        // In the all-orders list the unshipped order comes first and the order with the refund
        // request comes second.
        assertEquals("待发货", text(row(screen, 0), R.id.StateName));
        row(screen, 0).findViewById(R.id.cancleOrder2Bn).performClick();
        // Cancelling the paid, unshipped order closes it, and the balance is expected at 1199 once
        // its 199.0 is returned.
        waitFor(() -> "买家关闭交易".equals(text(row(screen, 0), R.id.StateName)));
        assertEquals(0, ApiServer.store().userById("100").getBigDecimal("capitalAmt").compareTo(new BigDecimal("1199")));

        assertEquals("退款申请中", text(row(screen, 1), R.id.StateName));
        // Withdrawing the refund request sets refundState back to 0 and restores the order to its
        // refundFromState.
        row(screen, 1).findViewById(R.id.cancleOrder3Bn).performClick();
        waitFor(() -> "待收货".equals(text(row(screen, 1), R.id.StateName)));
        assertEquals(0, shipped.getIntValue("refundState"));
    }

    @Test
    public void refundOfAnUnshippedOrderReturnsTheMoney() {
        OrderListActivity screen = list(R.id.orderBn_dfh);
        OrderDetailActivity detail = openRow(screen, 0);
        click(detail.findViewById(R.id.CustomerServiceBn));
        // The No extra of this intent names the order; it is used below to find the order in the
        // store and to reopen the refund screen.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        OrderCustomerServiceActivity refund = Robolectric.buildActivity(OrderCustomerServiceActivity.class, intent).setup().get();
        waitFor(() -> screenText(refund).contains("¥199.0"));
        click(refund.findViewById(R.id.TypeLayout));
        // Picks the refund type on the wheel that the TypeLayout click opens, and the choice then
        // shows in the reason field.
        pickOnWheel("仅退款");
        assertEquals("仅退款", text(refund.getWindow().getDecorView(), R.id.reason));
        click(refund.findViewById(R.id.RefundBtn));
        waitFor(refund::isFinishing);
        assertEquals("退款申请成功", ShadowToast.getTextOfLatestToast());
        JSONObject order = ApiServer.store().find("orders", "no", intent.getStringExtra("No"));
        // The request moves the order to state 8 and pays the money back at once, so the balance
        // reads 1199.
        assertEquals(8, order.getIntValue("state"));
        assertEquals(0, ApiServer.store().userById("100").getBigDecimal("capitalAmt").compareTo(new BigDecimal("1199")));

        // Reopening the refund screen for the same order gets a refusal, so no reason is ever set
        // and submitting stops at the missing-reason check.
        OrderCustomerServiceActivity again = Robolectric.buildActivity(OrderCustomerServiceActivity.class, intent).setup().get();
        waitFor(() -> "该订单不可申请售后".equals(ShadowToast.getTextOfLatestToast()));
        click(again.findViewById(R.id.RefundBtn));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
    }
}
