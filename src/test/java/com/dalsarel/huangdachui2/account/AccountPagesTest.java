/*
 * Drives the account screens under Robolectric against the local server from the base classes.
 * Each test logs in, starts a screen or opens it from the personal centre, and acts through the
 * shared gesture helpers. It then waits for the asynchronous answers and checks both the widgets
 * and what the server stored. The rows helper reads a server table by reflection, so tests can
 * assert on the JSON that the app's requests left behind. The tests depend on the server's
 * starting data for the user who logs in, such as three ledger rows and a balance of 3000.
 */
package com.dalsarel.huangdachui2.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.activity.GeRenZhongXinActivity;
import com.dalsarel.huangdachui2.activity.GuanYuActivity;
import com.dalsarel.huangdachui2.activity.ShouZhiActivity;
import com.dalsarel.huangdachui2.activity.TouSuActivity;
import com.dalsarel.huangdachui2.activity.YouHuiQuanActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;

import stubserver.StubServer;

/** Income and expenses, withdrawal, coupons, complaints and the about page. */
public class AccountPagesTest extends AccountTestBase {

    @Test
    public void incomeAndExpensesListedAndRefreshedByPullingDown() throws Exception {
        logIn("13800000001", "123456");
        Activity screen = start(ShouZhiActivity.class, null);
        ListView list = screen.findViewById(R.id.content_view);
        // The list fills asynchronously, so the test waits for the three starting rows. Position 2
        // is the oldest because the list puts the newest first, as the check on position 0 after
        // the refresh shows.
        waitFor(() -> list.getCount() == 3);
        View oldest = list.getAdapter().getView(2, null, list);
        assertEquals("工资结算", text(oldest, R.id.tv_leixing));
        assertEquals("+3002元", text(oldest, R.id.tv_jine));

        // Inserts a ledger row straight through the server's HTTP API, not through the app, so
        // only a refresh can bring it onto the screen; userid 2 is the id that LoginTest sees
        // stored for this phone.
        new URL(baseUrl + "/api/user_account/insert?userid=2&app_info=cash&num=500").openStream().close();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        // Each pair is {action, y}: a press at y=10, a move to y=400 and a release there, all at
        // x=50 with the same time t, which makes a 390-pixel downward drag on the refresh view.
        for (int[] event : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            screen.findViewById(R.id.refresh_view).dispatchTouchEvent(MotionEvent.obtain(t, t, event[0], 50, event[1], 0));
        }
        // Read straight after the release, before the answer arrives, so the label must already
        // show the refreshing state.
        assertEquals("正在刷新", text(screen, R.id.state_tv));
        waitFor(() -> list.getCount() == 4);
        View newest = list.getAdapter().getView(0, null, list);
        // The inserted row comes first, with its app_info as the type and its num shown with a
        // minus sign, so 500 becomes "-500元".
        assertEquals("cash", text(newest, R.id.tv_leixing));
        assertEquals("-500元", text(newest, R.id.tv_jine));
        assertEquals("刷新成功", text(screen, R.id.state_tv));
    }

