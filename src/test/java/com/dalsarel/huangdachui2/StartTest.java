/*
 * Both tests use one helper and differ only in whether a user is stored in shared preferences
 * beforehand.
 */
package com.dalsarel.huangdachui2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalsarel.huangdachui2.activity.DengLuActivity;
import com.dalsarel.huangdachui2.activity.MainActivity;
import com.dalsarel.huangdachui2.activity.QiDongActivity;

import org.junit.Test;

import java.time.Duration;

/** The launcher opens the login screen, or the main tabs when a user is stored. */
public class StartTest extends ServerTestBase {

    private String openedAfterSplash() {
        QiDongActivity splash = start(QiDongActivity.class, null);
        // Lets the splash's delayed navigation run in virtual time before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensLoginWithoutStoredUser() {
        assertEquals(DengLuActivity.class.getName(), openedAfterSplash());
    }

    @Test
    public void opensMainTabsWithStoredUser() throws Exception {
        // Requires the stub server's data to accept this phone number and password.
        logIn("13800000001", "123456");
        assertEquals(MainActivity.class.getName(), openedAfterSplash());
    }
}
