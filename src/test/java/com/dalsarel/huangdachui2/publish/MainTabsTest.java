/*
 * Checks the main tab host, which has four tabs. Each has a label, an icon and the activity its
 * content intent starts. The file also checks the two-press back exit on a tab screen and the
 * promotions row opening a web page served by the test server. Tab specs are looked up by tag, and
 * each tag equals the tab's label string.
 */
package com.dalsarel.huangdachui2.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.ServerTestBase;
import com.dalsarel.huangdachui2.activity.FaBuYongGongActivity;
import com.dalsarel.huangdachui2.activity.GeRenZhongXinActivity;
import com.dalsarel.huangdachui2.activity.MainActivity;
import com.dalsarel.huangdachui2.activity.WebActivity;
import com.dalsarel.huangdachui2.activity.WoDeYongGongActivity;
import com.dalsarel.huangdachui2.activity.YouHuiHuoDongActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The main tabs, leaving a tab, and the promotions. */
public class MainTabsTest extends ServerTestBase {

    @Test
    public void mainSetsUpFourTabsEachWithItsScreen() throws Exception {
        logIn("13800000001", "123456");
        TabHost tabHost = start(MainActivity.class, null).getTabHost();
        // Parallel arrays indexed by tab: label, icon resource and screen class for tabs 0 to 3.
        int[] labels = {R.string.main_1, R.string.main_2, R.string.main_3, R.string.main_4};
        int[] icons = {R.drawable.icon_main_1, R.drawable.icon_main_2, R.drawable.icon_main_3, R.drawable.icon_main_4};
        Class<?>[] screens = {FaBuYongGongActivity.class, WoDeYongGongActivity.class, YouHuiHuoDongActivity.class,
                GeRenZhongXinActivity.class};
        for (int i = 0; i < 4; i++) {
            TabHost.TabSpec spec = shadowOf(tabHost).getSpecByTag(context().getString(labels[i]));
            View tab = shadowOf(spec).getIndicatorAsView();
            assertEquals(context().getString(labels[i]), ((TextView) tab.findViewById(R.id.tv_tab)).getText().toString());
            // getCreatedFromResId compares the resource the icon drawable was loaded from.
            assertEquals(icons[i], shadowOf(((ImageView) tab.findViewById(R.id.iv_tab)).getDrawable()).getCreatedFromResId());
            @SuppressWarnings("unchecked")
            Class<Activity> screen = (Class<Activity>) screens[i];
            assertEquals(screen.getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
            // Also starts each tab's content intent, to check that the screen opens without
            // finishing at once.
            assertFalse(start(screen, shadowOf(spec).getContentAsIntent()).isFinishing());
        }
    }

    @Test
    public void secondBackWithinTwoSecondsLeavesTab() {
        YouHuiHuoDongActivity tab = start(YouHuiHuoDongActivity.class, null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only warns with a toast that names the app.
        assertTrue(tab.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出" + context().getString(R.string.app_name) + "！", ShadowToast.getTextOfLatestToast());
        assertFalse(tab.isFinishing());
        // A second press straight after the first finishes the tab.
        tab.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(tab.isFinishing());
    }

    @Test
    public void promotionsRowOpensServerPage() {
        YouHuiHuoDongActivity tab = start(YouHuiHuoDongActivity.class, null);
        assertEquals("优惠活动", ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());
        tab.findViewById(R.id.layout_huodong).performClick();
        WebActivity web = (WebActivity) startNext(tab);
        // The web page loads from the test server's baseUrl plus /api/huodong.
        assertEquals(baseUrl + "/api/huodong", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
