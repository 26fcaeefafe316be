/*
 * Covers registration: the phone and SMS code step with its countdown, the details step with its
 * pickers and trade grid, the photo step's first check, and the final screen that opens login.
 * Steps are started directly with the extras an earlier step would pass, then checked through
 * toasts, the next started intent and the user the server stored. choosePlaces drives the two city
 * pickers, using the letter bar through synthetic touches. One test forces error answers from the
 * server.
 */
package com.dalsarel.huangdachui2.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.activity.DengLuActivity;
import com.dalsarel.huangdachui2.activity.SZCSActivity;
import com.dalsarel.huangdachui2.activity.ShengActivity;
import com.dalsarel.huangdachui2.activity.ZhuCe1Activity;
import com.dalsarel.huangdachui2.activity.ZhuCe2Activity;
import com.dalsarel.huangdachui2.activity.ZhuCe3Activity;
import com.dalsarel.huangdachui2.activity.ZhuCe4Activity;
import com.dalsarel.huangdachui2.entity.City;
import com.dalsarel.huangdachui2.entity.SZCS;
import com.google.gson.JsonObject;
import com.king.slidebar.SlideBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Registration: the phone and SMS code, the personal details, and the last step on to login. */
public class RegisterTest extends UiTestBase {
    /**
     * Used here and in PhotoTest as the ID number that passes the details step's checks.
     */
    static final String ID_NO = "11010519491231002X";

