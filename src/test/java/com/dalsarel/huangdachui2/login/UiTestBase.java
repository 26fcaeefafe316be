package com.dalsarel.huangdachui2.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalsarel.huangdachui2.ServerTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import okio.Buffer;
import retrofit2.Call;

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

    /** The values go in the request's body, not in its address, which servers and proxies log. */
    static void keptOutOfTheAddress(Call<?> call, String... values) throws Exception {
        Buffer buffer = new Buffer();
        call.request().body().writeTo(buffer);
        String body = URLDecoder.decode(buffer.readUtf8(), "UTF-8");
        for (String value : values) {
            assertFalse(call.request().url().toString().contains(value));
            assertTrue(body.contains(value));
        }
    }

    static JsonObject storedUser() {
        return JsonParser.parseString(context().getSharedPreferences("user", Context.MODE_PRIVATE)
                .getString("user", "{}")).getAsJsonObject();
    }
}
