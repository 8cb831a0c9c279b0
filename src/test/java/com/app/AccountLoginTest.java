/*
 * Robolectric tests of the sign-in flows. Each one drives real activities, which send requests to
 * the in-process ApiServer, whose store the tests read and alter directly. The tests type into
 * fields and click buttons. Toasts, started intents, saved preferences and App state are then
 * checked after the asynchronous requests complete, using helpers inherited from AppTestCase.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.http.AESUtils;
import com.http.MainTest;
import com.quaneza.assetapp.R;
import com.ui.module.home.MineActivity;
import com.ui.module.home.StevenButtonTabActivity;
import com.ui.module.login.LoginAccountPswActivity;
import com.ui.module.login.LoginActivity;
import com.ui.module.login.RegisterActivity;
import com.ui.module.mine.user.SettingActivity;
import com.ui.util.AuthoSharePreference;
import com.ui.util.PayUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import server.ApiServer;

/** Log in by SMS code or password, register, SMS codes, session expiry and the restored login at start. */
public class AccountLoginTest extends AppTestCase {

    /** The login screen as a login gate opens it: the Mine tab's settings button while logged out. */
    private static LoginActivity openLoginFromGate() {
        // Built with no user logged in, so the settings button acts as a login gate.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.userinfoBn).performClick();
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Starting the very intent the gate sent keeps its extras as the app set them.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void loginBySmsCode() {
        LoginActivity login = openLoginFromGate();
        type(login, R.id.phone, DEMO_PHONE);
        // The toast confirms the code was sent. After a second the button label shows a countdown
        // in seconds.
        assertEquals("验证码已发送", clickForToast(login, R.id.get_code_btn));
        idleFor(1000);
        assertTrue(((TextView) login.findViewById(R.id.get_code_btn)).getText().toString().endsWith("s"));
        // The code the server stub issued for this phone.
        String code = sentCode(DEMO_PHONE);
        type(login, R.id.password, code);
        login.findViewById(R.id.login_btn).performClick();
        // Login completes asynchronously; the screen finishing marks success.
        waitFor(login::isFinishing);
        assertEquals("100", App.instance.getUserInfo().getData().getUserId());
        // The SMS flow saves the code itself as the login password, unlike the password flow
        // below.
        assertEquals(code, AuthoSharePreference.getLoginPsw(login));
        assertEquals(DEMO_PHONE, AuthoSharePreference.getMobile(login));
        // The code is used up: it logs in once only.
        assertNull(sentCode(DEMO_PHONE));
    }

    @Test
    public void smsLoginChecksFieldsAndCode() {
        LoginActivity login = openLoginFromGate();
        assertEquals("请输入手机号", clickForToast(login, R.id.login_btn));
        assertEquals("请输入手机号", clickForToast(login, R.id.get_code_btn));
        type(login, R.id.phone, "13900000009");
        // An unregistered phone is refused before any code is sent, so the button label stays at
        // its initial text.
        assertEquals("该手机号未注册", clickForToast(login, R.id.get_code_btn));
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.get_code_btn)).getText().toString());
        type(login, R.id.phone, DEMO_PHONE);
        assertEquals("请输入验证码", clickForToast(login, R.id.login_btn));
        type(login, R.id.password, "000000");
        assertEquals("验证码错误", clickForToast(login, R.id.login_btn));
        // A wrong code leaves no user in memory and the screen open.
        assertNull(App.instance.getUserBean());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginByPasswordAfterSessionEnd() {
        // HttpUtils opens the login screen with type "1" after err 777; a login from there goes on to the tabs.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(App.instance, LoginActivity.class).putExtra("type", "1")).setup().get();
        // Switches to the password screen.
        login.findViewById(R.id.otherLoginBn).performClick();
        LoginAccountPswActivity psw = next(login, LoginAccountPswActivity.class);
        type(psw, R.id.phone, DEMO_PHONE);
        assertEquals("请输入密码", clickForToast(psw, R.id.login_btn));
        type(psw, R.id.password, "654321");
        assertEquals("账号或密码错误", clickForToast(psw, R.id.login_btn));
        type(psw, R.id.password, DEMO_PASSWORD);
        psw.findViewById(R.id.login_btn).performClick();
        waitFor(psw::isFinishing);
        // Because of type "1", a successful login starts the tab screen and also closes the login
        // screen beneath.
        assertEquals(StevenButtonTabActivity.class.getName(),
                shadowOf(psw).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("100", App.instance.getUserInfo().getData().getUserId());
        // The saved login keeps a digest, not the password itself.
        assertEquals(PayUtils.encryptPwd(DEMO_PASSWORD, DEMO_PHONE), AuthoSharePreference.getLoginPsw(psw));
    }

    @Test
    public void registerThenLogInWithThePassword() {
        LoginActivity login = openLoginFromGate();
        login.findViewById(R.id.registerBn).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        assertEquals("请输入账号", clickForToast(register, R.id.login_btn));
        type(register, R.id.phone, DEMO_PHONE);
        assertEquals("该手机号已注册", clickForToast(register, R.id.get_code_btn));
        // A phone not yet in the server store.
        String phone = "13900000001";
        type(register, R.id.phone, phone);
        assertEquals("验证码已发送", clickForToast(register, R.id.get_code_btn));
        assertEquals("请输入密码", clickForToast(register, R.id.login_btn));
        type(register, R.id.password, "abc123");
        type(register, R.id.smsCode, "x");
        // The wrong code keeps the register screen open.
        assertEquals("验证码错误", clickForToast(register, R.id.login_btn));
        assertFalse(register.isFinishing());
        type(register, R.id.smsCode, sentCode(phone));
        assertEquals("注册成功", clickForToast(register, R.id.login_btn));
        assertTrue(register.isFinishing());

        // The login screen is still open after registering, so the new account can sign in with
        // its password.
        login.findViewById(R.id.otherLoginBn).performClick();
        LoginAccountPswActivity psw = next(login, LoginAccountPswActivity.class);
        type(psw, R.id.phone, phone);
        type(psw, R.id.password, "abc123");
        psw.findViewById(R.id.login_btn).performClick();
        waitFor(() -> App.instance.getUserBean() != null);
        // A new account gets its own id from the store rather than the demo id "100".
        assertEquals(ApiServer.store().find("users", "phone", phone).getString("userId"),
                App.instance.getUserInfo().getData().getUserId());
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        login();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.userinfoBn).performClick();
        SettingActivity setting = next(mine, SettingActivity.class);
        waitFor(() -> screenText(setting).contains("演示用户"));
        // The account signs in elsewhere: the token this app holds is no longer the server's.
        ApiServer.store().find("users", "phone", DEMO_PHONE).put("accessToken", "elsewhere");
        // The save request is answered as an expired session. The app then shows the toast, closes
        // settings and the Mine screen, and opens login with type "1".
        setting.findViewById(R.id.safe_btn).performClick();
        waitFor(setting::isFinishing);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(mine.isFinishing());
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("type"));
        // The demo nickname is unchanged, so the rejected save wrote nothing.
        assertEquals("演示用户", ApiServer.store().find("users", "phone", DEMO_PHONE).getString("nickName"));

        // A GET answered the same way ends the session too: the Mine tab loading its summary.
        MineActivity again = Robolectric.buildActivity(MineActivity.class).setup().get();
        waitFor(again::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startRestoresTheSavedLogin() {
        login();
        // A new start of the app: nothing in memory, the login kept in the preferences.
        App.instance.setUserBean(null);
        App.instance.setApptoken(null);
        App.instance.setUserId(null);
        // launch runs the startup path, which has only the preferences to rebuild the login from.
        launch();
        assertEquals("100", App.instance.getUserInfo().getData().getUserId());
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        waitFor(() -> screenText(mine).contains("演示用户"));
    }

    @Test
    public void mainTestPrintsTheEncryptedInput() {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Captures what MainTest prints; finally restores System.out even if main throws.
        System.setOut(new PrintStream(bytes));
        try {
            MainTest.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // The printed text, decrypted with AESUtils, must give back "test".
        assertEquals("test", new String(AESUtils.decryptAES(bytes.toString().trim())));
    }
}
