package com.dalsarel.huangdachui2.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalsarel.huangdachui2.ServerTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

/** Typing and tapping as a user would on the login and registration screens. */
abstract class UiTestBase extends ServerTestBase {

    /** Waits until the activity has started another one, checks its class and returns the intent. */
    static Intent started(Activity from, Class<?> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    static void clickExpectingToast(Activity activity, int id, String toast) throws Exception {
        ShadowToast.reset();
        click(activity, id);
        waitForToast(toast);
    }

    static JsonObject storedUser() {
        return JsonParser.parseString(context().getSharedPreferences("user", Context.MODE_PRIVATE)
                .getString("user", "{}")).getAsJsonObject();
    }
}
