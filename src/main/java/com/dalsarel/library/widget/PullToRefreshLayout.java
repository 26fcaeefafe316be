/*
 * Moves three stacked children by one offset, pullDownY minus pullUpY, which onLayout applies.
 * dispatchTouchEvent turns vertical drags into that offset and a state, and on release the state
 * decides whether the listener is called. The back runnable then eases the offset to a resting
 * position. Callers end a refresh or a load with refreshFinish or loadmoreFinish, which show the
 * result for 800 ms before sliding back.
 */
package com.dalsarel.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsarel.huangdachui2.R;

/**
 * 下拉刷新、上拉加载布局。子控件依次为 head_view、content_view、loadmore_view；
 * 只有 content_view 是 PullableListView 且 setLoadMore(true) 并已滚到底部时才能上拉加载。
 */
public class PullToRefreshLayout extends RelativeLayout {
    public static final int SUCCEED = 0;
    private static final int INIT = 0, RELEASE_TO_REFRESH = 1, REFRESHING = 2, RELEASE_TO_LOAD = 3, LOADING = 4, DONE = 5;

    private int state = INIT;
    private OnRefreshListener listener;
    private View headView, contentView, loadmoreView, refreshingIcon, loadingIcon;
    private TextView stateTv, loadstateTv;
    /**
     * Dragging changes only one of pullDownY and pullUpY, because each branch starts only while
     * the other is 0.
     */
    private float pullDownY, pullUpY, lastY;
    /**
     * Read from the children's measured heights in each layout, and 0 before the first layout.
     */
    private int headHeight, loadHeight;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    // 松手后（或结束后）滑回停留位置
    private final Runnable back = new Runnable() {
        @Override
        public void run() {
            // Refreshing rests with the header fully shown, DONE keeps at most the header height,
            // and every other state returns to 0.
            float top = state == REFRESHING ? headHeight : state == DONE ? Math.min(pullDownY, headHeight) : 0;
            float bottom = state == LOADING ? loadHeight : state == DONE ? Math.min(pullUpY, loadHeight) : 0;
            pullDownY = step(pullDownY, top);
            pullUpY = step(pullUpY, bottom);
            requestLayout();
            if (pullDownY != top || pullUpY != bottom) {
                postDelayed(this, 10);
            }
        }
    };

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** 直接进入刷新状态并回调 onRefresh */
    public void autoRefresh() {
        // If this runs before the first layout, headHeight is 0, and onLayout then sets pullDownY
        // to the measured header height.
        pullDownY = headHeight;
        changeState(REFRESHING);
        requestLayout();
        listener.onRefresh(this);
    }