    @Test
    public void checksThePhoneSendsACodeWithCountdownAndHandsThePhoneOn() throws Exception {
        ZhuCe1Activity reg = start(ZhuCe1Activity.class, null);
        type(reg, R.id.et_shoujihao, "13800000009");
        clickExpectingToast(reg, R.id.tv_yanzhengma, "获取验证码成功！");
        // The countdown starts at 59.
        assertEquals("59", text(reg, R.id.tv_yanzhengma));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        // After 58 seconds of looper time the label is between 0 and 2, which allows a little
        // drift in the ticks; 3 more seconds restore the label and allow a new request.
        assertTrue(text(reg, R.id.tv_yanzhengma).matches("[0-2]"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("获取验证码", text(reg, R.id.tv_yanzhengma));
        clickExpectingToast(reg, R.id.tv_yanzhengma, "获取验证码成功！");

        type(reg, R.id.et_yanzhengma, server.lastCode("13800000009"));
        click(reg, R.id.b_zhuce);
        assertEquals("13800000009", started(reg, ZhuCe2Activity.class).getStringExtra("phone"));
    }

    /** Chooses the native place through the letter bar and the current city, as ZhuCe2's pickers do. */
    private void choosePlaces(ZhuCe2Activity reg) throws Exception {
        click(reg, R.id.tv_jiguan);
        ShengActivity sheng = (ShengActivity) startNext(reg);
        ListView cities = sheng.findViewById(R.id.listview);
        waitFor(() -> cities.getCount() > 0);
        SlideBar bar = sheng.findViewById(R.id.slideBar);
        // Touching 'I' leaves the list at its top.
        touch(bar, 'I');
        assertEquals(0, cities.getFirstVisiblePosition());
        touch(bar, 'H');
        int first = cities.getFirstVisiblePosition();
        assertEquals("杭州", ((City) cities.getItemAtPosition(first)).getName());
        // The city just before the first visible one belongs to the section before, which checks
        // that 'H' scrolled exactly to its section start.
        assertEquals("FUYANG", ((City) cities.getItemAtPosition(first - 1)).getName_s_en());
        // Picking the city finishes the picker and fills the native place on the details screen.
        cities.performItemClick(null, first, first);
        assertTrue(sheng.isFinishing());
        assertEquals("杭州", text(reg, R.id.tv_jiguan));

        click(reg, R.id.tv_chengshi);
        SZCSActivity szcs = (SZCSActivity) startNext(reg);
        ListView list = szcs.findViewById(R.id.listview);
        waitFor(() -> list.getCount() > 0);
        assertEquals("苏州市", ((SZCS) list.getItemAtPosition(0)).getName());
        list.performItemClick(null, 0, 0);
        assertEquals("苏州市", text(reg, R.id.tv_chengshi));
    }

    private static void touch(SlideBar bar, char letter) {
        // Aims at the middle of the letter's band out of 26. For example, with a height of 520,
        // 'H' gives 520 * 7.5 / 26 = 150.
        float y = bar.getHeight() * (letter - 'A' + 0.5f) / 26;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        // Runs the work the bar's listener posted before the list's position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void sendsThePersonalDetailsAndGoesOnToThePhotos() throws Exception {
        ZhuCe2Activity reg = start(ZhuCe2Activity.class, new Intent().putExtra("phone", "13800000009"));
        type(reg, R.id.et_xingming, "李四");
        click(reg, R.id.tv_xingbie);
        // Item 1 of the sex dialog shows as 女.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("女", text(reg, R.id.tv_xingbie));
        type(reg, R.id.et_shenfenzheng, ID_NO);
        // A valid ID number marks its icon as selected while it is typed.
        assertTrue(reg.findViewById(R.id.iv_shenfenzheng).isSelected());
        choosePlaces(reg);
        type(reg, R.id.et_mima, "abc123");
        type(reg, R.id.et_querenmima, "abc123");
        AdapterView<?> trades = reg.findViewById(R.id.gridview);
        trades.performItemClick(null, 0, 0);
        // Positions 0 and 2 are stored as 10,30.
        trades.performItemClick(null, 2, 2);
        click(reg, R.id.b_zhuce);

        Intent next = started(reg, ZhuCe3Activity.class);
        assertEquals("13800000009", next.getStringExtra("phone"));
        assertEquals(ID_NO, next.getStringExtra("cardno"));
        JsonObject user = logIn("13800000009", "abc123");
        // The id passed on to the photo step must be the id the server gave the new user.
        assertEquals(user.get("id").getAsString(), next.getStringExtra("id"));
        keptOutOfTheAddress(reg.httpServices.regSec("13800000009", "abc123", "李四", "1", "6", "320500", "", "1", ID_NO, "10"),
                "abc123", ID_NO, "李四");
        // Five stored fields are joined into one string, so one assertion checks them all.
        assertEquals("李四 1 6 320500 10,30", user.get("truename").getAsString() + " " + user.get("sex").getAsString() + " "
                + user.get("jg").getAsString() + " " + user.get("now_city").getAsString() + " " + user.get("forman").getAsString());
    }

    @Test
    public void errorStatusesAndAnswersWithoutInfoShowAsFailures() throws Exception {
        ZhuCe1Activity reg1 = start(ZhuCe1Activity.class, null);
        type(reg1, R.id.et_shoujihao, "13800000009");
        // A 500 answer is a failure even though its body has info, and the progress dialog must be
        // closed afterwards.
        serverAnswers(500, "{\"info\":\"error\"}");
        clickExpectingToast(reg1, R.id.tv_yanzhengma, "获取验证码失败，请检查您的网络状态！");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A 200 answer without info is treated as a wrong code.
        serverAnswers(200, "{}");
        type(reg1, R.id.et_yanzhengma, "123456");
        clickExpectingToast(reg1, R.id.b_zhuce, "验证码输入错误，请重新输入！");
    }

    @Test
    public void welcomesWithThePhoneAndOpensLoginWithItFilledIn() throws Exception {
        ZhuCe4Activity done = start(ZhuCe4Activity.class, new Intent().putExtra("phone", "13800000009"));
        // The welcome text holds the phone with a space on each side.
        assertTrue(text(done, R.id.tv_info).contains(" 13800000009 "));
        click(done, R.id.b_zhuce);
        Intent login = started(done, DengLuActivity.class);
        // CLEAR_TOP is set on the login intent, and the login screen started from it shows the
        // phone filled in.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("13800000009", text(startNext(done), R.id.et_shoujihao));
    }

    @Test
    public void registrationStepsRefuseBadPhoneCodeDetailsAndMissingPhotos() throws Exception {
        ZhuCe1Activity reg1 = start(ZhuCe1Activity.class, null);
        clickExpectingToast(reg1, R.id.tv_yanzhengma, "请输入手机号");
        // Both the code button and the next button check for an empty phone first.
        clickExpectingToast(reg1, R.id.b_zhuce, "请输入手机号");
        type(reg1, R.id.et_shoujihao, "138000000091");
        clickExpectingToast(reg1, R.id.tv_yanzhengma, "手机号码格式错误，请您重新输入！");
        type(reg1, R.id.et_shoujihao, "13800000001");
        clickExpectingToast(reg1, R.id.tv_yanzhengma, "您已经注册，请返回登录页面！");
        type(reg1, R.id.et_shoujihao, "13800000009");
        // A well-formed, unregistered phone with no code typed stops at the code check.
        clickExpectingToast(reg1, R.id.b_zhuce, "请输入验证码");
        clickExpectingToast(reg1, R.id.tv_yanzhengma, "获取验证码成功！");
        type(reg1, R.id.et_yanzhengma, "x" + server.lastCode("13800000009"));
        clickExpectingToast(reg1, R.id.b_zhuce, "验证码输入错误，请重新输入！");

        ZhuCe2Activity reg2 = start(ZhuCe2Activity.class, new Intent().putExtra("phone", "13800000009"));
        clickExpectingToast(reg2, R.id.b_zhuce, "请输入姓名");
        type(reg2, R.id.et_xingming, "李四");
        clickExpectingToast(reg2, R.id.b_zhuce, "请输入身份证号");
        type(reg2, R.id.et_shenfenzheng, "110105194912310021");
        // A number that fails validation does not select the icon, and the next button then shows
        // the invalid-number toast.
        assertFalse(reg2.findViewById(R.id.iv_shenfenzheng).isSelected());
        clickExpectingToast(reg2, R.id.b_zhuce, "身份证无效，不是合法的身份证号码");
        // A number that passes the format check but fails the birthday check.
        type(reg2, R.id.et_shenfenzheng, "11010519491331002X");
        clickExpectingToast(reg2, R.id.b_zhuce, "身份证生日无效。");
        type(reg2, R.id.et_shenfenzheng, ID_NO);
        clickExpectingToast(reg2, R.id.b_zhuce, "请选择籍贯");
        choosePlaces(reg2);
        clickExpectingToast(reg2, R.id.b_zhuce, "请输入密码");
        type(reg2, R.id.et_mima, "abc123");
        clickExpectingToast(reg2, R.id.b_zhuce, "请再次输入密码");
        type(reg2, R.id.et_querenmima, "abc124");
        clickExpectingToast(reg2, R.id.b_zhuce, "两次输入的密码不一致，请重新输入");
        type(reg2, R.id.et_querenmima, "abc123");
        clickExpectingToast(reg2, R.id.b_zhuce, "请选择所属工种！");
        ((AdapterView<?>) reg2.findViewById(R.id.gridview)).performItemClick(null, 5, 5);
        click(reg2, R.id.tv_denglu);
        assertEquals("13800000009", started(reg2, DengLuActivity.class).getStringExtra("phone"));
        assertEquals("60", logIn("13800000009", "abc123").get("forman").getAsString());

        ZhuCe3Activity reg3 = start(ZhuCe3Activity.class, new Intent().putExtra("id", "3"));
        // Without any photo the photo step refuses first over the front of the ID.
        clickExpectingToast(reg3, R.id.b_zhuce, "请您上传身份证正面");
    }
}
