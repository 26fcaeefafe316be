/*
 * Tells PullToRefreshLayout whether the list sits at its top or bottom edge, judged by the first
 * or last child view against the padding.
 */
package com.dalsarel.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉加载的 ListView（放在 PullToRefreshLayout 中）
 */
public class PullableListView extends ListView {
    private boolean loadMore = true;

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /** 已在顶部 */
    public boolean canPullDown() {
        View first = getChildAt(0);
        // An empty list counts as at the top; otherwise position 0 must be visible with its top
        // not above the padding.
        return getCount() == 0 || first != null && getFirstVisiblePosition() == 0 && first.getTop() >= getPaddingTop();
    }

    /** 允许加载更多且已滚到底部 */
    public boolean canPullUp() {
        View last = getChildAt(getChildCount() - 1);
        // The same test applies at the bottom, but loadMore false blocks the pull even when the
        // list is empty.
        return loadMore && (getCount() == 0 || last != null && getLastVisiblePosition() == getCount() - 1
                && last.getBottom() <= getHeight() - getPaddingBottom());
    }
}
