/*
 * Drives buying through Robolectric against the in-process ApiServer store: buy-now from a product
 * page with a chosen spec, checkout without an address, and paying a fresh order by balance, by
 * the other methods, and by letting the pay countdown run out. payScreen builds the order by
 * checking out the whole seeded cart through CartOrderCartTest and opens its pay screen, and order
 * looks that order up in the store by the screen's No extra. Each screen is built from the intent
 * its predecessor started, taken with next.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.quaneza.assetapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.ui.module.home.ShopCarActivity;
import com.ui.module.home.goods.ProductDetailActivity;
import com.ui.module.home.order.OrderDetailActivity;
import com.ui.module.home.order.OrderPayActivity;
import com.ui.module.home.order.PayResultActivity;
import com.ui.module.home.order.ProductSureOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import server.ApiServer;

/** Buy-now with a spec, and paying an order: balance, Alipay and WeChat (unpaid), the countdown. */
public class CartOrderPayTest extends CartOrderBase {

    static Intent next(android.app.Activity from) {
        // A one-element array lets the lambda keep the intent it polls for, because
        // getNextStartedActivity removes the intent it returns and a second call would find
        // nothing.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A fresh order of the whole seeded cart (payPrice 383), its pay screen opened. */
    static OrderPayActivity payScreen() {
        Intent pay = CartOrderCartTest.checkoutAll(CartOrderCartTest.cart());
        OrderPayActivity screen = Robolectric.buildActivity(OrderPayActivity.class, pay).setup().get();
        // The pay screen loads the amount itself, and 383.0 is the payPrice of the whole seeded
        // cart.
        waitFor(() -> screenText(screen).contains("¥383.0"));
        return screen;
    }

    static JSONObject order(OrderPayActivity screen) {
        return ApiServer.store().find("orders", "no", screen.getIntent().getStringExtra("No"));
    }

    @Test
    public void buyNowSubmitsTheSpecChosenOnTheProductPage() {
        ShopCarActivity cart = CartOrderCartTest.cart();
        // Tapping the item in cart group 1, row 0 opens its product page.
        CartOrderCartTest.row(cart, 1, 0).findViewById(R.id.itemLayout).performClick();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, next(cart)).setup().get();
        click(detail.findViewById(R.id.sure_btn));
        View pop = latestPopup().getContentView();
        GridView specs = pop.findViewById(R.id.SpecDesp1gridview1);
        // Taps spec cells from index 0 upward until the summary shows 礼盒装; that choice is spec id
        // 32, priced 128.0, with 136.0 payable.
        for (int i = 0; !text(pop, R.id.gradedetail).contains("礼盒装"); i++) {
            specs.performItemClick(null, i, i);
        }
        click(pop.findViewById(R.id.bugNowbn));
        Intent sure = next(detail);
        // Both the started intent and the stored order carry spec id 32, so the spec chosen in the
        // popup reaches the server.
        assertEquals("32", sure.getStringExtra("ProductSepcId"));
        ProductSureOrderActivity confirm = Robolectric.buildActivity(ProductSureOrderActivity.class, sure).setup().get();
        String shown = screenText(confirm);
        assertTrue(shown, shown.contains("礼盒装") && shown.contains("¥128.0") && shown.contains("¥136.0"));

        click(confirm.findViewById(R.id.bugBtn));
        Intent pay = next(confirm);
        JSONObject order = ApiServer.store().find("orders", "no", pay.getStringExtra("No"));
        assertEquals("32", order.getJSONArray("products").getJSONObject(0).getString("specId"));
        assertEquals(0, order.getBigDecimal("payPrice").compareTo(new BigDecimal("136")));
        // Only spec index 1 of product 3 loses stock, and it reads 19 once the order is placed.
        assertEquals(19, ApiServer.store().find("products", "id", "3").getJSONArray("specs").getJSONObject(1).getIntValue("stock"));
    }

