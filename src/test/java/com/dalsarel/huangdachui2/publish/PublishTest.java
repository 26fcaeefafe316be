/*
 * Exercises a worker publishing availability from the first tab. The tab shows either the current
 * posting with 取消发布 or the button to publish. Areas are chosen through a city list and then an
 * area list. Publishing leads to a fee screen, where the fee is paid from balance or a package is
 * bought. Employers' offers listed on the tab can be accepted. Account 13800000001 starts posted
 * (posting 202) with 3000元 balance, and 13800000002 starts unposted with 0元 and areas already set.
 * feeScreen chains cancel, publish and shown for the fee tests.
 */
package com.dalsarel.huangdachui2.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.ServerTestBase;
import com.dalsarel.huangdachui2.activity.FaBuYongGongActivity;
import com.dalsarel.huangdachui2.activity.OrderDetailActivity;
import com.dalsarel.huangdachui2.activity.SZCSActivity;
import com.dalsarel.huangdachui2.activity.ShengActivity;
import com.dalsarel.huangdachui2.activity.TaoCanActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Publishing availability, employers' offers, the publishing fee and packages. */
public class PublishTest extends ServerTestBase {

    /**
     * Removes all whitespace, which is why a date and time are compared with nothing between them,
     * as in "…08:30:00".
     */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().replaceAll("\\s", "");
    }

    /**
     * Dialog texts keep their whitespace.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The first tab once its posting state has arrived. */
    private FaBuYongGongActivity tab() throws Exception {
        FaBuYongGongActivity tab = start(FaBuYongGongActivity.class, null);
        // Waits until the most recent dialog has closed, which tab() takes to mean the posting
        // state has arrived.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return tab;
    }

    private void cancel(FaBuYongGongActivity tab) throws Exception {
        click(tab, R.id.b_fabu);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Cancelling is done once the button offers 发布出工 again.
        waitFor(() -> "发布出工".equals(text(tab, R.id.b_fabu)));
    }

    private Activity publish(FaBuYongGongActivity tab) throws Exception {
        click(tab, R.id.b_fabu);
        // Publishing starts the next screen only after the server replies, so this waits for it.
        waitFor(() -> shadowOf(tab).peekNextStartedActivity() != null);
        return startNext(tab);
    }

    /** Worker 13800000001 cancels posting 202, publishes again and gets the fee screen once balance and due are shown. */
    private OrderDetailActivity feeScreen() throws Exception {
        logIn("13800000001", "123456");
        FaBuYongGongActivity tab = tab();
        cancel(tab);
        // Waits for the chosen areas to show, because publishing with no area only raises a toast.
        waitFor(() -> !text(tab, R.id.tv_quyu).isEmpty());
        return shown((OrderDetailActivity) publish(tab));
    }

    /**
     * Works for both payment screens and returns once the amount due has been filled in.
     */
    private static <T extends Activity> T shown(T pay) throws Exception {
        waitFor(() -> !text(pay, R.id.tv_haixuzhifu).isEmpty());
        return pay;
    }

    @Test
    public void publishesChosenAreasAndCancels() throws Exception {
        logIn("13800000001", "123456");
        FaBuYongGongActivity tab = tab();
        waitFor(() -> !text(tab, R.id.tv_quyu1).isEmpty());
        assertEquals("202", text(tab, R.id.tv_dingdanhao));
        assertEquals(LocalDate.now().minusDays(1) + "08:30:00", text(tab, R.id.tv_fabushijian));
        assertEquals("姑苏区,吴中区", text(tab, R.id.tv_quyu1));
        assertEquals("取消发布", text(tab, R.id.b_fabu));

        cancel(tab);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_quyu).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.layout_yifabu).getVisibility());
        click(tab, R.id.layout_quyu);
        SZCSActivity cities = (SZCSActivity) startNext(tab);
        assertEquals("选择服务区域", text(cities, R.id.tv_title));
        ListView cityList = cities.findViewById(R.id.listview);
        waitFor(() -> cityList.getCount() == 2);
        // City row 1, then area rows 2 and 3. The tags list the chosen areas in tap order, so tag
        // 1 is the second one chosen, 惠山区.
        cityList.performItemClick(null, 1, 1);
        ShengActivity areas = (ShengActivity) startNext(cities);
        ListView areaList = areas.findViewById(R.id.listview);
        waitFor(() -> areaList.getCount() == 4);
        areaList.performItemClick(null, 2, 2);
        areaList.performItemClick(null, 3, 3);
        ViewGroup tags = areas.findViewById(R.id.id_flowlayout);
        assertEquals("惠山区", ((TextView) tags.getChildAt(1)).getText().toString());
        click(areas, R.id.tv_queding);
        waitFor(areas::isFinishing);
        assertEquals("新吴区,惠山区", text(tab, R.id.tv_quyu));

        OrderDetailActivity pay = shown((OrderDetailActivity) publish(tab));
        assertTrue(text(pay, R.id.tv_order_id).matches("订单号：\\d+"));
        assertEquals("本次服务费为：1元", text(pay, R.id.tv_fuwufei));
    }

    @Test
    public void publishingWithoutAreaAsksForOne() throws Exception {
        JsonObject user = logIn("13800000002", "123456");
        // Blanks the stored user's area. commit writes synchronously, so the tab reads the empty
        // area when it opens.
        user.addProperty("now_area", "");
        context().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("user", user.toString()).commit();
        FaBuYongGongActivity tab = tab();
        click(tab, R.id.b_fabu);
        assertEquals("请您选择服务区域！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tab).getNextStartedActivity());
        assertEquals("发布出工", text(tab, R.id.b_fabu));
    }

    @Test
    public void acceptsAnEmployersOffer() throws Exception {
        logIn("13800000001", "123456");
        FaBuYongGongActivity tab = tab();
        ListView offers = tab.findViewById(R.id.listview);
        waitFor(() -> offers.getCount() == 2);
        // Makes the list build its row views so that getChildAt returns them.
        shadowOf(offers).populateItems();
        // The first offer is already taken and its accept button is disabled. Accepting the second
        // one disables it too after the tab reloads.
        assertFalse(offers.getChildAt(0).findViewById(R.id.tv_jiehuo).isEnabled());
        assertEquals("累计已招工800单", ((TextView) offers.getChildAt(1).findViewById(R.id.tv_shuliang)).getText().toString());
        offers.getChildAt(1).findViewById(R.id.tv_xiangqing).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        assertEquals("张建国", text(details, R.id.tv_xingming));
        assertEquals("累计已招工800单", text(details, R.id.tv_shuliang));
        details.findViewById(R.id.b_queding).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("订单号：404", text(confirm, R.id.tv_dingdanhao));
        assertEquals("王大力", text(confirm, R.id.tv_xingming1));
        confirm.findViewById(R.id.b_queding).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        ListView after = tab().findViewById(R.id.listview);
        waitFor(() -> after.getCount() == 2);
        shadowOf(after).populateItems();
        assertFalse(after.getChildAt(1).findViewById(R.id.tv_jiehuo).isEnabled());
    }

    @Test
    public void errorStatusesLeaveTheScreenUsable() throws Exception {
        logIn("13800000001", "123456");
        // Every request is answered with status 500. The tab must stay open and must not show a
        // posting.
        serverAnswers(500, "{\"info\":\"error\"}");
        FaBuYongGongActivity tab = tab();
        assertFalse(tab.isFinishing());
        assertEquals(View.GONE, tab.findViewById(R.id.layout_yifabu).getVisibility());
    }

    @Test
    public void paysPublishingFeeFromBalance() throws Exception {
        OrderDetailActivity pay = feeScreen();
        // substring(4) drops the four characters "订单号：" and keeps the number.
        String number = text(pay, R.id.tv_order_id).substring(4);
        assertTrue(text(pay, R.id.tv_yu_e).endsWith("余额：3000元"));
        // A 3000元 balance covers the 1元 fee, so nothing more is due.
        assertEquals("还需支付：0元", text(pay, R.id.tv_haixuzhifu));
        click(pay, R.id.b_zhifu);
        waitForToast("支付成功，您处在找工作中！");
        assertTrue(pay.isFinishing());
        FaBuYongGongActivity tab = tab();
        assertEquals(number, text(tab, R.id.tv_dingdanhao));
    }

    @Test
    public void balanceShortOfFeeOrPackageStaysUnpaid() throws Exception {
        logIn("13800000002", "123456");
        FaBuYongGongActivity tab = tab();
        waitFor(() -> "梁溪区,滨湖区".equals(text(tab, R.id.tv_quyu)));
        OrderDetailActivity pay = shown((OrderDetailActivity) publish(tab));
        // A 0元 balance leaves the whole 1元 fee due, so paying fails and the screen stays open.
        assertTrue(text(pay, R.id.tv_yu_e).endsWith("余额：0元"));
        assertEquals("还需支付：1元", text(pay, R.id.tv_haixuzhifu));
        click(pay, R.id.b_zhifu);
        waitForToast("支付失败，请重试！");
        assertFalse(pay.isFinishing());

        click(pay, R.id.layout_xuangou);
        TaoCanActivity taoCan = shown((TaoCanActivity) startNext(pay));
        // Due amounts for the packages: the default monthly one 200元, half a year 1000元, a year
        // 1800元. With no balance, each amount due equals the package price.
        assertEquals("还需支付：200元", text(taoCan, R.id.tv_haixuzhifu));
        click(taoCan, R.id.layout_bannian);
        assertEquals("还需支付：1000元", text(taoCan, R.id.tv_haixuzhifu));
        click(taoCan, R.id.layout_yinian);
        assertEquals("还需支付：1800元", text(taoCan, R.id.tv_haixuzhifu));
        // Clears the earlier toast with the same failure text, so waitForToast can only pass on
        // the new one.
        ShadowToast.reset();
        click(taoCan, R.id.b_zhifu);
        waitForToast("支付失败，请重试！");
        assertFalse(taoCan.isFinishing());
        // The posting was never paid, so the tab still offers to publish.
        assertEquals("发布出工", text(tab(), R.id.b_fabu));
    }

    @Test
    public void buysPackageThenPublishesWithoutFee() throws Exception {
        OrderDetailActivity pay = feeScreen();
        click(pay, R.id.layout_xuangou);
        TaoCanActivity taoCan = shown((TaoCanActivity) startNext(pay));
        assertTrue(taoCan.findViewById(R.id.iv_baoyue).isSelected());
        click(taoCan, R.id.layout_yinian);
        assertTrue(taoCan.findViewById(R.id.iv_yinian).isSelected());
        click(taoCan, R.id.b_zhifu);
        waitForToast("支付成功，您处在找工作中！");
        assertTrue(taoCan.isFinishing());
        assertTrue(pay.isFinishing());
        TaoCanActivity again = start(TaoCanActivity.class, null);
        // A yearly package bought from 3000元 leaves 3000 − 1800 = 1200元.
        waitFor(() -> text(again, R.id.tv_yu_e).endsWith("余额：1200元"));

        FaBuYongGongActivity tab = tab();
        cancel(tab);
        // With a package held, publishing succeeds directly: a toast appears and no fee screen
        // opens.
        click(tab, R.id.b_fabu);
        waitForToast("发布用工成功");
        waitFor(() -> "取消发布".equals(text(tab, R.id.b_fabu)));
        assertNull(shadowOf(tab).getNextStartedActivity());
    }
}
