/*
 * Covers the employer's orders screen: header counts, four state pages, the empty view, the header
 * sliding with scroll, and the details screen for two kinds of order. Each page is a
 * WoDeYongGongFragment identified by its "position" argument, so page() taps a tab, idles the
 * looper and then looks the fragment up. Page lists keep a non-order entry at position 0, which
 * orderIds skips. One test changes an order's state on the server through get() before reopening
 * the screen.
 */
package com.dalsarel.huangdachui2.orders;

import com.dalsarel.huangdachui2.ServerTestBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.activity.DingDanActivity;
import com.dalsarel.huangdachui2.activity.GongRenActivity;
import com.dalsarel.huangdachui2.activity.WoDeYongGongActivity;
import com.dalsarel.huangdachui2.entity.Order;
import com.dalsarel.huangdachui2.fragement.WoDeYongGongFragment;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import org.junit.Test;

import java.time.Duration;

/** My orders by state, and an order's details. */
public class WoDeYongGongTest extends ServerTestBase {

    /**
     * Returns once the list holds more than its non-order first entry or the empty layout is
     * visible, so it serves accounts with and without orders.
     */
    private WoDeYongGongActivity open(String phone) throws Exception {
        logIn(phone, "123456");
        WoDeYongGongActivity a = start(WoDeYongGongActivity.class, null);
        waitFor(() -> ((ListView) a.findViewById(R.id.scroll)).getCount() > 1 || a.findViewById(R.id.layout_null).getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Joins the texts with " | ", for example "全部(3) | 待开工(1)".
     */
    private static String text(Activity a, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) out.append(out.length() > 0 ? " | " : "").append(((TextView) a.findViewById(id)).getText());
        return out.toString();
    }

    /** The page's view once it is the current one: its list and its empty view. */
    private static View page(WoDeYongGongActivity a, int tab, int position) {
        // Tapping the tab and idling lets the pager bring that page in before its fragment is
        // looked for. If no fragment carries the position, the lookup fails with an
        // AssertionError.
        a.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof WoDeYongGongFragment && f.getArguments().getInt("position") == position) return f.getView();
        }
        throw new AssertionError("no page " + position);
    }

    private static String orderIds(View page) {
        ListView list = page.findViewById(R.id.scroll);
        StringBuilder ids = new StringBuilder();
        // Starts at 1 because position 0 is not an Order. A page with no orders therefore yields
        // "".
        for (int i = 1; i < list.getCount(); i++) ids.append(((Order) list.getItemAtPosition(i)).getId()).append(' ');
        return ids.toString().trim();
    }

    @Test
    public void countsOrdersPerStateOnFourPagesUnderSlidingHeader() throws Exception {
        WoDeYongGongActivity a = open("13800000001");
        assertEquals("您一共有3条出工的信息", text(a, R.id.tv_yonggongshu));
        assertEquals("全部(3) | 待开工(1) | 出工中(1) | 已完工(1)", text(a, R.id.tv_quanbu, R.id.tv_zhaogongzhong, R.id.tv_kaigongzhong, R.id.tv_yiwangong));
        // Tab ids and labels do not match by name: tv_zhaogongzhong shows 待开工 (position 1) and
        // tv_kaigongzhong shows 出工中 (position 2).
        assertEquals("301 302 303", orderIds(page(a, R.id.tv_quanbu, 0)));
        assertEquals("301", orderIds(page(a, R.id.tv_zhaogongzhong, 1)));
        assertEquals("302", orderIds(page(a, R.id.tv_kaigongzhong, 2)));
        View done = page(a, R.id.tv_yiwangong, 3);
        assertEquals("303", orderIds(done));
        assertEquals(View.GONE, done.findViewById(R.id.layout_null).getVisibility());

        View header = a.findViewById(R.id.header);
        int toolbar = a.findViewById(R.id.toolbar).getHeight();
        // The first call passes firstScroll=true. Scrolling from 40 to 70 then lifts the header by
        // the 30 px scrolled, giving -30.
        a.onScrollChanged(40, true, true);
        a.onScrollChanged(70, false, true);
        assertEquals(-30f, header.getTranslationY(), 0);
        // A long scroll stops at the toolbar's height instead of moving the header further.
        a.onScrollChanged(400, false, true);
        assertEquals(-toolbar, header.getTranslationY(), 0);
        // Releasing the touch brings the header back to 0, and the test gives this up to 500 ms of
        // looper time.
        a.onUpOrCancelMotionEvent(ScrollState.UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0f, header.getTranslationY(), 0);
    }

    @Test
    public void emptyPagesShowTheirEmptyView() throws Exception {
        WoDeYongGongActivity none = open("13800000002");
        assertEquals("您现在还没有出工的信息", text(none, R.id.tv_yonggongshu));
        assertEquals(View.VISIBLE, page(none, R.id.tv_quanbu, 0).findViewById(R.id.layout_null).getVisibility());

        get("/api/orderList_foreman/update?id=301&state=50");
        WoDeYongGongActivity a = open("13800000001");
        assertEquals("全部(3) | 待开工(0)", text(a, R.id.tv_quanbu, R.id.tv_zhaogongzhong));
        View waiting = page(a, R.id.tv_zhaogongzhong, 1);
        assertEquals("", orderIds(waiting));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.layout_null).getVisibility());
    }

    @Test
    public void orderDetailsShowBothKindsAndWorkersOnlyOnceStarted() throws Exception {
        WoDeYongGongActivity a = open("13800000001");
        ListView list = page(a, R.id.tv_quanbu, 0).findViewById(R.id.scroll);
        // Item 1 is order 301, priced by area: 80平米 for 6000元 over 10天. It is not started yet, so
        // its workers entry is GONE.
        list.performItemClick(null, 1, 1);
        DingDanActivity area = (DingDanActivity) startNext(a);
        assertEquals("订单号：301 | 木工 | 是 | 施工面积： | 80平米 | 总工资： | 6000元 | 10天", text(area, R.id.tv_id, R.id.tv_forman,
                R.id.tv_tools, R.id.tv_man_num_info, R.id.tv_man_num, R.id.tv_day_gz_info, R.id.tv_day_gz, R.id.tv_tianshu));
        assertEquals(View.GONE, area.findViewById(R.id.tv_gongren).getVisibility());

        // Item 2 is order 302, priced per worker per day. It has started, so tapping tv_gongren
        // opens the attendance screen.
        list.performItemClick(null, 2, 2);
        DingDanActivity wage = (DingDanActivity) startNext(a);
        assertEquals("订单号：302 | 瓦工 | 否 | 工人人数： | 3人 | 单人天工资： | 280元 | 施工说明：厨房卫生间水电改造", text(wage, R.id.tv_id,
                R.id.tv_forman, R.id.tv_tools, R.id.tv_man_num_info, R.id.tv_man_num, R.id.tv_day_gz_info, R.id.tv_day_gz, R.id.tv_remark));
        wage.findViewById(R.id.tv_gongren).performClick();
        assertEquals(GongRenActivity.class.getName(), shadowOf(wage).getNextStartedActivity().getComponent().getClassName());
    }
}
