/*
 * Drives the employer's find-workers screen for order 305. Each test logs in as the employer and
 * builds the screen's Order from the server's JSON. With the "first" extra, creating the activity
 * leads the server to notify workers, so open waits for the server's notified count before
 * starting the activity. The tests then confirm a worker and end the search, or cancel it. They
 * check the order's new state on the server and which tab the next screen opens.
 */
package com.dalsarel.huangdachui2.orders;

import com.dalsarel.huangdachui2.ServerTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.activity.ZhaoRenActivity;
import com.dalsarel.huangdachui2.entity.Order;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The employer's find-workers screen for one order. */
public class ZhaoRenTest extends ServerTestBase {

    private JsonObject order(String id) throws Exception {
        // An empty workerid returns the order without a worker, and only its "vo" object is kept.
        return get("/api/orderList_worker/findOne_work?id=" + id + "&workerid=").getAsJsonObject("vo");
    }

    /** Opens the screen for an order; with "first", once the server has notified the workers. */
    private ZhaoRenActivity open(String id, boolean first) throws Exception {
        logIn("13900000001", "123456");
        Intent intent = new Intent().putExtra("order", new Gson().fromJson(order(id), Order.class));
        if (first) intent.putExtra("first", true);
        // Only create runs first. Start and resume wait until the server reports a notified
        // worker, so the screen's counts read after notification.
        ActivityController<ZhaoRenActivity> controller = build(ZhaoRenActivity.class, intent).create();
        if (first) waitFor(() -> get("/api/orderList_send/send_show_user?id=" + id).get("tz_num").getAsInt() > 0);
        ZhaoRenActivity a = controller.start().postCreate(null).resume().visible().get();
        waitFor(() -> counts(a).startsWith("已通知"));
        return a;
    }

    private static String counts(Activity a) {
        // Removes all whitespace from the reply and confirmed counts, so spacing in those views
        // does not affect the comparison.
        return text(a, R.id.tv_yitongzhi) + " " + text(a, R.id.tv_yiyingda).replaceAll("\\s+", "") + " " + text(a, R.id.tv_yiqueding).replaceAll("\\s+", "");
    }

    private static void confirmAlert(String toast) throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast(toast);
    }

    @Test
    public void notifiesWorkersConfirmsOneAndEndsTheSearch() throws Exception {
        ZhaoRenActivity a = open("305", true);
        assertEquals("已通知1位工人 需要人数1人 已确定人数0人", counts(a));
        ListView list = a.findViewById(R.id.listview);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("王大力", ((TextView) list.getChildAt(0).findViewById(R.id.tv_xingming)).getText());

        // Accepting a worker opens a plain Dialog, not an AlertDialog, which is why ShadowDialog
        // finds it. b_queding confirms.
        list.getChildAt(0).findViewById(R.id.tv_jiehuo).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.b_queding).performClick();
        waitFor(() -> counts(a).endsWith("已确定人数1人"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After the confirmation is reloaded, the worker's accept button is disabled.
        assertFalse(list.getChildAt(0).findViewById(R.id.tv_jiehuo).isEnabled());

        a.findViewById(R.id.b_jieshu).performClick();
        confirmAlert("结束找人成功，订单已开工！");
        assertTrue(a.isFinishing());
        // Ending the search finishes this screen and opens the tabs on index 1, which MainTabsTest
        // maps to WoDeYongGongActivity.
        assertEquals(1, ((TabActivity) startNext(a)).getTabHost().getCurrentTab());
        JsonObject started = get("/api/orderList_worker/findOne_work?id=305&workerid=2");
        // After the search ends, the order is in state 30 and the confirmed worker has three day
        // entries in list_detail.
        assertEquals("30 3", started.getAsJsonObject("vo").get("state").getAsString() + " "
                + started.getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("list_detail").size());
    }

    @Test
    public void withoutFirstNobodyIsNotifiedAndCancellingCancelsTheOrder() throws Exception {
        ZhaoRenActivity a = open("305", false);
        assertEquals("已通知0位工人 需要人数1人 已确定人数0人", counts(a));
        a.findViewById(R.id.b_quxiao).performClick();
        confirmAlert("取消找人成功！");
        // Cancelling puts order 305 in state 50.
        assertEquals("50", order("305").get("state").getAsString());
        assertEquals(1, ((TabActivity) startNext(a)).getTabHost().getCurrentTab());
    }
}
