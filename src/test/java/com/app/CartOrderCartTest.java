/*
 * Exercises the cart tab against the seeded server cart, which has two store groups: one holds a
 * product with quantity 1 and the other a product with quantity 2. Tests build the screen after
 * signing in and click checkboxes and row buttons. They read totals from bound rows and the bottom
 * bar, while carts() and ApiServer's store show what the server holds. The store is also edited
 * directly to lower stock or add a cart row, and a pull or push on the refresh layout makes the
 * app fetch the change. checkoutAll carries the flow on through the confirm screen and its submit.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.ui.module.home.ShopCarActivity;
import com.ui.module.home.order.OrderPayActivity;
import com.ui.module.home.order.ProductSureOrderActivity;
import com.ui.module.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ApiServer;

/** The cart tab: list, select, quantities, deletes, clear and checkout into the order screen. */
public class CartOrderCartTest extends CartOrderBase {

    /** The signed-in demo user's cart tab, once its list has come (自营: 蓝牙耳机 A2 x1; 山间茶庄: 铁观音 罐装 x2). */
    static ShopCarActivity cart() {
        // The adapter is set only once the cart reply is bound, so waiting for it means waiting
        // for the first load.
        login();
        ShopCarActivity screen = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        waitFor(() -> elv(screen).getExpandableListAdapter() != null);
        return screen;
    }

    static ExpandableListView elv(ShopCarActivity screen) {
        return screen.findViewById(R.id.elv);
    }

    /** One product row of the cart list, as the list binds it. */
    static View row(ShopCarActivity screen, int group, int child) {
        ExpandableListView elv = elv(screen);
        // Binds a fresh child view with no convert view, so it reflects the current data even
        // before layout.
        return elv.getExpandableListAdapter().getChildView(group, child, false, null, elv);
    }


    /**
     * The server's live cart table; its size is the number of cart rows the server holds.
     */
    static List<JSONObject> carts() {
        return ApiServer.store().table("carts");
    }


