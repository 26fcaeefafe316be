/*
 * Checks the personal centre for the logged-in user: its fields, the screens its rows open, the
 * extras they carry and the double-back exit. It then changes password, trades, city and service
 * areas through those screens. After each change it checks that the centre updates at once and
 * that a new login returns the stored value. The last test walks through each screen's input
 * checks and makes sure none of the refused screens closes.
 */
package com.dalsarel.huangdachui2.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.activity.DengLuActivity;
import com.dalsarel.huangdachui2.activity.GeRenZhongXinActivity;
import com.dalsarel.huangdachui2.activity.GengGaiMiMaActivity;
import com.dalsarel.huangdachui2.activity.GongZhongActivity;
import com.dalsarel.huangdachui2.activity.GuanYuActivity;
import com.dalsarel.huangdachui2.activity.MainActivity;
import com.dalsarel.huangdachui2.activity.SZCSActivity;
import com.dalsarel.huangdachui2.activity.ShengActivity;
import com.dalsarel.huangdachui2.activity.ShouZhiActivity;
import com.dalsarel.huangdachui2.activity.TiXianActivity;
import com.dalsarel.huangdachui2.activity.TouSuActivity;
import com.dalsarel.huangdachui2.activity.YouHuiQuanActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;


/** The personal centre, and the screens it opens that change the user, kept current on it. */
public class ProfileTest extends AccountTestBase {

