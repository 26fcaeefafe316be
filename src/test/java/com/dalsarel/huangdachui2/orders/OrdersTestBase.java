package com.dalsarel.huangdachui2.orders;

import android.app.Activity;
import android.content.Intent;

import com.dalsarel.huangdachui2.ServerTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Helpers for the order screens' tests. */
abstract class OrdersTestBase extends ServerTestBase {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * Starts an activity laid out before its onResume requests run: on a phone the first layout
     * always comes before any answer, while Robolectric idles between resume() and visible().
     */
    protected <T extends Activity> T startLaidOut(Class<T> type, Intent intent) {
        return build(type, intent).create().start().postCreate(null).visible().resume().get();
    }

    /** An activity for the test to step through its lifecycle; destroyed when the test ends. */
    protected <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        controllers.add(c);
        return c;
    }

    @After
    public void destroyBuilt() {
        for (ActivityController<?> c : controllers) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** A GET on the server stand-in, as the app's other side (employer, foreman) would send it. */
    protected JsonObject get(String pathAndQuery) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(baseUrl + pathAndQuery).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
