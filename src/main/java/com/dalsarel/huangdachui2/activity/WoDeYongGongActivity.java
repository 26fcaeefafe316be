/*
 * Shows the signed-in user's orders across four pager pages, each picked by a text tab, under a
 * header that slides away as the current page's list scrolls. onCreate binds the views, reads the
 * user from preferences and wires the pager. Each page change resizes the tabs and hands the
 * shared orderList to the visible fragment. onResume fetches the orders, refills orderList and
 * writes per-state totals into the tab labels. Scroll callbacks move the header directly while
 * dragging, snap it fully shown or hidden on release, and push a matching scroll position to the
 * other pages so they line up.
 */
package com.dalsarel.huangdachui2.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.gson.Gson;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.adapter.WoDeYongGongAdapter;
import com.dalsarel.huangdachui2.entity.InfoBean;
import com.dalsarel.huangdachui2.entity.Order;
import com.dalsarel.huangdachui2.fragement.WoDeYongGongFragment;
import com.dalsarel.huangdachui2.result.DingDanResult;
import com.dalsarel.library.BaseActivity;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WoDeYongGongActivity extends BaseActivity implements ObservableScrollViewCallbacks {
    @BindView(R.id.tv_yonggongshu)
    TextView tvYonggongshu;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.tv_quanbu)
    TextView tvQuanbu;
    @BindView(R.id.tv_zhaogongzhong)
    TextView tvZhaogongzhong;
    @BindView(R.id.tv_kaigongzhong)
    TextView tvKaigongzhong;
    @BindView(R.id.tv_yiwangong)
    TextView tvYiwangong;
    @BindView(R.id.toolbar)
    LinearLayout mToolbarView;
    @BindView(R.id.sliding_tabs)
    LinearLayout slidingTabs;
    @BindView(R.id.header)
    LinearLayout mHeaderView;
    /**
     * 用户信息
     */
    InfoBean userBean;
    /**
     * Tabs in pager order; index i must match page i, because onPageSelected enlarges
     * textViews.get(position).
     */
    List<TextView> textViews = new ArrayList<>();

    /**
     * One list shared by every page; onResume refills it in place, and it is passed to the current
     * fragment after a fetch and on each page change.
     */
    List<Order> orderList = new ArrayList<>();

    /**
     * pagerAdapter
     */
    WoDeYongGongAdapter mPagerAdapter;

    /**
     * 移动距离
     */
    private int mBaseTranslationY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_yong_gong);
        ButterKnife.bind(this);
        textViews.add(tvQuanbu);
        textViews.add(tvZhaogongzhong);
        textViews.add(tvKaigongzhong);
        textViews.add(tvYiwangong);
        // The first tab starts enlarged to match page 0, which the pager shows first.
        tvQuanbu.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        // With no stored user this parses an empty JSON object, which gives a bean with default
        // field values.
        userBean = new Gson().fromJson(userSP.getString("user", "{}"), InfoBean.class);
        ViewCompat.setElevation(mHeaderView, 4);
        mPagerAdapter = new WoDeYongGongAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every tab goes back to 15dp and then the selected one is set to 18dp, so exactly
                // one tab stands out.
                for (TextView item : textViews) {
                    item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                }
                textViews.get(position).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                ((WoDeYongGongFragment) getCurrentFragment()).setList(orderList);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The header starts untranslated, so this reports "shown" and sets scrollY 0 for pages the
        // adapter creates later.
        propagateToolbarState(toolbarIsShown());
    }

    @OnClick(R.id.tv_quanbu)
    public void quanBu() {
        mPager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_zhaogongzhong)
    public void zhaogongzhong() {
        mPager.setCurrentItem(1);
    }

    @OnClick(R.id.tv_kaigongzhong)
    public void kaigongzhong() {
        mPager.setCurrentItem(2);
    }

    @OnClick(R.id.tv_yiwangong)
    public void yiwangong() {
        mPager.setCurrentItem(3);
    }

    /**
     * While dragging, the header follows the list: translation = -(scrollY - mBaseTranslationY),
     * clamped to [-toolbarHeight, 0]. Example: toolbarHeight 100 and base 0 give -40 at scrollY 40
     * and -100 (fully hidden) at scrollY 150.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Move the header along with the drag, clamped to the toolbar height
        if (dragging) {
            int toolbarHeight = mToolbarView.getHeight();
            float currentHeaderTranslationY = ViewHelper.getTranslationY(mHeaderView);
            // On the first event of a drag, the base is moved to the current scrollY only if the
            // header is not already fully hidden, so it moves relative to where the drag began.
            // When it is hidden, the base stays 0 from the last release, and the header stays
            // hidden until scrollY drops below toolbarHeight.
            if (firstScroll) {
                if (-toolbarHeight < currentHeaderTranslationY) {
                    mBaseTranslationY = scrollY;
                }
            }
            float headerTranslationY = ScrollUtils.getFloat(-(scrollY - mBaseTranslationY), -toolbarHeight, 0);
            // Stops any snap animation still running so it does not fight the direct placement
            // below.
            ViewPropertyAnimator.animate(mHeaderView).cancel();
            ViewHelper.setTranslationY(mHeaderView, headerTranslationY);
        }
    }

    @Override
    public void onDownMotionEvent() {
    }

    /**
     * On release the header settles. A downward scroll shows it. An upward scroll hides it only
     * once the list is at least a toolbar height down, and otherwise shows it. With no direction,
     * a header at rest keeps its state, and one caught in between is shown.
     */
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // Cleared so the next drag's first event in onScrollChanged sets a fresh base.
        mBaseTranslationY = 0;

        // Nothing to settle until the current page fragment, its view and its list all exist.
        Fragment fragment = getCurrentFragment();
        if (fragment == null) {
            return;
        }
        View view = fragment.getView();
        if (view == null) {
            return;
        }

        int toolbarHeight = mToolbarView.getHeight();
        final ObservableListView scrollView = (ObservableListView) view.findViewById(R.id.scroll);
        if (scrollView == null) {
            return;
        }
        int scrollY = scrollView.getCurrentScrollY();
        if (scrollState == ScrollState.DOWN) {
            showToolbar();
        } else if (scrollState == ScrollState.UP) {
            // Example: toolbarHeight 100 and scrollY 60 show the header, because the list is still
            // within the header's height of its top.
            if (toolbarHeight <= scrollY) {
                hideToolbar();
            } else {
                showToolbar();
            }
        } else {
            // Even if onScrollChanged occurs without scrollY changing, toolbar should be adjusted
            if (toolbarIsShown() || toolbarIsHidden()) {
                // Toolbar is completely moved, so just keep its state
                // and propagate it to other pages
                propagateToolbarState(toolbarIsShown());
            } else {
                // Toolbar is moving but doesn't know which to move:
                // you can change this to hideToolbar()
                showToolbar();
            }
        }
    }

    /**
     * Returns the adapter's fragment for the current index; it can be null for a page not created,
     * as the null checks here and in propagateToolbarState allow.
     */
    private Fragment getCurrentFragment() {
        return mPagerAdapter.getItemAt(mPager.getCurrentItem());
    }

    /**
     * Sets the adapter's scrollY for pages created later: 0 when the header is shown,
     * toolbarHeight when it is hidden. Then each existing page other than the current one is
     * scrolled to item 0 when shown. When hidden, it moves to item 1 only if it is less than a
     * toolbar height down.
     */
    private void propagateToolbarState(boolean isShown) {
        int toolbarHeight = mToolbarView.getHeight();

        // Set scrollY for the fragments that are not created yet
        mPagerAdapter.setScrollY(isShown ? 0 : toolbarHeight);

        // Set scrollY for the active fragments
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            // Skip current item
            if (i == mPager.getCurrentItem()) {
                continue;
            }

            // Skip destroyed or not created item
            Fragment f = mPagerAdapter.getItemAt(i);
            if (f == null) {
                continue;
            }

            View view = f.getView();
            if (view == null) {
                continue;
            }
            ObservableListView scrollView = (ObservableListView) view.findViewById(R.id.scroll);
            if (isShown) {
                // Scroll up
                if (0 < scrollView.getCurrentScrollY()) {
                    scrollView.setSelection(0);
                }
            } else {
                // Scroll down (to hide padding)
                if (scrollView.getCurrentScrollY() < toolbarHeight) {
                    scrollView.setSelection(1);
                }
            }
        }
    }

    private boolean toolbarIsShown() {
        // The exact float comparisons here and in toolbarIsHidden hold once the header rests at a
        // clamp bound or an animation has reached its target. Positions partway through a drag
        // match neither.
        return ViewHelper.getTranslationY(mHeaderView) == 0;
    }

    private boolean toolbarIsHidden() {
        return ViewHelper.getTranslationY(mHeaderView) == -mToolbarView.getHeight();
    }

    private void showToolbar() {
        float headerTranslationY = ViewHelper.getTranslationY(mHeaderView);
        // The 200 ms slide runs only if the header is not already in place, but other pages are
        // synced either way.
        if (headerTranslationY != 0) {
            ViewPropertyAnimator.animate(mHeaderView).cancel();
            ViewPropertyAnimator.animate(mHeaderView).translationY(0).setDuration(200).start();
        }
        propagateToolbarState(true);
    }

    private void hideToolbar() {
        float headerTranslationY = ViewHelper.getTranslationY(mHeaderView);
        int toolbarHeight = mToolbarView.getHeight();
        if (headerTranslationY != -toolbarHeight) {
            ViewPropertyAnimator.animate(mHeaderView).cancel();
            ViewPropertyAnimator.animate(mHeaderView).translationY(-toolbarHeight).setDuration(200).start();
        }
        propagateToolbarState(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isRun stops a second fetch while one is in flight; both callbacks clear it.
        if (!isRun) {
            isRun = true;
            httpServices.orderList(userBean.getId()).enqueue(new Callback<DingDanResult>() {
                @Override
                public void onResponse(Call<DingDanResult> call, Response<DingDanResult> response) {
                    isRun = false;
                    // A null body or null rows leaves the list and the labels as they were.
                    if (response.body() != null && response.body().getRows() != null) {
                        orderList.clear();
                        orderList.addAll(response.body().getRows());
                        ((WoDeYongGongFragment) getCurrentFragment()).setList(orderList);
                        if (orderList.size() == 0) {
                            tvYonggongshu.setText("您现在还没有出工的信息");
                        } else {
                            tvYonggongshu.setText("您一共有" + orderList.size() + "条出工的信息");
                        }
                        tvQuanbu.setText("全部(" + orderList.size() + ")");
                        // Orders are counted by state code; other codes count only toward the
                        // total. Example: states 20, 20, 40 and 10 give a total of 4 and tab
                        // counts 2, 0 and 1.
                        int zhaoGongZhongShu = 0;
                        int kaiGongZhongShu = 0;
                        int yiWanGongShu = 0;
                        for (Order item : orderList) {
                            if ("20".equals(item.getState())) {
                                zhaoGongZhongShu++;
                            } else if ("30".equals(item.getState())) {
                                kaiGongZhongShu++;
                            } else if ("40".equals(item.getState())) {
                                yiWanGongShu++;
                            }
                        }
                        tvZhaogongzhong.setText("待开工(" + zhaoGongZhongShu + ")");
                        tvKaigongzhong.setText("出工中(" + kaiGongZhongShu + ")");
                        tvYiwangong.setText("已完工(" + yiWanGongShu + ")");
                    }
                }

                @Override
                public void onFailure(Call<DingDanResult> call, Throwable t) {
                    isRun = false;
                }
            });
        }
    }

    boolean isRun = false;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    long time;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press within 2000 ms of the hint finishes the screen. Otherwise the hint shows
        // and the window restarts. Back is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - time < 2000) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出" + getString(R.string.app_name) + "！", Toast.LENGTH_SHORT).show();
                time = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
