/*
 * Tests binding a payment plate to merchant 8002 through the plate settings form, which is opened
 * from the merchant's step-2 page. openFromMerchant() builds that page and follows its QR button,
 * and scan() grants the camera permission and follows the scan button to CaptureActivity. The scan
 * test writes a generated QR code where the capture screen reads its photo, then hands back the
 * camera result. It then checks the decoded serial in the form and the merchant and device records
 * in the store. Native graphics mode gives real bitmap decoding for that image.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quaneza.assetapp.R;
import com.ui.module.home.businessinfo.BusinessInfoStep2Activity;
import com.ui.module.home.mapai.CaptureActivity;
import com.ui.module.home.mapai.MaPaiSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.ApiServer;

/** mapai-bind: a merchant's plate, scanned with the camera or typed, bound from the merchant's page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceBindTest extends AppTestCase {

    static MaPaiSettingActivity openFromMerchant(String merchantId) {
        // processStatus "1" and TopName are passed as the merchant page expects them; the merchant
        // is chosen by userId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessInfoStep2Activity.class)
                .putExtra("userId", merchantId).putExtra("processStatus", "1").putExtra("TopName", "直营商户");
        Activity step2 = Robolectric.buildActivity(BusinessInfoStep2Activity.class, intent).setup().get();
        // The QR button is shown only after the page has loaded, so it is waited for before the
        // click.
        waitFor(() -> step2.findViewById(R.id.QrCode_btn).isShown());
        click(step2, R.id.QrCode_btn);
        return next(step2, MaPaiSettingActivity.class);
    }

    /** ScanBn: the camera's permission granted, CaptureActivity started, the camera intent it sends. */
    static CaptureActivity scan(Activity form) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(form, R.id.ScanBn);
        return next(form, CaptureActivity.class);
    }

    @Test
    public void scannedPlateIsBoundToTheMerchant() throws Exception {
        login();
        MaPaiSettingActivity form = openFromMerchant("8002");
        // The expected shop name is read from the store, so the check follows the seed data
        // instead of a copied string.
        String shop = ApiServer.store().find("merchants", "appUserId", "8002").getJSONObject("base").getString("shortShopName");
        waitFor(() -> shop.equals(text(form, R.id.shopName)));
        assertEquals("13700000002", text(form, R.id.shopPhone));

        CaptureActivity capture = scan(form);
        // The capture screen starts the camera for a result; its intent is kept so the result can
        // be returned to that same request.
        Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The serial is encoded as a 300×300 QR matrix and painted pixel by pixel: set modules
        // become black (0) and the rest white (0xFFFFFF).
        BitMatrix qr = new QRCodeWriter().encode("MP20240002", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                img.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // PNG data is written under the name capture.jpg in the capture screen's cache directory;
        // the test relies on CaptureActivity reading this file when the result arrives.
        ImageIO.write(img, "png", new File(capture.getCacheDir(), "capture.jpg"));
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, null);
        // The decoded serial is in the form right after receiveResult, with no wait.
        assertEquals("MP20240002", text(form, R.id.MPSn));

        type(form, R.id.MPCode, "A100");
        click(form, R.id.next_btn);
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful bind records the plate on the merchant and sets the device's status to 2.
        assertEquals("MP20240002", ApiServer.store().find("merchants", "appUserId", "8002").getString("qrcodeNum"));
        assertEquals(2, ApiServer.store().find("devices", "payCode", "MP20240002").getIntValue("status"));
    }

    @Test
    public void bindChecksEveryFieldAndTheServerRefusesABoundPlate() {
        login();
        MaPaiSettingActivity form = openFromMerchant("8002");
        waitFor(() -> !text(form, R.id.shopName).isEmpty());
        // Each row holds a field id name, the text to type and the expected toast. A null toast
        // means the field is only typed, with no submit. Each row fixes the previous error, so the
        // next click reaches the next rule. For example, clearing MPCode first makes the filled
        // serial fail on the salesman code.
        String[][] steps = {{"MPCode", "", null}, {"MPSn", "", "请填写码牌序列号"}, {"MPSn", "MP20240001", "请填写业务员编号"},
                {"MPCode", "A100", null}, {"shopName", "", "请填写商家名称"}, {"shopName", "鲜果铺", null},
                {"shopPhone", "", "请填写商家手机号"}};
        for (String[] s : steps) {
            // The id name in the table is resolved to a resource id at run time, so the table can
            // hold plain strings.
            type(form, form.getResources().getIdentifier(s[0], "id", form.getPackageName()), s[1]);
            if (s[2] != null) {
                click(form, R.id.next_btn);
                assertEquals(s[2], ShadowToast.getTextOfLatestToast());
            }
        }
        // With every field valid, the submit reaches the server, which refuses MP20240001 because
        // it is already bound.
        type(form, R.id.shopPhone, "13700000002");
        click(form, R.id.next_btn);
        waitFor(() -> "该码牌已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the form stays open and the merchant keeps an empty plate number.
        assertFalse(form.isFinishing());
        assertEquals("", ApiServer.store().find("merchants", "appUserId", "8002").getString("qrcodeNum"));
    }

    @Test
    public void cancelledScanLeavesTheSerial() {
        login();
        MaPaiSettingActivity form = openFromMerchant("8002");
        waitFor(() -> !text(form, R.id.shopName).isEmpty());
        type(form, R.id.MPSn, "MP20240003");
        CaptureActivity capture = scan(form);
        // A cancelled camera result leaves the typed serial in place.
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("MP20240003", text(form, R.id.MPSn));
    }
}
