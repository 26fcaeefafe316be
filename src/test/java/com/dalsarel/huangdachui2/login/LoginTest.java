/*
 * Covers the login screen and the forgotten-password screen against the server from the base
 * class. The tests fill fields, click, and read toasts, started intents and the user the app saved
 * locally through storedUser. The checks go in the order the screens apply them, each refused one
 * shown by its toast before the next field is filled.
 */
package com.dalsarel.huangdachui2.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.activity.DengLuActivity;
import com.dalsarel.huangdachui2.activity.MainActivity;
import com.dalsarel.huangdachui2.activity.WangJiMiMaActivity;
import com.dalsarel.huangdachui2.activity.ZhuCe1Activity;

import org.junit.Test;

/** Logging in, and resetting a forgotten password. */
public class LoginTest extends UiTestBase {

    @Test
    public void logsInWithThePhoneFilledInAndLinksToRegisterAndForgotPassword() throws Exception {
        // The phone extra fills in the phone field.
        DengLuActivity login = start(DengLuActivity.class, new Intent().putExtra("phone", "13800000001"));
        assertEquals("13800000001", text(login, R.id.et_shoujihao));
        click(login, R.id.tv_zhuce);
        // Each next-started intent is removed when read, so the second read sees only the
        // forgotten-password link.
        assertEquals(ZhuCe1Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login, R.id.tv_wangjimima);
        assertEquals(WangJiMiMaActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        type(login, R.id.et_mima, "123456");
        click(login, R.id.b_denglu);
        started(login, MainActivity.class);
        assertTrue(login.isFinishing());
        keptOutOfTheAddress(login.httpServices.login("13800000001", "123456"), "123456");
        keptOutOfTheAddress(login.httpServices.updatePsw("13800000001", "654321"), "654321");
        // After a login the app stores the server's user, including the id, the password typed and
        // the trade codes.
        assertEquals("2", storedUser().get("id").getAsString());
        assertEquals("123456", storedUser().get("password").getAsString());
        assertEquals("10,20", storedUser().get("forman").getAsString());
    }

    @Test
    public void loginRefusesMissingOrWrongInput() throws Exception {
        DengLuActivity login = start(DengLuActivity.class, null);
        // The checks run in this order: empty phone, a 10-digit phone, missing password, then a
        // wrong password that the server refuses.
        clickExpectingToast(login, R.id.b_denglu, "请输入手机号");
        type(login, R.id.et_shoujihao, "1380000000");
        clickExpectingToast(login, R.id.b_denglu, "手机号码格式错误，请您重新输入！");
        type(login, R.id.et_shoujihao, "13800000001");
        clickExpectingToast(login, R.id.b_denglu, "请输入密码！");
        type(login, R.id.et_mima, "654321");
        clickExpectingToast(login, R.id.b_denglu, "手机号或密码错误，请重新输入！");
        // A refused login stores no user id.
        assertFalse(storedUser().has("id"));
    }

    @Test
    public void resetsThePasswordAndLogsInWithIt() throws Exception {
        DengLuActivity login = start(DengLuActivity.class, null);
        WangJiMiMaActivity forgot = start(WangJiMiMaActivity.class, null);
        type(forgot, R.id.et_shoujihao, "13800000002");
        clickExpectingToast(forgot, R.id.tv_yanzhengma, "获取验证码成功！");
        // The countdown label shows 59 straight after a successful code request.
        assertEquals("59", text(forgot, R.id.tv_yanzhengma));
        // The code the server sent for this phone is read back from the server.
        type(forgot, R.id.et_yanzhengma, server.lastCode("13800000002"));
        type(forgot, R.id.et_mima, "654321");
        type(forgot, R.id.et_mima2, "654321");
        click(forgot, R.id.b_denglu);

        started(login, MainActivity.class);
        assertTrue(forgot.isFinishing());
        // The reset logs in the second user, id 3, and stores the new password.
        assertEquals("3", storedUser().get("id").getAsString());
        assertEquals("654321", storedUser().get("password").getAsString());
    }

    @Test
    public void forgotPasswordChecksPhoneCodeAndPasswordsThenSaves() throws Exception {
        WangJiMiMaActivity forgot = start(WangJiMiMaActivity.class, null);
        clickExpectingToast(forgot, R.id.tv_yanzhengma, "请输入手机号");
        type(forgot, R.id.et_shoujihao, "23800000002");
        clickExpectingToast(forgot, R.id.tv_yanzhengma, "手机号码格式错误，请您重新输入！");
        type(forgot, R.id.et_shoujihao, "13800000099");
        // An unregistered number gets its own toast once the format check passes.
        clickExpectingToast(forgot, R.id.tv_yanzhengma, "您尚未注册，请前往注册页面！");
        type(forgot, R.id.et_shoujihao, "13800000002");
        clickExpectingToast(forgot, R.id.tv_yanzhengma, "获取验证码成功！");

        clickExpectingToast(forgot, R.id.b_wangcheng, "请输入验证码");
        // An "x" prefix makes the code wrong while keeping it non-empty, so the later checks are
        // reached.
        type(forgot, R.id.et_yanzhengma, "x" + server.lastCode("13800000002"));
        clickExpectingToast(forgot, R.id.b_wangcheng, "请输入密码");
        type(forgot, R.id.et_mima, "654321");
        clickExpectingToast(forgot, R.id.b_wangcheng, "请再次输入密码");
        type(forgot, R.id.et_mima2, "654322");
        clickExpectingToast(forgot, R.id.b_wangcheng, "两次输入的密码不一致，请重新输入");
        type(forgot, R.id.et_mima2, "654321");
        // The wrong code is reported only after every local check has passed.
        clickExpectingToast(forgot, R.id.b_wangcheng, "验证码输入错误，请重新输入！");

        type(forgot, R.id.et_yanzhengma, server.lastCode("13800000002"));
        click(forgot, R.id.b_wangcheng);
        waitFor(forgot::isFinishing);
        // Logging in with the new password proves the server saved it.
        assertEquals("654321", logIn("13800000002", "654321").get("password").getAsString());
    }
}