    @Test
    public void loggedOutCartAsksToSignIn() {
        // There is no login here, so the screen shows its sign-in prompt, and its button opens the
        // login screen.
        ShopCarActivity screen = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        assertTrue(screenText(screen).contains("请先登录后，在进行查看"));
        click(screen.findViewById(R.id.gotoLoginBn));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cartShowsStoresAndProductsAndTotalsOfTheSelection() {
        ShopCarActivity screen = cart();
        ExpandableListView elv = elv(screen);
        assertEquals(2, elv.getExpandableListAdapter().getGroupCount());
        waitFor(() -> allRowsShown(elv)); // both stores and their goods are laid out
        View store = elv.getExpandableListAdapter().getGroupView(1, true, null, elv);
        assertEquals("山间茶庄", text(store, R.id.tvGroup));
        View tea = row(screen, 1, 0);
        assertEquals("铁观音 250g", text(tea, R.id.tvTitle));
        assertEquals("罐装", text(tea, R.id.tvSubhead));
        assertEquals("￥88.0", text(tea, R.id.tvPrice));
        assertEquals("2", text(tea, R.id.tvNum));
        // Nothing starts selected, so the total is zero.
        assertEquals("合计：￥0", text(screen.getWindow().getDecorView(), R.id.tvTotal));
        assertFalse(screenText(screen).contains("您的购物车为空"));

        click(screen.findViewById(R.id.cb));
        // With everything selected, 2 x 88.0 of tea is 176.0, so the earbuds at 1 x 199.0 bring
        // the total to 375.0 over 3 pieces.
        assertEquals("合计：￥375.0", text(screen.getWindow().getDecorView(), R.id.tvTotal));
        assertEquals("(共3件)", text(screen.getWindow().getDecorView(), R.id.tvTotalNum));

        click(row(screen, 0, 0).findViewById(R.id.cbChild));
        // Unticking the earbuds leaves only the tea: 176.0 over 2 pieces.
        assertEquals("合计：￥176.0", text(screen.getWindow().getDecorView(), R.id.tvTotal));
        assertEquals("(共2件)", text(screen.getWindow().getDecorView(), R.id.tvTotalNum));
        View group = elv.getExpandableListAdapter().getGroupView(1, true, null, elv);
        // The store checkbox unticks its whole group and leaves nothing selected, so checkout is
        // refused with a toast.
        click(group.findViewById(R.id.cbGroup));
        assertEquals("(共0件)", text(screen.getWindow().getDecorView(), R.id.tvTotalNum));
        click(screen.findViewById(R.id.tvCount));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quantityButtonsUpdateTheServerCart() {
        ShopCarActivity screen = cart();
        // Each quantity tap goes to the server; the row shows 2 only after the reply, and cart row
        // 950 then holds buyNum 2.
        click(row(screen, 0, 0).findViewById(R.id.ivAdd));
        waitFor(() -> "2".equals(text(row(screen, 0, 0), R.id.tvNum)));
        assertEquals(2, ApiServer.store().find("carts", "id", "950").getIntValue("buyNum"));

        // With stock lowered to 2, a third earbud is refused.
        ApiServer.store().find("products", "id", "2").put("stock", 2);
        click(row(screen, 0, 0).findViewById(R.id.ivAdd));
        waitFor(() -> "蓝牙耳机 A2 库存不足".equals(ShadowToast.getTextOfLatestToast()));

        // Going down from 2 to 1 updates row 951. Going down again at 1 deletes the cart row, and
        // its store group goes with it.
        click(row(screen, 1, 0).findViewById(R.id.ivDel));
        waitFor(() -> ApiServer.store().find("carts", "id", "951").getIntValue("buyNum") == 1);
        waitFor(() -> "1".equals(text(row(screen, 1, 0), R.id.tvNum)));
        click(row(screen, 1, 0).findViewById(R.id.ivDel));
        waitFor(() -> elv(screen).getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(null, ApiServer.store().find("carts", "id", "951"));
    }

    @Test
    public void deleteOneItemThenTheSelectedThenClearAll() {
        ShopCarActivity screen = cart();
        // A row's delete asks for confirmation first; accepting it removes the tea store's group.
        click(row(screen, 1, 0).findViewById(R.id.deleteBn));
        confirmDialog("是否删除该商品");
        waitFor(() -> elv(screen).getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(1, carts().size());

        // Manage mode shows the delete-selected button; with nothing ticked it only shows a toast
        // and deletes nothing.
        click(screen.findViewById(R.id.managerBn));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.allDeleteBn).getVisibility());
        assertEquals(1, carts().size());
        click(screen.findViewById(R.id.allDeleteBn));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Adds a cart row for the demo user, userId 100, directly in the store; a pull-down then
        // fetches it, giving two groups again.
        ApiServer.store().table("carts").add(new JSONObject().fluentPut("id", "952").fluentPut("userId", "100")
                .fluentPut("productId", "4").fluentPut("specId", "0").fluentPut("buyNum", 1));
        View pull = screen.findViewById(R.id.refreshLayout);
        drag(pull, 5, pull.getHeight() / 2f);
        waitFor(() -> elv(screen).getExpandableListAdapter().getGroupCount() == 2);
        // Row 0 here is cart row 950; ticking only it and deleting leaves the added row 952.
        click(row(screen, 0, 0).findViewById(R.id.cbChild));
        click(screen.findViewById(R.id.allDeleteBn));
        confirmDialog("是否删除所选商品?");
        waitFor(() -> carts().size() == 1);
        assertEquals("952", carts().get(0).getString("id"));

        waitFor(() -> elv(screen).getExpandableListAdapter().getGroupCount() == 1);
        // Deleting everything shows the empty image and hides the bottom bar along with its
        // checkout button.
        click(screen.findViewById(R.id.cb));
        click(screen.findViewById(R.id.allDeleteBn));
        confirmDialog("是否删除所选商品?");
        waitFor(() -> screen.findViewById(R.id.nodataImg).getVisibility() == View.VISIBLE);
        assertTrue(carts().isEmpty());
        assertEquals(View.GONE, screen.findViewById(R.id.bottomLayout).getVisibility());
        assertTrue(screenText(screen).contains("您的购物车为空") && !screenText(screen).contains("结算"));
    }

    @Test
    public void selectAllWorksAgainAfterARefresh() {
        ShopCarActivity screen = cart();
        // A pull-down reload drops the selection, and select all must tick every item again
        // afterwards.
        click(screen.findViewById(R.id.cb));
        assertEquals("(共3件)", text(screen.getWindow().getDecorView(), R.id.tvTotalNum));
        View pull = screen.findViewById(R.id.refreshLayout);
        drag(pull, 5, pull.getHeight() / 2f);
        waitFor(() -> "(共0件)".equals(text(screen.getWindow().getDecorView(), R.id.tvTotalNum)));
        click(screen.findViewById(R.id.cb));
        assertEquals("(共3件)", text(screen.getWindow().getDecorView(), R.id.tvTotalNum));
        // A push-up reloads the whole cart unselected too: nothing is left to check out.
        pushUp(screen);
        waitFor(() -> "(共0件)".equals(text(screen.getWindow().getDecorView(), R.id.tvTotalNum)));
        assertEquals("请选择商品", clickForToast(screen, R.id.tvCount));
    }

    /** Checks out the whole cart into the order screen and submits it; returns the pay screen's intent. */
    static Intent checkoutAll(ShopCarActivity screen) {
        // Ticks all and checks out; the intent names the cart as its source and joins the cart ids
        // with commas in list order.
        click(screen.findViewById(R.id.cb));
        click(screen.findViewById(R.id.tvCount));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals("car", next[0].getStringExtra("from"));
        assertEquals("950,951", next[0].getStringExtra("CartsId"));
        ProductSureOrderActivity confirm = Robolectric.buildActivity(ProductSureOrderActivity.class, next[0]).setup().get();
        // The confirm screen shows 383.0 to pay against 375.0 of goods, along with 3 pieces, the
        // default address and its receiver.
        String shown = screenText(confirm);
        assertTrue(shown, shown.contains("¥383.0") && shown.contains("¥375.0") && shown.contains("(共3件)")
                && shown.contains("广东省深圳市南山区科技园路1号") && shown.contains("张三"));
        click(confirm.findViewById(R.id.bugBtn));
        waitFor(confirm::isFinishing);
        // Submitting finishes the confirm screen, and the activity it started next is the pay
        // screen.
        return shadowOf(confirm).getNextStartedActivity();
    }

    @Test
    public void checkoutSubmitsTheCartAsAnOrderAndOpensPayment() {
        ShopCarActivity screen = cart();
        Intent pay = checkoutAll(screen);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The order is found by the number handed to the pay screen, and it starts in state 0.
        JSONObject order = ApiServer.store().find("orders", "no", pay.getStringExtra("No"));
        assertEquals(0, order.getIntValue("state"));
        // compareTo ignores scale, so 383 matches however the server scaled the price.
        assertEquals(0, order.getBigDecimal("payPrice").compareTo(new java.math.BigDecimal("383")));
        // Ordering empties the cart, and product 2, the earbuds bought once, is down to 29 in
        // stock.
        assertTrue(carts().isEmpty());
        assertEquals(29, ApiServer.store().find("products", "id", "2").getIntValue("stock"));
    }

    @Test
    public void checkoutRefusedWhenStockIsShort() {
        ShopCarActivity screen = cart();
        // The tea spec's stock drops to 1 while the cart wants 2, so checkout is refused with a
        // toast and no screen starts.
        ApiServer.store().find("products", "id", "3").getJSONArray("specs").getJSONObject(0).put("stock", 1);
        click(screen.findViewById(R.id.cb));
        click(screen.findViewById(R.id.tvCount));
        waitFor(() -> "铁观音 250g 库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
