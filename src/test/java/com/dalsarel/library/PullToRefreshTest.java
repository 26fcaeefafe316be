/*
 * The server is stopped between the opening refresh and the pull, so the first refresh must
 * succeed and the second must fail, while the three rows from the first stay in the list.
 */
package com.dalsarel.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.ServerTestBase;
import com.dalsarel.huangdachui2.activity.ShouZhiActivity;
import com.dalsarel.library.widget.PullToRefreshLayout;

import org.junit.Test;

import java.time.Duration;

/** The account list refreshes on opening and on a pull down; the head tells how the refresh ended. */
public class PullToRefreshTest extends ServerTestBase {

    private static void touch(PullToRefreshLayout view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    @Test
    public void refreshEndsWithSuccessThenFailure() throws Exception {
        logIn("13800000001", "123456");
        ShouZhiActivity activity = start(ShouZhiActivity.class, null);
        TextView state = activity.findViewById(R.id.state_tv);
        ListView list = activity.findViewById(R.id.content_view);
        waitFor(() -> "刷新成功".equals(state.getText().toString()));
        assertEquals(3, list.getCount());
        // The head keeps the success text for a while; idling one second of main-looper time lets
        // it return to the resting text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("下拉刷新", state.getText().toString());

        // With the server stopped, the refresh that the pull below starts cannot get an answer.
        server.stop();
        PullToRefreshLayout refresh = activity.findViewById(R.id.refresh_view);
        touch(refresh, MotionEvent.ACTION_DOWN, 0);
        // A drag of 400 pixels from the down point is already past the release point, so the head
        // asks for release before the finger lifts.
        touch(refresh, MotionEvent.ACTION_MOVE, 400);
        assertEquals("释放立即刷新", state.getText().toString());
        touch(refresh, MotionEvent.ACTION_UP, 400);
        assertEquals("正在刷新", state.getText().toString());
        waitFor(() -> "刷新失败".equals(state.getText().toString()));
        assertEquals(3, list.getCount());
    }
}
