/*
 * Lists the user's coupons in a pull-to-refresh list. onCreate reads the user from preferences,
 * attaches the adapter to a list owned here, turns off load-more and starts an automatic refresh.
 * Each refresh fetches coupons by the user's id, replaces the list contents in place and notifies
 * the adapter. It then reports success or failure to the refresh layout so that layout can close
 * its header.
 */
package com.dalsarel.huangdachui2.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.adapter.YouHuiQuanAdapter;
import com.dalsarel.huangdachui2.entity.InfoBean;
import com.dalsarel.huangdachui2.entity.YouHuiQuan;
import com.dalsarel.huangdachui2.entity.YouHuiQuanList;
import com.dalsarel.library.BaseActivity;
import com.dalsarel.library.widget.PullToRefreshLayout;
import com.dalsarel.library.widget.PullableListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的优惠券界面
 */
public class YouHuiQuanActivity extends BaseActivity {
    /**
     * 列表布局
     */
    @BindView(R.id.content_view)
    PullableListView contentView;
    /**
     * 返回按钮
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * tvTitle
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 下拉刷新布局
     */
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.pull_icon)
    ImageView pullIcon;
    @BindView(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @BindView(R.id.state_iv)
    ImageView stateIv;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @BindView(R.id.pullup_icon)
    ImageView pullupIcon;
    @BindView(R.id.loading_icon)
    ImageView loadingIcon;
    @BindView(R.id.loadstate_tv)
    TextView loadstateTv;
    @BindView(R.id.loadstate_iv)
    ImageView loadstateIv;
    //===========================
    /**
     * adapter
     */
    YouHuiQuanAdapter adapter;
    /**
     * 存放优惠券信息的list
     */
    List<YouHuiQuan> list;
    /**
     * 用户信息
     */
    InfoBean userBean;
    /**
     * Holds the last successful response body; a failed refresh leaves it unchanged.
     */
    YouHuiQuanList youHuiQuanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylist);
        ButterKnife.bind(this);
        userBean = new Gson().fromJson(userSP.getString("user", "{}"), InfoBean.class);
        // The adapter is given this list, and refreshes change it in place and then notify the
        // adapter instead of assigning a new list.
        list = new ArrayList<>();
        adapter = new YouHuiQuanAdapter(this, list);
        contentView.setAdapter(adapter);
        // With load-more off, pulling up should not fetch; onLoadMore below only closes the call.
        contentView.setLoadMore(false);
        tvTitle.setText(R.string.youhuiquan_1);
        //下拉刷新
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                httpServices.getYouHuiQuanList(userBean.getId()).enqueue(new Callback<YouHuiQuanList>() {
                    @Override
                    public void onResponse(Call<YouHuiQuanList> call, Response<YouHuiQuanList> response) {
                        // A null body is reported as a failed refresh and keeps the old rows. A
                        // body replaces all rows at once, with no merging.
                        if (response.body() != null) {
                            youHuiQuanList = response.body();
                            list.clear();
                            list.addAll(youHuiQuanList.getRows());
                            adapter.notifyDataSetChanged();
                            // Every path through onResponse and onFailure calls refreshFinish, so
                            // the pull header always leaves its refreshing state.
                            refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                        } else {
                            // 1: refresh failed
                            refreshView.refreshFinish(1);
                        }
                    }

                    @Override
                    public void onFailure(Call<YouHuiQuanList> call, Throwable t) {
                        // Network or parse failures close the refresh as failed, and the current
                        // list stays as it was.
                        refreshView.refreshFinish(1);
                    }
                });

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more is disabled, so any call is closed at once as a success.
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
        });
        // The first load goes through onRefresh, so it shows the same refresh header as a manual
        // pull.
        refreshView.autoRefresh();
    }

    /**
     * The back icon closes this screen.
     */
    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }
}