    @Test
    public void centreShowsTheUserAndOpensItsScreens() throws Exception {
        GeRenZhongXinActivity centre = centre();
        assertEquals("王大力", text(centre, R.id.tv_name));
        assertEquals("13800000001", text(centre, R.id.tv_phone));
        assertEquals("苏州市", text(centre, R.id.tv_chengshi));
        assertEquals("姑苏区、吴中区", text(centre, R.id.tv_quyu));
        assertEquals("木工、瓦工", text(centre, R.id.tv_gongzhong));
        assertEquals("3000", text(centre, R.id.tv_yue));
        // Parallel arrays: the row at index i must open screens[i], so adding a row means adding
        // its screen at the same index.
        int[] rows = {R.id.layout_mima, R.id.layout_gongzhong, R.id.layout_chengshi, R.id.layout_quyu, R.id.layout_shouzhi,
                R.id.layout_tixian, R.id.layout_youhuiquan, R.id.layout_tousu, R.id.layout_guanyu};
        Class<?>[] screens = {GengGaiMiMaActivity.class, GongZhongActivity.class, SZCSActivity.class, ShengActivity.class,
                ShouZhiActivity.class, TiXianActivity.class, YouHuiQuanActivity.class, TouSuActivity.class, GuanYuActivity.class};
        Intent[] opened = new Intent[rows.length];
        for (int i = 0; i < rows.length; i++) {
            click(centre, rows[i]);
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the intent from its own click.
            opened[i] = shadowOf(centre).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened[i].getComponent().getClassName());
        }
        // Index 2 is the city screen and index 3 the area screen, each given an action label and
        // the current city code; index 5, the withdrawal screen, gets the balance.
        assertEquals("更改所在城市", opened[2].getStringExtra("action"));
        assertEquals("320500", opened[2].getStringExtra("szcs"));
        assertEquals("更改服务区域", opened[3].getStringExtra("action"));
        assertEquals("320500", opened[3].getStringExtra("id"));
        assertEquals("3000", opened[5].getStringExtra("yue"));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the "press again" toast with the app name; the second,
        // with no time passed between them, finishes the centre.
        centre.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出" + centre.getString(R.string.app_name) + "！", latestToast());
        assertFalse(centre.isFinishing());
        centre.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(centre.isFinishing());
    }

    /**
     * Opens a fresh password screen from the centre each time and fills old, new and confirmation
     * before waiting for it to close.
     */
    void changePassword(GeRenZhongXinActivity centre, String old, String password) throws Exception {
        Activity screen = open(centre, R.id.layout_mima);
        type(screen, R.id.et_yuanmima, old);
        type(screen, R.id.et_xinmima, password);
        type(screen, R.id.et_mima2, password);
        click(screen, R.id.b_wangcheng);
        waitFor(screen::isFinishing);
        assertEquals("密码修改成功，请牢记您的新密码！", latestToast());
    }

    @Test
    public void passwordChangedTwiceInOneLoginThenTheNewOneLogsIn() throws Exception {
        GeRenZhongXinActivity centre = centre();
        changePassword(centre, "123456", "654321");
        // The old-password check must accept 654321 here, so the first change has to take effect
        // without logging in again.
        changePassword(centre, "654321", "abc123");
        DengLuActivity login = start(DengLuActivity.class, null);
        type(login, R.id.et_shoujihao, "13800000001");
        type(login, R.id.et_mima, "abc123");
        click(login, R.id.b_denglu);
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tradesChangedShowOnTheCentreAndComeWithANewLogin() throws Exception {
        GeRenZhongXinActivity centre = centre();
        Activity screen = open(centre, R.id.layout_gongzhong);
        pick(screen, R.id.gridview, 0);
        pick(screen, R.id.gridview, 2);
        // The user starts with codes 10,20, and in these tests grid position p stands for code
        // (p+1)*10. Picking 0 removes 10, while 2 and 3 add 30 and 40, which leaves 20,30,40.
        pick(screen, R.id.gridview, 3);
        click(screen, R.id.tv_wancheng);
        waitFor(screen::isFinishing);
        assertEquals("更改工种成功！", latestToast());
        assertEquals("瓦工、水电工、油漆工", text(centre, R.id.tv_gongzhong));
        // logIn returns the user JSON freshly from the server, so this checks the stored value
        // rather than the screen.
        assertEquals("20,30,40", logIn("13800000001", "123456").get("forman").getAsString());
    }

    @Test
    public void cityChangedShowsOnTheCentreAndComesWithANewLogin() throws Exception {
        GeRenZhongXinActivity centre = centre();
        Activity screen = open(centre, R.id.layout_chengshi);
        assertEquals("选择所在城市", text(screen, R.id.tv_title));
        waitFor(() -> ((AdapterView<?>) screen.findViewById(R.id.listview)).getCount() == 2);
        pick(screen, R.id.listview, 0);
        // Position 0 is the city already held, so the screen closes at once without any toast.
        assertTrue(screen.isFinishing());
        assertNull(latestToast());

        Activity again = open(centre, R.id.layout_chengshi);
        waitFor(() -> ((AdapterView<?>) again.findViewById(R.id.listview)).getCount() == 2);
        pick(again, R.id.listview, 1);
        waitFor(again::isFinishing);
        assertEquals("修改所在城市成功！", latestToast());
        // Picking the other city shows the new name on the centre with no reload.
        assertEquals("无锡市", text(centre, R.id.tv_chengshi));
        assertEquals("320200", logIn("13800000001", "123456").get("now_city").getAsString());
    }

    @Test
    public void serviceAreasPickedAsTagsUpToSixShowOnTheCentre() throws Exception {
        GeRenZhongXinActivity centre = centre();
        Activity screen = open(centre, R.id.layout_quyu);
        TagFlowLayout tags = screen.findViewById(R.id.id_flowlayout);
        waitFor(() -> ((AdapterView<?>) screen.findViewById(R.id.listview)).getCount() == 7);
        // Nothing is picked yet, so confirming is refused.
        click(screen, R.id.tv_queding);
        assertEquals("至少需要选择1个服务区域！", latestToast());
        pick(screen, R.id.listview, 2);
        tags.getChildAt(0).performClick();
        assertEquals("至少需要选择1个服务区域！", latestToast());
        for (int position : new int[]{2, 4, 0, 1, 3, 5}) {
            pick(screen, R.id.listview, position);
        }
        // The six picks fill the tag area, and the seventh list item (position 6) is then refused.
        assertEquals(6, tags.getChildCount());
        pick(screen, R.id.listview, 6);
        assertEquals("最多选择6个服务区域！", latestToast());
        tags.getChildAt(0).performClick();
        // After tag 0 is removed the rest shift down, so the second tap removes what was the fifth
        // tag, leaving four.
        tags.getChildAt(3).performClick();
        assertEquals(4, tags.getChildCount());
        assertEquals("工业园区", ((TextView) tags.getChildAt(0)).getText().toString());
        click(screen, R.id.tv_queding);
        waitFor(screen::isFinishing);
        assertEquals("服务区域修改成功！", latestToast());
        assertEquals("工业园区、姑苏区、吴中区、虎丘区", text(centre, R.id.tv_quyu));
        // The saved codes follow the order of the tags on screen, and the centre's text uses that
        // same order.
        assertEquals("320571,320508,320506,320505", logIn("13800000001", "123456").get("now_area").getAsString());
    }

    @Test
    public void checksShowTheirMessages() throws Exception {
        GeRenZhongXinActivity centre = centre();
        Activity password = open(centre, R.id.layout_mima);
        int[] fields = {R.id.et_yuanmima, R.id.et_xinmima, R.id.et_mima2, R.id.et_yuanmima};
        String[] values = {"111111", "654321", "654320", "123456"};
        String[] toasts = {"请输入原密码", "请输入新密码", "请再次输入新密码", "原密码输入错误，请重新输入", "两次输入的密码不一致，请重新输入"};
        // Step i first types values[i-1] into fields[i-1] and then confirms. At i=3 the
        // confirmation 654320 differs, yet the wrong-old-password toast wins, so the old password
        // is checked first. At i=4 the old password is corrected and only the mismatch is left.
        for (int i = 0; i < toasts.length; i++) {
            if (i > 0) type(password, fields[i - 1], values[i - 1]);
            click(password, R.id.b_wangcheng);
            assertEquals(toasts[i], latestToast());
        }
        Activity trades = open(centre, R.id.layout_gongzhong);
        pick(trades, R.id.gridview, 0);
        // Positions 0 and 1 are the user's two current trades, so picking both leaves none
        // selected.
        pick(trades, R.id.gridview, 1);
        click(trades, R.id.tv_wancheng);
        assertEquals("请选择所属工种！", latestToast());
        Activity withdraw = open(centre, R.id.layout_tixian);
        click(withdraw, R.id.b_tixian);
        assertEquals("请输入提现金额！", latestToast());
        type(withdraw, R.id.et_chongzhijine, "100");
        // The account field starts filled with the phone, so it is cleared to reach the account
        // check.
        type(withdraw, R.id.et_chongzhizhanghu, "");
        click(withdraw, R.id.b_tixian);
        assertEquals("请输入提现账户！", latestToast());
        Activity complaint = open(centre, R.id.layout_tousu);
        click(complaint, R.id.tv_tijiao);
        assertEquals("请输入您要反馈的内容", latestToast());
        // Every refused check leaves its screen open.
        for (Activity screen : new Activity[]{password, trades, withdraw, complaint}) {
            assertFalse(screen.isFinishing());
        }
    }
}
