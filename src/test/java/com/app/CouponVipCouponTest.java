/*
 * Robolectric tests of a merchant's coupon templates, run against the test server's coupons table.
 * couponsOf counts a merchant's stored templates and coupon fetches one by id, so tests check what
 * the screens saved, not only what they showed. Screens are reached the way users reach them
 * (merchant screen, type picker, list row) or built directly with the same extras. Several tests
 * first clear merchant 8002's coupons so it starts with none. Validation tests press save with one
 * field wrong at a time and expect that field's toast, then check that nothing new was stored.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.ui.module.home.businessinfo.BusinessInfoStep2Activity;
import com.ui.module.home.businessinfo.coupon.CouponAddActivity;
import com.ui.module.home.businessinfo.coupon.CouponListActivity;
import com.ui.module.home.businessinfo.coupon.CouponMainActivity;
import com.ui.module.home.businessinfo.coupon.ModelListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import server.ApiServer;

/** Merchant coupon templates: the type picker, the list, the form (add, edit, delete) and rule templates. */
public class CouponVipCouponTest extends CouponVipScreens {

    static long couponsOf(String merchantId) {
        // Counts coupons rows whose appUserId equals the merchant id. The tests compare it after a
        // save; for example, merchant 8001 must still have 2 when a form was rejected or only
        // edited.
        return ApiServer.store().table("coupons").stream().filter(c -> c.getString("appUserId").equals(merchantId)).count();
    }

    /**
     * Returns the stored row, or null once it is gone, which the delete test checks with
     * assertNull.
     */
    static JSONObject coupon(String id) {
        return ApiServer.store().find("coupons", "id", id);
    }