    @Test
    public void orderConfirmWithoutAddressAsksForOne() {
        // Removing every address of user 100 leaves the confirm screen with none to submit.
        ApiServer.store().table("addresses").removeIf(a -> "100".equals(a.getString("userId")));
        ShopCarActivity cart = CartOrderCartTest.cart();
        // Selecting the cart and checking out opens the confirm screen, whose submit then stops at
        // the address check.
        click(cart.findViewById(R.id.cb));
        click(cart.findViewById(R.id.tvCount));
        ProductSureOrderActivity confirm = Robolectric.buildActivity(ProductSureOrderActivity.class, next(cart)).setup().get();
        click(confirm.findViewById(R.id.bugBtn));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void balancePaymentPaysAndShowsTheResultThenTheDetail() {
        OrderPayActivity screen = payScreen();
        // 100 is below the 383 due, so the balance payment is refused with the
        // insufficient-balance toast.
        ApiServer.store().userById("100").put("capitalAmt", 100);
        // radioButton2 selects balance payment, and that choice still holds for the second
        // btn_next click below.
        click(screen.findViewById(R.id.radioButton2));
        click(screen.findViewById(R.id.btn_next));
        waitFor(() -> "账户余额不足".equals(ShadowToast.getTextOfLatestToast()));

        ApiServer.store().userById("100").put("capitalAmt", 1000);
        // With 1000 available the payment succeeds: the order reaches state 1, and the balance
        // drops to 1000 - 383 = 617.
        click(screen.findViewById(R.id.btn_next));
        Intent result = next(screen);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order(screen).getIntValue("state"));
        assertEquals(0, ApiServer.store().userById("100").getBigDecimal("capitalAmt").compareTo(new BigDecimal("617")));

        // The result screen fetches the order's address and number, and its check button opens the
        // order detail for the same No.
        PayResultActivity done = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        waitFor(() -> screenText(done).contains("广东省深圳市南山区科技园路1号"));
        assertTrue(screenText(done).contains(order(screen).getString("no")));
        click(done.findViewById(R.id.check_btn));
        Intent detail = shadowOf(done).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order(screen).getString("no"), detail.getStringExtra("No"));
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() {
        OrderPayActivity screen = payScreen();
        // The first click uses the method selected when the screen opens; it ends with the cancel
        // toast, and the order stays at state 0.
        click(screen.findViewById(R.id.btn_next));
        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order(screen).getIntValue("state"));

        // Reset so that the later toast check cannot be met by the cancel toast already shown.
        ShadowToast.reset();
        click(screen.findViewById(R.id.radioButton0));
        click(screen.findViewById(R.id.btn_next));
        // radioButton0 starts the WeChat path: the app stores pay parameters naming this order in
        // App.instance before any payment result arrives.
        waitFor(() -> App.instance.getPayParam() != null);
        assertEquals(order(screen).getString("no"), App.instance.getPayParam().getNo());
        assertEquals(0, order(screen).getIntValue("state"));

        // Simulates the WeChat callback with a user-cancel code, so the entry screen shows the
        // cancel toast and finishes.
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()
                .putExtra("type", 5).putExtra("errCode", BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(wx.isFinishing());
    }

    @Test
    public void countdownEndCancelsTheUnpaidOrder() {
        OrderPayActivity screen = payScreen();
        JSONObject order = order(screen);
        // The countdown starts at 30 minutes, and a second may pass before it is read, so 29:xx
        // also matches.
        assertTrue(text(screen.getWindow().getDecorView(), R.id.countdownView).matches("00:(30:00|29:\\d\\d)"));
        // Backdating createdMs by 30 minutes makes the server see the order as expired, and idling
        // the same span lets the on-screen timer reach zero; together they end in cancellation
        // with state 9.
        order.put("createdMs", order.getLongValue("createdMs") - 30 * 60 * 1000L);
        idleFor(30 * 60 * 1000L);
        waitFor(screen::isFinishing);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(9, order.getIntValue("state"));
    }
}
