/*
 * Tests the MLY token wallet: opening it with a pay password, the home balance and refresh,
 * receiving by address and QR code, transfer out with a scanned address, the records filter,
 * pledge and its dividends, redeem and mining. openWallet() creates the account through the open
 * screen. minedWalletHome() then records a finished 1000 yuan order for user 100, so the wallet
 * starts with 100.0000 MLY. Server state in ApiServer.store() is changed directly or through
 * WalletApi, and the monoAccounts row for user 100 is read back to check free and active amounts
 * with compareTo. The transfer test builds a real QR image with ZXing and hands it to the capture
 * screen as the camera's picture.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ui.module.home.MineActivity;
import com.ui.module.home.mapai.CaptureActivity;
import com.ui.module.home.wallet.WalletActivity;
import com.ui.module.home.wallet.WalletInActivity;
import com.ui.module.home.wallet.WalletMiningActivity;
import com.ui.module.home.wallet.WalletOpenActivity;
import com.ui.module.home.wallet.WalletOutActivity;
import com.ui.module.home.wallet.WalletOutAndInDetailActivity;
import com.ui.module.home.wallet.WalletPledgeActivity;
import com.ui.module.home.wallet.WalletPledgeDividendActivity;
import com.ui.module.home.wallet.WalletRedeemActivity;
import com.ui.module.home.wallet.WalletResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;

import javax.imageio.ImageIO;

import server.ApiServer;
import server.WalletApi;

/** The MLY token wallet: entry, open, home, receive, transfer, records, pledge, redeem, mining, result. */
public class WalletTest extends AppTestCase {

    /** Signs in, opens the wallet through its screen with the demo pay password; returns the account row. */
    static JSONObject openWallet() {
        // The account is opened through the real screen, so the server checks that the password
        // matches the demo pay password.
        login();
        WalletOpenActivity open = Robolectric.buildActivity(WalletOpenActivity.class).setup().get();
        type(open, R.id.psw1, "654321");
        type(open, R.id.psw2, "654321");
        click(open, R.id.btn_next);
        // The open screen finishes only after the server has accepted the request.
        waitFor(open::isFinishing);
        // The intent the open screen started is discarded; callers build the wallet screens they
        // need themselves.
        shadowOf(open).getNextStartedActivity();
        // The caller gets user 100's monoAccounts row, which holds the address under account.
        return ApiServer.store().find("monoAccounts", "userId", "100");
    }

    /** The wallet home of a user whose completed orders of 1000 yuan mined 100 MLY. */
    static WalletActivity minedWalletHome() {
        openWallet();
        // A finished 1000 yuan order gives user 100 the 100 MLY the later tests spend.
        WalletApi.orderDone("100", new BigDecimal("1000"));
        WalletActivity home = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // Balances are shown with four decimals, so 100 reads 100.0000.
        waitFor(() -> text(home, R.id.Free).equals("100.0000"));
        return home;
    }