    /** 0 成功，1 失败 */
    public void refreshFinish(int refreshResult) {
        finish(stateTv, refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
    }

    /** 0 成功，1 失败 */
    public void loadmoreFinish(int loadResult) {
        finish(loadstateTv, loadResult == SUCCEED ? "加载成功" : "加载失败");
    }

    private void finish(TextView tv, String text) {
        changeState(DONE);
        tv.setText(text);
        // After 800 ms the state returns to INIT, whose targets are 0, and hide slides the views
        // away.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                changeState(INIT);
                hide();
            }
        }, 800);
    }

    private void hide() {
        // Dropping any pending run first keeps a single animation chain going.
        removeCallbacks(back);
        back.run();
    }

    private static float step(float from, float to) {
        // Moves a third of the remaining gap and snaps once it is under 2 px; 0 toward 90 goes 30,
        // 50, 63.3, and so on, then 90.
        return Math.abs(to - from) < 2 ? to : from + (to - from) / 3;
    }

    private void changeState(int to) {
        state = to;
        switch (to) {
            case INIT:
                stateTv.setText("下拉刷新");
                loadstateTv.setText("上拉加载更多");
                break;
            case RELEASE_TO_REFRESH:
                stateTv.setText("释放立即刷新");
                break;
            case REFRESHING:
                stateTv.setText("正在刷新");
                break;
            case RELEASE_TO_LOAD:
                loadstateTv.setText("释放立即加载");
                break;
            case LOADING:
                loadstateTv.setText("正在加载");
                break;
        }
        // DONE has no case above, so finish's result text stays; each icon shows only in its busy
        // state.
        refreshingIcon.setVisibility(to == REFRESHING ? VISIBLE : GONE);
        loadingIcon.setVisibility(to == LOADING ? VISIBLE : GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order is fixed as header, content, footer, and the ids below must exist in the
        // header and footer.
        headView = getChildAt(0);
        contentView = getChildAt(1);
        loadmoreView = getChildAt(2);
        stateTv = (TextView) headView.findViewById(R.id.state_tv);
        refreshingIcon = headView.findViewById(R.id.refreshing_icon);
        loadstateTv = (TextView) loadmoreView.findViewById(R.id.loadstate_tv);
        loadingIcon = loadmoreView.findViewById(R.id.loading_icon);
        changeState(INIT);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // A new touch stops the easing, so the finger takes over the current offset.
                removeCallbacks(back);
                break;
            case MotionEvent.ACTION_MOVE:
                // Halved, so the content moves half as far as the finger.
                float dy = (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                if (state != INIT && state != RELEASE_TO_REFRESH && state != RELEASE_TO_LOAD) {
                    break;
                }
                // A pull down continues once started, or starts on a downward move while the
                // content is at its top; other views use canScrollVertically(-1).
                if (pullUpY == 0 && (pullDownY > 0 || dy > 0 && (contentView instanceof PullableListView
                        ? ((PullableListView) contentView).canPullDown() : !contentView.canScrollVertically(-1)))) {
                    pullDownY = Math.max(0, pullDownY + dy);
                    changeState(pullDownY >= headHeight ? RELEASE_TO_REFRESH : INIT);
                } else if (pullDownY == 0 && (pullUpY > 0 || dy < 0 && contentView instanceof PullableListView
                        && ((PullableListView) contentView).canPullUp())) {
                    // dy is negative when moving up, so subtracting it grows pullUpY; only a
                    // PullableListView can start an upward pull.
                    pullUpY = Math.max(0, pullUpY - dy);
                    changeState(pullUpY >= loadHeight ? RELEASE_TO_LOAD : INIT);
                } else {
                    break;
                }
                requestLayout();
                // 拉动时取消子控件的触摸（列表不滚动、不点击）
                ev.setAction(MotionEvent.ACTION_CANCEL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL both commit: past the threshold the state turns busy before the
                // listener runs, then hide eases to that rest offset or back to 0.
                if (state == RELEASE_TO_REFRESH) {
                    changeState(REFRESHING);
                    listener.onRefresh(this);
                } else if (state == RELEASE_TO_LOAD) {
                    changeState(LOADING);
                    listener.onLoadMore(this);
                }
                hide();
                break;
        }
        // The event still reaches the children, and returning true keeps this layout receiving the
        // rest of the gesture.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Applies a refresh that began before the header was measured.
        if (headHeight == 0 && state == REFRESHING) {
            pullDownY = headView.getMeasuredHeight();
        }
        headHeight = headView.getMeasuredHeight();
        loadHeight = loadmoreView.getMeasuredHeight();
        // pullDownY 90 gives offset 90: the header spans 90 minus its height to 90, and the
        // content starts at 90.
        int offset = (int) (pullDownY - pullUpY);
        int contentHeight = contentView.getMeasuredHeight();
        headView.layout(0, offset - headHeight, headView.getMeasuredWidth(), offset);
        contentView.layout(0, offset, contentView.getMeasuredWidth(), offset + contentHeight);
        loadmoreView.layout(0, offset + contentHeight, loadmoreView.getMeasuredWidth(), offset + contentHeight + loadHeight);
    }
}
