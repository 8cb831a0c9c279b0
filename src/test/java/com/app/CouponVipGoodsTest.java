/*
 * Robolectric tests of the goods that exchange coupons hand out, reached from the coupon form's
 * goods row or built directly for editing. goodsList opens the list from an exchange-coupon form.
 * pickPicture answers the photo dialog by choosing its item 1 and returning a small file as the
 * picked image. editGoods opens goods for merchant 8001 and waits until the name is loaded. The
 * tests pick goods into a coupon, add goods with a main and a detail picture, edit goods, and walk
 * the goods form's checks one field at a time, reading the couponGoods table to see what was
 * stored.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.ui.module.home.businessinfo.coupon.CouponAddActivity;
import com.ui.module.home.businessinfo.goods.AddGoodsActivity;
import com.ui.module.home.businessinfo.goods.GoodsListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.ApiServer;

/** Goods that exchange coupons hand out: picking them in the coupon form, adding and editing them. */
public class CouponVipGoodsTest extends CouponVipScreens {

    /** The goods list as the exchange coupon form's goods row opens it. */
    static GoodsListActivity goodsList(CouponAddActivity form) {
        click(form, R.id.GoodsLayout);
        return next(form, GoodsListActivity.class);
    }

    /** Picks a picture from the gallery the way the photo dialog offers it; the app uploads it. */
    static void pickPicture(Activity screen) throws Exception {
        // The photo dialog must be the latest dialog. Item 1 starts an activity for result, whose
        // intent is answered below.
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choose).clickOnItem(1);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // nanoTime in the name keeps the files apart when one test picks twice.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dish" + System.nanoTime() + ".jpg");
        // The file holds a few text bytes, not real image data.
        Files.write(picture.toPath(), "a picture".getBytes());
        // RESULT_OK with the file's URI as data is delivered to the screen as the answer to its
        // pick request.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    static AddGoodsActivity editGoods(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGoodsActivity.class).putExtra("id", id).putExtra("userId", "8001");
        AddGoodsActivity screen = Robolectric.buildActivity(AddGoodsActivity.class, intent).setup().get();
        // The name field is empty until the stored goods load, so non-empty means the form is
        // filled.
        waitFor(() -> text(screen, R.id.name).length() > 0);
        return screen;
    }

    @Test
    public void pickGoodsForAnExchangeCoupon() {
        CouponAddActivity form = newCoupon("8001", R.id.duihuanBn);
        GoodsListActivity list = goodsList(form);
        ListView rv = listOf(list, 2);
        // Merchant 8001 has two goods, and each row shows the name with its price on the next
        // line.
        assertTrue(screenText(list), screenText(list).contains("夫妻肺片\n¥28"));
        // goods another coupon hands out can't be picked
        ShadowToast.reset();
        // Row 1 is goods 7001, which coupon 7102 already hands out. Selecting it toasts and keeps
        // the list open.
        rv.getChildAt(1).findViewById(R.id.SelectBn).performClick();
        waitToast("该商品已被其他券使用,不可选择!");
        // Row 0 can be picked: the list closes and its name lands in the form.
        rv.getChildAt(0).findViewById(R.id.SelectBn).performClick();
        assertTrue(list.isFinishing());
        assertEquals("夫妻肺片", text(form, R.id.GoodsSelect));
        type(form, R.id.totalCountTv, "20");
        type(form, R.id.maxEffectiveDaysTv, "7");
        type(form, R.id.templateDescription, "凭券兑换夫妻肺片一份");
        press(form, R.id.btn_next, "添加成功");
        // The new coupon is found by goods id 7002, the goods picked from row 0, with type 0 for
        // exchange.
        JSONObject c = ApiServer.store().find("coupons", "goodsTmpId", "7002");
        assertEquals(0, c.getIntValue("couponType"));
        assertEquals(20, c.getIntValue("totalCount"));
    }

    @Test
    public void addGoodsWithPictures() throws Exception {
        CouponAddActivity form = newCoupon("8002", R.id.duihuanBn);
        GoodsListActivity list = goodsList(form);
        // a merchant without goods is taken straight to adding some
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        AddGoodsActivity add = next(list, AddGoodsActivity.class);
        type(add, R.id.name, "鲜榨橙汁");
        type(add, R.id.description, "现榨一杯");
        type(add, R.id.amount, "12.5");
        click(add, R.id.logopic);
        pickPicture(add);
        // Waits until the latest dialog exists and is no longer showing before touching the detail
        // grid.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        GridView grid = add.findViewById(R.id.huanjing_gridview);
        // Cell 0 of the detail grid opens the same photo dialog for a detail picture.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickPicture(add);
        // The grid counts 2 while one detail path is stored below, so it holds an extra cell
        // besides the picture.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        press(add, R.id.next_btn, "商品信息保存成功");
        assertTrue(add.isFinishing());
        JSONObject g = ApiServer.store().find("couponGoods", "appUserId", "8002");
        assertEquals("鲜榨橙汁", g.getString("goodsName"));
        // The price 12.5 is stored in hundredths as 1250.
        assertEquals(1250, g.getIntValue("goodsAmount"));
        // The main picture path starts with the test server's URL, so it went through the upload.
        assertTrue(g.getString("mainPicPath").startsWith(ApiServer.baseUrl()));
        assertEquals(1, g.getJSONArray("detailPaths").size());
    }

    @Test
    public void editGoodsFromTheList() {
        CouponAddActivity form = newCoupon("8001", R.id.duihuanBn);
        GoodsListActivity list = goodsList(form);
        listOf(list, 2);
        tapRow(list, R.id.rv, 1);
        AddGoodsActivity edit = next(list, AddGoodsActivity.class);
        waitFor(() -> text(edit, R.id.name).equals("招牌水煮鱼"));
        assertEquals("58", text(edit, R.id.amount));
        assertEquals("鲜嫩草鱼，麻辣鲜香", text(edit, R.id.description));
        // Three grid cells against two stored detail paths, matching the extra cell seen when
        // adding.
        assertEquals(3, ((GridView) edit.findViewById(R.id.huanjing_gridview)).getAdapter().getCount());
        type(edit, R.id.amount, "60");
        press(edit, R.id.next_btn, "商品信息保存成功");
        JSONObject g = ApiServer.store().find("couponGoods", "id", "7001");
        // 60 is stored as 6000, and the two detail paths are saved unchanged.
        assertEquals(6000, g.getIntValue("goodsAmount"));
        assertEquals(2, g.getJSONArray("detailPaths").size());
    }

    @Test
    public void goodsFormChecksEachFieldAndHearsTheServer() {
        AddGoodsActivity edit = editGoods("7002");
        // goods removed meanwhile can't be saved
        JSONObject gone = ApiServer.store().find("couponGoods", "id", "7002");
        // The goods row is removed only after the screen has loaded, so the save reaches the
        // server, fails there, and the screen stays open.
        ApiServer.store().table("couponGoods").remove(gone);
        press(edit, R.id.next_btn, "商品信息保存失败");
        assertTrue(!edit.isFinishing());
        // Empty name, description and price are each refused in that order, one press per field.
        type(edit, R.id.name, "");
        press(edit, R.id.next_btn, "请输入商品名称");
        type(edit, R.id.name, "肺片");
        type(edit, R.id.description, "");
        press(edit, R.id.next_btn, "请输入商品描述");
        type(edit, R.id.description, "凉菜");
        type(edit, R.id.amount, "");
        press(edit, R.id.next_btn, "请输入商品价格");
        type(edit, R.id.amount, "0.5");
        // Both ends of the price range are checked: 0.5 falls below 1 and 1000001 goes above
        // 1000000.
        press(edit, R.id.next_btn, "商品价格在1-1000000之间");
        type(edit, R.id.amount, "1000001");
        press(edit, R.id.next_btn, "商品价格在1-1000000之间");
        type(edit, R.id.amount, "30");
        GridView grid = edit.findViewById(R.id.huanjing_gridview);
        // Two children are one detail picture and the extra cell. Closing the picture leaves none,
        // and saving then demands at least one.
        waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).findViewById(R.id.ic_img_close).performClick();
        press(edit, R.id.next_btn, "请上传商品详情图(至少1张)");
    }
}