    @Test
    public void entryOpensWalletThenGoesHome() {
        login();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine, R.id.wdqbBn);
        // Before the wallet exists, wdqbBn leads to the open screen.
        WalletOpenActivity open = next(mine, WalletOpenActivity.class);
        type(open, R.id.psw1, "654321");
        type(open, R.id.psw2, "654321");
        click(open, R.id.btn_next);
        waitFor(open::isFinishing);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        String address = ApiServer.store().find("monoAccounts", "userId", "100").getString("account");
        // The new address is the same in three places: the account row, the signed-in user held by
        // App and the user's server row.
        assertEquals(address, App.instance.getUserBean().getData().getTokenAddress());
        assertEquals(address, ApiServer.store().userById("100").getString("tokenAddress"));
        WalletActivity home = next(open, WalletActivity.class);
        // A fresh wallet shows 0.0000 for both the free and the reserved amount.
        waitFor(() -> text(home, R.id.Free).equals("0.0000") && text(home, R.id.Reserved).equals("0.0000"));
        // Once opened, the same button goes straight to the wallet home.
        click(mine, R.id.wdqbBn);
        next(mine, WalletActivity.class);
    }

    @Test
    public void homePullToRefreshReloadsTheBalanceAndStops() {
        WalletActivity home = minedWalletHome();
        // The free amount is raised to 150 in the store, so only a reload can show it.
        ApiServer.store().find("monoAccounts", "userId", "100").put("free", new BigDecimal("150"));
        RefreshLayout layout = home.findViewById(R.id.refreshLayout);
        pushUpThenPull(home);
        waitFor(() -> text(home, R.id.Free).equals("150.0000"));
        // Once the refresh is over, the header is INVISIBLE again.
        assertEquals(android.view.View.INVISIBLE, ((android.view.View) layout.getRefreshHeader()).getVisibility());
    }

    @Test
    public void openChecksBothPasswordsAndTheServersAnswer() {
        login();
        WalletOpenActivity open = Robolectric.buildActivity(WalletOpenActivity.class).setup().get();
        // The checks run in order: empty first password, empty second password, mismatch, and only
        // then the server call.
        click(open, R.id.btn_next);
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
        type(open, R.id.psw1, "111111");
        click(open, R.id.btn_next);
        assertEquals("请输入确认密码", ShadowToast.getTextOfLatestToast());
        type(open, R.id.psw2, "222222");
        click(open, R.id.btn_next);
        assertEquals("密码不一致请重新输入", ShadowToast.getTextOfLatestToast());
        type(open, R.id.psw2, "111111");
        click(open, R.id.btn_next);
        // Even with matching passwords the server refuses any value other than the pay password
        // already set, and no account row is made.
        waitFor(() -> "交易密码与已设置的支付密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!open.isFinishing() && ApiServer.store().table("monoAccounts").isEmpty());
    }

    @Test
    public void receiveShowsAddressAsTextAndQrCodeAndCopiesIt() throws Exception {
        String address = openWallet().getString("account");
        WalletActivity home = Robolectric.buildActivity(WalletActivity.class).setup().get();
        click(home, R.id.walletInBn);
        // The manifest declares it, so Android can start it.
        assertNotNull(home.getPackageManager().resolveActivity(shadowOf(home).peekNextStartedActivity(), 0));
        WalletInActivity in = next(home, WalletInActivity.class);
        assertEquals(address, text(in, R.id.address));
        // The QR image is read as a Bitmap from the BitmapDrawable set on qrCodeBn.
        Bitmap qr = ((BitmapDrawable) ((ImageView) in.findViewById(R.id.qrCodeBn)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The pixels go through ZXing's luminance source and binarizer, so the test checks that
        // the image really encodes the address.
        assertEquals(address, new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        click(in, R.id.btn_next);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) in.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the address on the clipboard as the first item of the primary clip.
        assertEquals(address, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void transferOutScansTheTargetAndMovesTheAmount() throws Exception {
        WalletActivity home = minedWalletHome();
        // The friend's account starts at zero in every balance, so its free amount after the
        // transfer is exactly what it received.
        JSONObject friend = new JSONObject().fluentPut("account", "MLYfriend0001").fluentPut("userId", "101")
                .fluentPut("free", BigDecimal.ZERO).fluentPut("active", BigDecimal.ZERO).fluentPut("withdrawing", BigDecimal.ZERO);
        ApiServer.store().table("monoAccounts").add(friend);
        click(home, R.id.walletOutBn);
        WalletOutActivity out = next(home, WalletOutActivity.class);
        waitFor(() -> text(out, R.id.Free).equals("可转出：100.0000MLY"));
        // The transfer fee rate is shown as 1%.
        assertEquals("1%", text(out, R.id.rate));

        // The scanner: the camera's picture holds a QR code of the friend's address.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Camera and storage permissions are granted first, so the scan button can start the
        // capture screen.
        click(out, R.id.ScanBn);
        waitFor(() -> shadowOf(out).peekNextStartedActivity() != null);
        CaptureActivity capture = next(out, CaptureActivity.class);
        // The capture screen asks the camera for a picture with IMAGE_CAPTURE and waits for the
        // result.
        Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        BitMatrix m = new QRCodeWriter().encode("MLYfriend0001", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage picture = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Each set module of the 300×300 matrix becomes a black pixel and each clear one a
                // white pixel.
                picture.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            }
        }
        // The picture is written as PNG bytes into capture.jpg in the capture screen's cache
        // folder, where the camera result is read from.
        ImageIO.write(picture, "png", new File(capture.getCacheDir(), "capture.jpg"));
        // Delivering RESULT_OK makes the capture screen decode the picture, pass the address back
        // and finish.
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(capture.isFinishing());
        assertEquals("MLYfriend0001", text(out, R.id.addressEt));

        type(out, R.id.Num, "46.5");
        // With a 1% fee, 46.5 - 0.465 = 46.035, shown rounded up to 46.04.
        assertEquals("46.04", text(out, R.id.realAmount));
        type(out, R.id.paypsw, "654321");
        click(out, R.id.btn_next);
        waitFor(out::isFinishing);
        assertEquals("转出成功", ShadowToast.getTextOfLatestToast());
        // The sender loses the full amount including the fee: 100 - 46.5 = 53.5.
        assertEquals(0, new BigDecimal("53.5").compareTo(ApiServer.store().find("monoAccounts", "userId", "100").getBigDecimal("free")));
        // The friend receives only the amount after the fee, 46.04.
        assertEquals(0, new BigDecimal("46.04").compareTo(friend.getBigDecimal("free")));
    }

    @Test
    public void transferOutChecksFieldsAndShowsTheServersRefusal() {
        minedWalletHome();
        WalletOutActivity out = Robolectric.buildActivity(WalletOutActivity.class).setup().get();
        // Local checks come in order: address, then amount, then password; only then does the
        // server answer.
        click(out, R.id.btn_next);
        assertEquals("请输入转出地址", ShadowToast.getTextOfLatestToast());
        type(out, R.id.addressEt, "MLYnobody");
        click(out, R.id.btn_next);
        assertEquals("请输入转出数量", ShadowToast.getTextOfLatestToast());
        type(out, R.id.Num, "10");
        click(out, R.id.btn_next);
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
        type(out, R.id.paypsw, "000000");
        click(out, R.id.btn_next);
        waitFor(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(out, R.id.paypsw, "654321");
        click(out, R.id.btn_next);
        // The server checks the password before the address, so the unknown address is refused
        // only once the right password is given.
        waitFor(() -> "转出地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!out.isFinishing());
        click(out, R.id.forgetBn);
        // The forgot-password link opens the pay password screen, checked by class name.
        assertEquals("com.ui.module.mine.user.ModifyPayPswActivity",
                shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordsListWhatHappenedAndFilterByType() {
        WalletActivity home = minedWalletHome();
        click(home, R.id.recordBn);
        WalletOutAndInDetailActivity records = next(home, WalletOutAndInDetailActivity.class);
        // Mining from minedWalletHome shows as a +100.0000 record labelled 消费挖矿.
        waitFor(() -> screenText(records).contains("+100.0000"));
        assertTrue(screenText(records).contains("消费挖矿"));
        click(records, R.id.typeBn);
        // Filtering to transfers out leaves no records, so the no-data image shows.
        pickOnWheel("转出");
        waitFor(() -> !screenText(records).contains("消费挖矿"));
        assertEquals(View_VISIBLE, records.findViewById(R.id.nodataImg).getVisibility());
    }

    /**
     * A short alias of View.VISIBLE for the visibility checks in these tests.
     */
    static final int View_VISIBLE = android.view.View.VISIBLE;

    @Test
    public void pledgeLocksAmountAndDividendScreenShowsIt() {
        WalletActivity home = minedWalletHome();
        click(home, R.id.PledgeDividendBn);
        WalletPledgeDividendActivity dividend = next(home, WalletPledgeDividendActivity.class);
        // Before any pledge, the staked amount is 0.0000MLY and the list is empty.
        waitFor(() -> text(dividend, R.id.Free).equals("0.0000MLY")
                && dividend.findViewById(R.id.nodataImg).getVisibility() == android.view.View.VISIBLE);
        click(dividend, R.id.PledgeBn);
        WalletPledgeActivity pledge = next(dividend, WalletPledgeActivity.class);
        // The whole mined 100 can be pledged.
        waitFor(() -> text(pledge, R.id.Free).equals("可质押数量：100.0000MLY"));
        click(pledge, R.id.btn_next);
        assertEquals("请输入质押数量", ShadowToast.getTextOfLatestToast());
        type(pledge, R.id.Amount, "40");
        click(pledge, R.id.btn_next);
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
        type(pledge, R.id.paypsw, "654321");
        click(pledge, R.id.btn_next);
        waitFor(pledge::isFinishing);
        assertEquals("质押成功", ShadowToast.getTextOfLatestToast());
        WalletResultActivity result = next(pledge, WalletResultActivity.class);
        JSONObject acc = ApiServer.store().find("monoAccounts", "userId", "100");
        // Pledging 40 moves it from free to active: 100 - 40 leaves 60 free.
        assertEquals(0, new BigDecimal("40").compareTo(acc.getBigDecimal("active")));
        assertEquals(0, new BigDecimal("60").compareTo(acc.getBigDecimal("free")));
        click(result, R.id.check_btn);
        assertTrue(result.isFinishing());

        // A completed order shares its dividend with the staker; the tabs list dividends and stakes.
        WalletApi.orderDone("200", new BigDecimal("500"));
        // The dividend tab now shows a +10.0000 row from the other user's finished order.
        click(dividend, R.id.tag1Layout);
        waitFor(() -> screenText(dividend).contains("+10.0000"));
        click(dividend, R.id.tag2Layout);
        // The stake tab lists the pledge as -40.0000.
        waitFor(() -> screenText(dividend).contains("-40.0000"));
        click(dividend, R.id.leftBn); // last month: nothing staked
        // The month switch empties the list again.
        waitFor(() -> dividend.findViewById(R.id.nodataImg).getVisibility() == View_VISIBLE);
    }

    @Test
    public void redeemFreesStakedAmountAndResultBackKeyCloses() {
        WalletActivity home = minedWalletHome();
        JSONObject acc = ApiServer.store().find("monoAccounts", "userId", "100");
        acc.put("free", new BigDecimal("70"));
        // Balances are set directly to 70 free and 30 staked, so redeem can be tested without
        // pledging first.
        acc.put("active", new BigDecimal("30"));
        click(home, R.id.PledgeDividendBn);
        WalletPledgeDividendActivity dividend = next(home, WalletPledgeDividendActivity.class);
        click(dividend, R.id.RedeemBn);
        WalletRedeemActivity redeem = next(dividend, WalletRedeemActivity.class);
        // Only the staked 30 can be redeemed.
        waitFor(() -> text(redeem, R.id.Free).equals("可赎回数量：30.0000MLY"));
        click(redeem, R.id.btn_next);
        assertEquals("请输入赎回数量", ShadowToast.getTextOfLatestToast());
        type(redeem, R.id.Amount, "50");
        click(redeem, R.id.btn_next);
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
        type(redeem, R.id.paypsw, "654321");
        click(redeem, R.id.btn_next);
        // Asking for 50 of 30 passes the local checks and is refused by the server.
        waitFor(() -> "可赎回数量不足".equals(ShadowToast.getTextOfLatestToast()));
        type(redeem, R.id.Amount, "30");
        click(redeem, R.id.btn_next);
        waitFor(redeem::isFinishing);
        assertEquals("赎回成功", ShadowToast.getTextOfLatestToast());
        // Redeeming 30 returns it to free: 70 + 30 = 100.
        assertEquals(0, new BigDecimal("100").compareTo(acc.getBigDecimal("free")));
        WalletResultActivity result = next(redeem, WalletResultActivity.class);
        // The back key closes the result screen.
        result.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(result.isFinishing());
    }

    @Test
    public void miningShowsContributionAndRewards() {
        WalletActivity home = minedWalletHome();
        // Older finished orders are removed, so the totals come only from the two orders added
        // below.
        ApiServer.store().table("orders").removeIf(o -> o.getIntValue("state") == 4);
        ApiServer.store().table("orders").add(new JSONObject().fluentPut("userId", "100").fluentPut("state", 4)
                .fluentPut("payPrice", new BigDecimal("1000")));
        ApiServer.store().table("orders").add(new JSONObject().fluentPut("userId", "200").fluentPut("state", 4)
                .fluentPut("payPrice", new BigDecimal("3000")));
        click(home, R.id.WAkuangBn);
        WalletMiningActivity mining = next(home, WalletMiningActivity.class);
        // My share is 1000 / (1000 + 3000) = 25.00%.
        waitFor(() -> text(mining, R.id.Ratio).equals("25.00%"));
        assertEquals("1000.00", text(mining, R.id.MySales));
        assertEquals("4000.00", text(mining, R.id.TotalSales));
        // The mining row +100.0000 comes from the order recorded in minedWalletHome.
        waitFor(() -> screenText(mining).contains("+100.0000"));
        click(mining, R.id.leftBn); // last month: nothing mined
        // The previous month holds no mining rows, so the +100.0000 row goes away.
        waitFor(() -> !screenText(mining).contains("+100.0000"));
        click(mining, R.id.PledgeBn);
        // The mining screen's pledge button opens the pledge screen.
        assertNotNull(next(mining, WalletPledgeActivity.class));
    }
}
