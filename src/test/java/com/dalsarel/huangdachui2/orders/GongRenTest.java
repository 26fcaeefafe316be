/*
 * Walks an order's attendance screen the way a user reaches it: log in, open the orders list, tap
 * an order, open its details, then open the attendance screen from there. The helpers turn the
 * screen into plain strings so that each assertion compares one line of text. arc reads the text
 * the progress bar draws, days joins every day row of the single worker, and shown marks which
 * actions are visible. Expected dates come from LocalDate.now(), so they only match when the
 * server lays out the order's days around the current date. confirm presses a dialog's positive
 * button, then polls until the reloaded rows match.
 */
package com.dalsarel.huangdachui2.orders;

import com.dalsarel.huangdachui2.ServerTestBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.activity.GongRenActivity;
import com.dalsarel.huangdachui2.activity.WoDeYongGongActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** An order's attendance, reached from its details. */
public class GongRenTest extends ServerTestBase {

    /**
     * row is a position in the orders list, which holds four entries for three orders because
     * position 0 is not an order. Row 2 is order 302 and row 3 is order 303.
     */
    private GongRenActivity open(int row) throws Exception {
        logIn("13800000001", "123456");
        WoDeYongGongActivity orders = start(WoDeYongGongActivity.class, null);
        ListView list = orders.findViewById(R.id.scroll);
        waitFor(() -> list.getCount() == 4);
        list.performItemClick(null, row, row);
        Activity details = startNext(orders);
        details.findViewById(R.id.tv_gongren).performClick();
        GongRenActivity a = (GongRenActivity) startNext(details);
        waitFor(() -> ((ListView) a.findViewById(R.id.listview)).getCount() == 1);
        // Lets posted main-looper work run for 100 ms of simulated time before the caller reads
        // any rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return a;
    }

    /**
     * Draws the bar onto a 200×200 offscreen canvas. The shadow canvas records each text draw, and
     * index 0 is the first text drawn, for example "60%".
     */
    private static String arc(Activity a) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        a.findViewById(R.id.health_bar).draw(canvas);
        return shadowOf(canvas).getDrawnTextEvent(0).text;
    }

    /** The row of the order's (only) worker. */
    private static View worker(Activity a) {
        return ((ViewGroup) a.findViewById(R.id.listview)).getChildAt(0);
    }

    /** The text of each day's row (date and what it shows) of the worker. */
    private static String days(Activity a) {
        // Each row gives "date, check-in text, check-in buttons, check-out text, check-out
        // buttons, payment;", and hidden parts add nothing. Example: "MM-dd [取消 确认] [取消 确认] 待付款;".
        ViewGroup days = worker(a).findViewById(R.id.gongren_listview);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < days.getChildCount(); i++) {
            View row = days.getChildAt(i);
            out.append(text(row, R.id.tv_date)).append(' ').append(shown(row, R.id.tv_shangban)).append(shown(row, R.id.layout_shangban))
                    .append(shown(row, R.id.tv_xiaban)).append(shown(row, R.id.layout_xiaban)).append(text(row, R.id.tv_daifukuan)).append(';');
        }
        return out.toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String shown(View row, int id) {
        View v = row.findViewById(id);
        // Returns empty text for a view that is not VISIBLE and a TextView's text plus a space.
        // For any other view it returns the fixed "[取消 确认] " marker, which only records that the
        // button pair is visible; the buttons themselves are not read.
        return v.getVisibility() != View.VISIBLE ? "" : v instanceof TextView ? ((TextView) v).getText() + " " : "[取消 确认] ";
    }

    private static View today(Activity a) {
        // Child 2 is today because order 302's rows start two days back: date(-2), date(-1), then
        // today.
        return ((ViewGroup) worker(a).findViewById(R.id.gongren_listview)).getChildAt(2);
    }

    private static String date(int fromToday) {
        // Zero-padded month and day, the form the date column shows.
        return LocalDate.now().plusDays(fromToday).format(DateTimeFormatter.ofPattern("MM-dd"));
    }

    /** Order 302's days: two paid, today, two to come. */
    private static String order302(String today) {
        // Five rows in order. Only today's slots and payment change from test to test, and they
        // are passed in as today.
        return date(-2) + " 已付款;" + date(-1) + " 已付款;" + date(0) + " " + today + ";" + date(1) + " 未开工;" + date(2) + " 未开工;";
    }

    /** Confirms the dialog, then waits for the toast and for the reloaded days. */
    private void confirm(Activity a, String message, String toast, String today) throws Exception {
        // Takes the most recently shown alert, so this must run straight after the click that
        // opened it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast(toast);
        waitFor(() -> {
            // Advances the main looper on every poll so that results posted to it are applied
            // before the rows are compared again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return days(a).equals(order302(today));
        });
    }

    @Test
    public void confirmsAndCancelsTodayAndCallsTheWorker() throws Exception {
        GongRenActivity a = open(2);
        // The expected values fit order 302's five days. Today is day 3, and 3 of 5 is 60%. Two
        // paid days at the 280元 daily wage shown in the order's details make 560元.
        assertEquals("60% 工期：第3天 560元", arc(a) + " " + ((TextView) a.findViewById(R.id.tv_gongqi)).getText() + " "
                + ((TextView) a.findViewById(R.id.tv_yifukuan)).getText());
        // Before any action, both the check-in and the check-out slot show the cancel/confirm
        // pair.
        assertEquals(order302("[取消 确认] [取消 确认] 待付款"), days(a));
        // tv_shangban2 confirms check-in. After that the check-in slot shows its text, its button
        // pair hides, and check-out still offers both buttons.
        today(a).findViewById(R.id.tv_shangban2).performClick();
        confirm(a, "您确定已上班吗？", "确认上班成功！", "已确认 [取消 确认] 待付款");
        today(a).findViewById(R.id.tv_xiaban1).performClick();
        confirm(a, "您确定取消下班吗？", "取消下班成功！", "已确认 已取消 待付款");

        // Registers a handler for this exact ACTION_DIAL tel: intent, so the dial intent resolves
        // to an activity in the test environment.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13800000001")), dialer);
        worker(a).findViewById(R.id.b_call).performClick();
        // getNextStartedActivity also removes the intent from the shadow's queue, unlike
        // peekNextStartedActivity.
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13800000001", call.getAction() + " " + call.getData());
    }

    @Test
    public void finishedOrderShowsFullArcAndPaidDays() throws Exception {
        // Row 3 is the finished order 303. It has four days, from twelve to nine days ago, and
        // every one of them is paid.
        GongRenActivity a = open(3);
        assertEquals("100% 1200元", arc(a) + " " + ((TextView) a.findViewById(R.id.tv_yifukuan)).getText());
        assertEquals(date(-12) + " 已付款;" + date(-11) + " 已付款;" + date(-10) + " 已付款;" + date(-9) + " 已付款;", days(a));
    }
}