    @Test
    public void withdrawalWithinTheBalanceIsRecordedAndAboveItRefused() throws Exception {
        GeRenZhongXinActivity centre = centre();
        Activity screen = open(centre, R.id.layout_tixian);
        // The balance comes from the centre, and the account field is filled with the logged-in
        // phone.
        assertEquals("3000", text(screen, R.id.tv_zhanghaoyue));
        assertEquals("13800000001", text(screen, R.id.et_chongzhizhanghu));
        // 3001 is one more than the 3000 balance, so the request is refused with a toast and the
        // screen stays open.
        type(screen, R.id.et_chongzhijine, "3001");
        click(screen, R.id.b_tixian);
        waitForToast("提现失败，请重试！");
        assertFalse(screen.isFinishing());

        click(screen, R.id.layout_zhifubao);
        // The two payment rows act as a single choice: selecting one icon clears the other.
        assertTrue(screen.findViewById(R.id.iv_zhifubao).isSelected());
        assertFalse(screen.findViewById(R.id.iv_weixin).isSelected());
        type(screen, R.id.et_chongzhijine, "1200");
        click(screen, R.id.b_tixian);
        waitFor(screen::isFinishing);
        assertEquals("提现成功！", latestToast());
        // A substring match on the table's JSON, so the key order and exact values (type codes,
        // account, info text, num 1200) must match what the request stored.
        assertTrue(rows("ledger").contains("\"thetype\":\"0\",\"app_type\":\"0\",\"app_account\":\"13800000001\",\"app_info\":\"android端提现\",\"num\":1200"));
        GeRenZhongXinActivity back = start(GeRenZhongXinActivity.class, null);
        // A fresh centre reloads the balance: 3000 - 1200 = 1800.
        waitFor(() -> "1800".equals(text(back, R.id.tv_yue)));
    }

    @Test
    public void couponsListed() throws Exception {
        logIn("13800000001", "123456");
        Activity screen = start(YouHuiQuanActivity.class, null);
        assertEquals("我的优惠券", text(screen, R.id.tv_title));
        ListView list = screen.findViewById(R.id.content_view);
        waitFor(() -> list.getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("20元", text(first, R.id.tv_jine));
        // The validity text is built from today's date in LocalDate's ISO form: from 10 days ago
        // to 20 days ahead, the range the server's first coupon is expected to have.
        assertEquals("有效期：" + LocalDate.now().minusDays(10) + "至" + LocalDate.now().plusDays(20), text(first, R.id.tv_youxiaoqi));
    }

    @Test
    public void complaintsSentUnderEachTitle() throws Exception {
        logIn("13800000001", "123456");
        int[] titles = {R.id.tv_ruanjian, R.id.tv_dingdan, R.id.tv_qita};
        // Each title is sent from a fresh screen, so every submission starts from an empty form.
        for (int title : titles) {
            Activity screen = start(TouSuActivity.class, null);
            click(screen, title);
            for (int other : titles) {
                // Clicking a title selects exactly that one of the three.
                assertEquals(other == title, screen.findViewById(other).isSelected());
            }
            // The content includes the title's label, so each stored complaint can be matched to
            // its title below.
            type(screen, R.id.et_content, "内容" + text(screen, title));
            click(screen, R.id.tv_tijiao);
            waitFor(screen::isFinishing);
            assertEquals("投诉建议提交成功！", latestToast());
        }
        for (String title : new String[]{"软件问题", "订单问题", "其他问题"}) {
            // Keys must appear in the stored order phone, title, content for the substring to
            // match.
            assertTrue(rows("complaints").contains("{\"phone\":\"13800000001\",\"title\":\"" + title + "\",\"content\":\"内容" + title + "\""));
        }
    }

    @Test
    public void ratingOpensTheStorePage() throws Exception {
        Activity screen = start(GuanYuActivity.class, null);
        click(screen, R.id.tv_pingfen);
        // The first click starts an ACTION_VIEW intent for the market page of the app's package.
        Intent market = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.dalsarel.huangdachui2", market.getDataString());
        // With checking on, Robolectric makes startActivity fail when nothing resolves the intent,
        // and no market app is registered, so the second click must end in the app's toast.
        shadowOf(screen.getApplication()).checkActivities(true);
        click(screen, R.id.tv_pingfen);
        assertEquals("您的手机没有安装应用市场", latestToast());
    }

    /** A table of the server stand-in as JSON: what the app's requests stored. */
    String rows(String table) throws Exception {
        // Reflection on the private field "store" and its private table(String) method ties these
        // tests to those names; renaming them breaks the tests only at run time. The returned
        // table is compared through its toString.
        Field field = StubServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(server);
        Method rows = store.getClass().getDeclaredMethod("table", String.class);
        rows.setAccessible(true);
        return rows.invoke(store, table).toString();
    }
}
