package com.dalsarel.huangdachui2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Starts the server stand-in on the app's base-URL setting for each test and waits for the app's answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected StubServer server;
    protected String baseUrl;
    private HttpServer fixedServer;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** ButterKnife ignores taps after one whose re-enabling post was dropped when an earlier test's looper was reset. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Before
    public void startServer() {
        baseUrl = context().getString(R.string.base_url);
        server = StubServer.start(Uri.parse(baseUrl).getPort(), new File("stubs/server/data"));
    }

    @After
    public void stopServer() throws Exception {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        server.stop();
        if (fixedServer != null) fixedServer.stop(0);
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Puts in the stand-in's place a server that answers every request with this status and body. */
    protected void serverAnswers(int status, String body) throws Exception {
        server.stop();
        if (fixedServer != null) fixedServer.stop(0);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        fixedServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Uri.parse(baseUrl).getPort()), 0);
        fixedServer.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        fixedServer.start();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** A tap; ButterKnife then ignores taps until the main looper has run once. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** An activity for the test to step through its lifecycle; destroyed when the test ends. */
    protected <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent == null ? null : intent.setClass(context(), type));
        controllers.add(controller);
        return controller;
    }

    /**
     * Starts an activity as a phone does: its window is laid out before any answer to the requests of its onResume
     * is handled (Robolectric's setup() would idle the looper between resume() and visible()).
     */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return build(type, intent).create().start().postCreate(null).visible().resume().get();
    }

    /** Starts the activity that the given one started last. */
    protected Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (the app's HTTP answers arrive on it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A GET on the server stand-in, as the app or its other side (employer, foreman) would send it. */
    protected JsonObject get(String pathAndQuery) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(baseUrl + pathAndQuery).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Logs in on the server and stores the user as the login screen does. */
    protected JsonObject logIn(String phone, String password) throws Exception {
        JsonObject user = get("/api/user_login/login?phone=" + phone + "&password=" + password).getAsJsonObject("vo");
        context().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("user", user.toString()).commit();
        return user;
    }
}