    /** The form as a list row opens it: the stored template is loaded into it. */
    static CouponAddActivity editCoupon(String merchantId, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponAddActivity.class).putExtra("id", id).putExtra("userId", merchantId);
        CouponAddActivity form = Robolectric.buildActivity(CouponAddActivity.class, intent).setup().get();
        // The total count field stays empty until the template is loaded, so a non-empty value
        // marks the form as filled.
        waitFor(() -> text(form, R.id.totalCountTv).length() > 0);
        return form;
    }

    @Test
    public void couponListShowsTheMerchantsTemplates() {
        login();
        // step2 opens merchant 8001 with processStatus 1, as the merchant list would.
        BusinessInfoStep2Activity s = step2("8001");
        click(s, R.id.couponBn);
        CouponListActivity list = next(s, CouponListActivity.class);
        // Merchant 8001 starts with two templates, an exchange coupon and a cash coupon. Each row
        // shows kind, condition, reward, quantity and usage-limit lines.
        listOf(list, 2);
        String text = screenText(list);
        assertTrue(text, text.contains("兑换券\n使用条件：无门槛\n兑换商品：招牌水煮鱼\n发放数量：50张\n使用次数：每人限1次"));
        assertTrue(text, text.contains("现金券\n使用条件：无门槛\n立减：10元\n发放数量：100张\n使用次数：不限"));
        // an approved merchant adds no coupons, and its rows open nothing
        assertEquals(View.GONE, list.findViewById(R.id.addBn).getVisibility());
        tapRow(list, R.id.rv, 0);
        // getNextStartedActivity gives null when nothing was queued, proving the tap started no
        // screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void typePickerOpensTheFormForEachKind() {
        // With 8002's coupons removed, its coupon status reads as not completed, and the coupon
        // button leads to the type picker.
        ApiServer.store().table("coupons").removeIf(c -> c.getString("appUserId").equals("8002"));
        BusinessInfoStep2Activity s = step2("8002");
        assertEquals("未完善", text(s, R.id.couponInfoPerfect));
        click(s, R.id.couponBn);
        CouponMainActivity main = next(s, CouponMainActivity.class);
        // Each picker button maps to a numeric couponType: cash 1, spend threshold 2, exchange 0,
        // discount 5. buttons[i] pairs with kinds[i].
        String[][] kinds = {{"1", "现金券"}, {"2", "满减券"}, {"0", "兑换券"}, {"5", "折扣券"}};
        int[] buttons = {R.id.xianjinBn, R.id.manjianBn, R.id.duihuanBn, R.id.zhekouBn};
        for (int i = 0; i < 4; i++) {
            click(main, buttons[i]);
            Intent form = shadowOf(main).getNextStartedActivity();
            assertEquals(CouponAddActivity.class.getName(), form.getComponent().getClassName());
            assertEquals(kinds[i][0], form.getStringExtra("couponType"));
            assertEquals(kinds[i][1], form.getStringExtra("TopName"));
            // The merchant id passes through to the form, which needs it to save under the right
            // merchant.
            assertEquals("8002", form.getStringExtra("userId"));
        }
    }

    @Test
    public void addSavesASpendThresholdCoupon() {
        // With 8002's rows cleared, the single row that find returns afterwards must be the one
        // this form saved.
        ApiServer.store().table("coupons").removeIf(c -> c.getString("appUserId").equals("8002"));
        CouponAddActivity form = newCoupon("8002", R.id.manjianBn);
        assertEquals("满减券", text(form, R.id.CouponType));
        assertEquals(View.GONE, form.findViewById(R.id.btn_delete).getVisibility());
        type(form, R.id.reduceAmountTv, "5");
        type(form, R.id.minAmountTv, "50");
        type(form, R.id.totalCountTv, "200");
        type(form, R.id.maxEffectiveDaysTv, "15");
        type(form, R.id.templateDescription, "满50元可用");
        press(form, R.id.btn_next, "添加成功");
        JSONObject c = ApiServer.store().find("coupons", "appUserId", "8002");
        assertEquals(2, c.getIntValue("couponType"));
        // Money is stored in hundredths: 5 becomes 500 and the 50 threshold becomes 5000. Counts
        // and days are stored as typed.
        assertEquals(500, c.getIntValue("reduceAmount"));
        assertEquals(5000, c.getIntValue("minAmount"));
        assertEquals(200, c.getIntValue("totalCount"));
        assertEquals(15, c.getIntValue("maxEffectiveDays"));
        // After a successful add, the form opens the coupon list for the same merchant.
        CouponListActivity list = next(form, CouponListActivity.class);
        listOf(list, 1);
        assertTrue(screenText(list).contains("满减券\n使用条件：消费满50\n立减：5元\n发放数量：200张"));
        // For 8002 the list shows its add button, unlike for 8001 in the list test.
        assertEquals(View.VISIBLE, list.findViewById(R.id.addBn).getVisibility());
    }

    @Test
    public void editLoadsTheTemplateAndSavesTheChange() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class).putExtra("userId", "8001");
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, intent).setup().get();
        listOf(list, 2);
        tapRow(list, R.id.rv, 0);
        CouponAddActivity form = next(list, CouponAddActivity.class);
        // Once the goods name shows the stored goods, the template has been loaded into the form
        // and the other fields can be read.
        waitFor(() -> text(form, R.id.GoodsSelect).equals("招牌水煮鱼"));
        assertEquals("兑换券", text(form, R.id.CouponType));
        assertEquals("50", text(form, R.id.totalCountTv));
        assertEquals("1", text(form, R.id.usableTimesTv));
        assertEquals("30", text(form, R.id.maxEffectiveDaysTv));
        // The exchange template's threshold field shows the no-threshold label, not a number.
        assertEquals("无使用门槛", text(form, R.id.minAmountTv));
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_delete).getVisibility());
        type(form, R.id.totalCountTv, "60");
        press(form, R.id.btn_next, "保存成功");
        assertEquals(60, coupon("7102").getIntValue("totalCount"));
        // Saving an edit keeps the linked goods id 7001 and adds no row, so 8001 still has two
        // templates.
        assertEquals("7001", coupon("7102").getString("goodsTmpId"));
        assertEquals(2, couponsOf("8001"));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheTemplate() {
        // Template 7104 belongs to merchant 8004 and is a discount coupon of 8.5 with no limit on
        // use.
        CouponAddActivity form = editCoupon("8004", "7104");
        assertEquals("8.5", text(form, R.id.discountTv));
        assertEquals("不限", text(form, R.id.minAmountTv));
        click(form, R.id.btn_delete);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除？", shadowOf(ask).getMessage().toString());
        // The negative button must only cancel. After a 200 ms idle the template is still stored
        // and the form is still open.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(200);
        assertTrue(coupon("7104") != null && !form.isFinishing());
        click(form, R.id.btn_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitToast("删除成功");
        assertNull(coupon("7104"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void ruleTemplateFillsTheRulesText() {
        CouponAddActivity form = newCoupon("8001", R.id.xianjinBn);
        click(form, R.id.checkModelBn);
        ModelListActivity templates = next(form, ModelListActivity.class);
        // The rule template list holds 4 entries, each a title line followed by its rule lines.
        listOf(templates, 4);
        click(templates, R.id.addBn);
        // The list's add button must open the type picker for the same merchant as the form.
        assertEquals("8001", next(templates, CouponMainActivity.class).getIntent().getStringExtra("userId"));
        assertTrue(screenText(templates).contains("满减券规则\n1.单笔消费满指定金额可用\n2.每单限用一张\n3.不找零不兑现"));
        // Row 1 holds the spend-threshold rules. Tapping it copies the rule lines, without the
        // title, into the form's rules field and closes the list.
        tapRow(templates, R.id.rv, 1);
        assertEquals("1.单笔消费满指定金额可用\n2.每单限用一张\n3.不找零不兑现", text(form, R.id.templateDescription));
        assertTrue(templates.isFinishing());
    }

    @Test
    public void cashFormChecksAmountCountAndRules() {
        CouponAddActivity form = newCoupon("8001", R.id.xianjinBn);
        // A cash coupon has no threshold and hides the validity days row, so those fields are
        // never checked for it.
        assertEquals("无使用门槛", text(form, R.id.minAmountTv));
        assertEquals(View.GONE, form.findViewById(R.id.maxEffectiveDaysLayout).getVisibility());
        // The checks run in a fixed order: amount, then total count, then rules, and each press
        // stops at the first missing one.
        press(form, R.id.btn_next, "请输入立减金额");
        // type() doesn't reset toasts the way press() does, so reset is needed here for the wait
        // below to see the new toast.
        ShadowToast.reset();
        // A leading zero is rejected while typing, and the field is cleared at once.
        type(form, R.id.reduceAmountTv, "05");
        waitToast("输入有误，请重新输入");
        assertEquals("", text(form, R.id.reduceAmountTv));
        type(form, R.id.reduceAmountTv, "0");
        // 0 and 0.5 fail for different reasons: zero is refused outright, and 0.5 is below the
        // minimum of 1.
        press(form, R.id.btn_next, "立减金额不能为0");
        type(form, R.id.reduceAmountTv, "0.5");
        press(form, R.id.btn_next, "立减金额不能小于1");
        type(form, R.id.reduceAmountTv, "10");
        press(form, R.id.btn_next, "请输入发放总数");
        type(form, R.id.totalCountTv, "0");
        press(form, R.id.btn_next, "发放总数不能为0");
        type(form, R.id.totalCountTv, "10");
        press(form, R.id.btn_next, "请填写优惠券规则");
        // No rejected press stored anything, so 8001 still has its original two templates.
        assertEquals(2, couponsOf("8001"));
    }

    @Test
    public void otherKindsFromTheTypeWheelCheckTheirFields() {
        CouponAddActivity form = newCoupon("8001", R.id.xianjinBn);
        // The form's type wheel switches the kind in place and shows or hides that kind's fields.
        click(form, R.id.CouponTypeLayout);
        pickOnWheel("折扣券");
        assertEquals("折扣券", text(form, R.id.CouponType));
        assertEquals(View.VISIBLE, form.findViewById(R.id.discountLayout).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.reduceAmountLayout).getVisibility());
        type(form, R.id.discountTv, "0");
        // Discounts must lie between 0.01 and 9.99, so 0 is refused.
        press(form, R.id.btn_next, "请输入0.01-9.99折扣");
        type(form, R.id.discountTv, "8.8");
        press(form, R.id.btn_next, "请输入使用条件");
        // A threshold of 0 is accepted for a discount coupon, since the next message already moves
        // on to the validity days.
        type(form, R.id.minAmountTv, "0");
        type(form, R.id.totalCountTv, "10");
        press(form, R.id.btn_next, "请输入获得后有效期");
        type(form, R.id.maxEffectiveDaysTv, "1000");
        // Validity must be 1 to 999 days, so 1000 fails.
        press(form, R.id.btn_next, "请输入1-999的天数");

        click(form, R.id.CouponTypeLayout);
        pickOnWheel("兑换券");
        assertEquals("兑换券", text(form, R.id.CouponType));
        assertEquals(View.VISIBLE, form.findViewById(R.id.GoodsLayout).getVisibility());
        type(form, R.id.totalCountTv, "10");
        // An exchange coupon can't be saved until goods are picked.
        press(form, R.id.btn_next, "请选择商品");

        click(form, R.id.CouponTypeLayout);
        pickOnWheel("满减券");
        assertEquals("满减券", text(form, R.id.CouponType));
        type(form, R.id.reduceAmountTv, "10");
        type(form, R.id.minAmountTv, "0.5");
        // The threshold must be at least 1, so 0.5 fails.
        press(form, R.id.btn_next, "使用条件不能小于1");
        // the server keeps the threshold above the amount taken off
        type(form, R.id.minAmountTv, "8");
        type(form, R.id.totalCountTv, "10");
        type(form, R.id.maxEffectiveDaysTv, "7");
        type(form, R.id.templateDescription, "规则");
        // Every field now passes the form's own checks, so the request reaches the server. The
        // server rejects a threshold of 8 against 10 off, the toast shows its reply, and no list
        // opens.
        press(form, R.id.btn_next, "使用门槛须大于优惠金额");
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(2, couponsOf("8001"));
    }
}
