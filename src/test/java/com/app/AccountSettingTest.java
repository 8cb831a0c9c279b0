/*
 * Robolectric tests of the settings and profile screens, pay password reset and the WeChat entry
 * activities. Tests log in with the AppTestCase helpers, open screens by clicking as a user would,
 * and wait for asynchronous requests. They then check what the server store now holds through
 * demoUser(). Some tests edit that store record first to set up server-side state, such as a
 * wallet address.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSONObject;
import com.bean.PayParam;
import com.quaneza.assetapp.R;
import com.quaneza.assetapp.wxapi.WXEntryActivity;
import com.quaneza.assetapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.ui.module.home.MineActivity;
import com.ui.module.home.order.PayResultActivity;
import com.ui.module.login.LoginActivity;
import com.ui.module.mine.user.ChangeUserNameActivity;
import com.ui.module.mine.user.ModifyPayPswActivity;
import com.ui.module.mine.user.NormalResultActivity;
import com.ui.module.mine.user.SettingActivity;
import com.ui.util.AuthoSharePreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;

import server.ApiServer;

/** Settings and profile (nickname, avatar, save, log out), pay password reset and its result, WeChat entry screens. */
public class AccountSettingTest extends AppTestCase {

    /**
     * Returns the live store record, so a put() changes what the server answers and reads show
     * what a save stored.
     */
    private static JSONObject demoUser() {
        return ApiServer.store().find("users", "phone", DEMO_PHONE);
    }

    /** Logs in and opens the settings as the Mine tab's button does, once the profile is shown. */
    private static SettingActivity openSettings() {
        login();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.userinfoBn).performClick();
        SettingActivity setting = next(mine, SettingActivity.class);
        // Waits for the server's nickname to appear, so the profile load has finished before any
        // clicks.
        waitFor(() -> text(setting, R.id.userName).equals(demoUser().getString("nickName")));
        return setting;
    }

    @Test
    public void changeNicknameAndAvatarThenSave() throws Exception {
        SettingActivity setting = openSettings();
        // Without a tokenAddress the pay password entry is hidden; resetPayPassword sets one to
        // show it.
        assertFalse(screenText(setting).contains("修改支付密码"));

        setting.findViewById(R.id.ChangeNameBn).performClick();
        ChangeUserNameActivity name = next(setting, ChangeUserNameActivity.class);
        assertEquals("请输入昵称", clickForToast(name, R.id.sure_btn));
        type(name, R.id.NameTxt, "小明");
        name.findViewById(R.id.sure_btn).performClick();
        waitFor(name::isFinishing);
        // The new name shows in settings at once, but the server keeps the old one until safe_btn
        // saves.
        assertEquals("小明", text(setting, R.id.userName));

        // With these granted, the photo chooser opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        setting.findViewById(R.id.photoLayout).performClick();
        // Polls, idling 100 ms per try. A ProgressDialog is itself an AlertDialog, so it is
        // excluded to wait for the chooser.
        waitFor(() -> {
            idleFor(100);
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing();
        });
        // The first item starts the camera capture for a result.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent capture = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // Writes a real JPEG to the EXTRA_OUTPUT path, as the camera would.
        try (FileOutputStream out = new FileOutputStream(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result triggers an upload under a progress dialog; the test waits until it closes.
        shadowOf(setting).receiveResult(capture, Activity.RESULT_OK, null);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());

        assertEquals("修改成功", clickForToast(setting, R.id.safe_btn));
        JSONObject user = demoUser();
        assertEquals("小明", user.getString("nickName"));
        String avatar = user.getString("headImg");
        // The avatar URL sits under the server's upload path, and the part after the last '/' is
        // the stored file's key.
        assertTrue(avatar, avatar.startsWith(ApiServer.baseUrl() + "/files/up"));
        byte[] jpeg = ApiServer.store().file(avatar.substring(avatar.lastIndexOf('/') + 1));
        // 0xFF 0xD8 is the JPEG start-of-image marker, proving the uploaded bytes are the JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        // Recreated after the process was killed, the screen has no listener: confirming just closes it.
        ReflectionHelpers.setStaticField(ChangeUserNameActivity.class, "selectedListener", null);
        ChangeUserNameActivity restored = Robolectric.buildActivity(ChangeUserNameActivity.class).setup().get();
        type(restored, R.id.NameTxt, "小红");
        restored.findViewById(R.id.sure_btn).performClick();
        assertTrue(restored.isFinishing());
    }

    @Test
    public void logOut() {
        SettingActivity setting = openSettings();
        setting.findViewById(R.id.loginOut_btn).performClick();
        // The confirmation dialog; its positive button performs the logout.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否要退出当前账号", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(setting::isFinishing);
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The login screen gets type "loginout". The user is cleared from memory and the saved
        // password becomes an empty string.
        assertEquals("loginout", intent.getStringExtra("type"));
        assertNull(App.instance.getUserBean());
        assertEquals("", AuthoSharePreference.getLoginPsw(setting));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void resetPayPassword() {
        // A user whose wallet is open (it has a token address) sees the pay password entry.
        demoUser().put("tokenAddress", "0xa11ce");
        SettingActivity setting = openSettings();
        assertTrue(screenText(setting).contains("修改支付密码"));
        setting.findViewById(R.id.ModifyPayPswBn).performClick();
        ModifyPayPswActivity modify = next(setting, ModifyPayPswActivity.class);
        // The phone field is prefilled from the logged-in user.
        assertEquals(DEMO_PHONE, text(modify, R.id.mobile));

        // Checks come in order: code, new password, confirmation, then a match between the two.
        assertEquals("请输入验证码", clickForToast(modify, R.id.sure_btn));
        assertEquals("验证码已发送", clickForToast(modify, R.id.get_code_btn));
        String code = sentCode(DEMO_PHONE);
        type(modify, R.id.Code, code);
        assertEquals("请输入新密码", clickForToast(modify, R.id.sure_btn));
        type(modify, R.id.psw, "112233");
        assertEquals("请输入确认密码", clickForToast(modify, R.id.sure_btn));
        type(modify, R.id.psw2, "112234");
        assertEquals("密码不一致，请重新输入", clickForToast(modify, R.id.sure_btn));
        type(modify, R.id.psw2, "112233");
        type(modify, R.id.Code, "abc");
        // A wrong code is refused by the server, and the stored pay password keeps its old value.
        assertEquals("验证码错误", clickForToast(modify, R.id.sure_btn));
        assertEquals("654321", demoUser().getString("payPassword"));

        type(modify, R.id.Code, code);
        modify.findViewById(R.id.sure_btn).performClick();
        waitFor(modify::isFinishing);
        assertEquals("112233", demoUser().getString("payPassword"));
        // Success opens the result screen.
        NormalResultActivity result = next(modify, NormalResultActivity.class);
        // The Back key closes the screens kept as temporary, the result screen among them.
        assertTrue(result.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(result.isFinishing());
    }

    @Test
    public void weChatEntryScreensHandleTheAnswerTheirIntentCarries() {
        // An intent with no answer in it: the screens wait.
        WXEntryActivity idle = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        assertFalse(idle.isFinishing());
        // WeChat answers a sign-in turned down, and a payment that went through.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()
                .putExtra("type", 1).putExtra("errCode", BaseResp.ErrCode.ERR_AUTH_DENIED)).setup().get();
        // A denied sign-in shows this toast and closes the screen.
        assertEquals("授权被拒绝", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        // The pay parameters live on App, so the pay entry screen can pass the order number to the
        // result screen as extra "No".
        App.instance.setPayParam(new PayParam("order", "NO123"));
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()
                .putExtra("type", 5).putExtra("errCode", BaseResp.ErrCode.ERR_OK)).setup().get();
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("NO123", result.getStringExtra("No"));
        assertTrue(pay.isFinishing());
    }
}
