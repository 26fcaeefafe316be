/*
 * Shows the account entries of the stored user in a pull-to-refresh list. onCreate reads the user
 * from userSP, binds an empty list to ShouZhiAdapter, and registers a listener whose refresh calls
 * getAccountList with the user's id and replaces the rows. Load-more fetches nothing and reports
 * success at once, so the list only ever holds the rows of the latest refresh.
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
import com.dalsarel.huangdachui2.adapter.ShouZhiAdapter;
import com.dalsarel.huangdachui2.entity.InfoBean;
import com.dalsarel.huangdachui2.entity.ShouZhi;
import com.dalsarel.huangdachui2.result.ShouZhiResult;
import com.dalsarel.library.BaseActivity;
import com.dalsarel.library.widget.PullToRefreshLayout;
import com.dalsarel.library.widget.PullableListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShouZhiActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.pull_icon)
    ImageView pullIcon;
    @BindView(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.state_iv)
    ImageView stateIv;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.content_view)
    PullableListView contentView;
    @BindView(R.id.pullup_icon)
    ImageView pullupIcon;
    @BindView(R.id.loading_icon)
    ImageView loadingIcon;
    @BindView(R.id.loadstate_tv)
    TextView loadstateTv;
    @BindView(R.id.loadstate_iv)
    ImageView loadstateIv;
    @BindView(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;


    ShouZhiAdapter adapter;
    List<ShouZhi> list;
    /**
     * Read once in onCreate; every refresh uses this user's id.
     */
    InfoBean userBean;

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_zhi);
        ButterKnife.bind(this);
        userBean = new Gson().fromJson(userSP.getString("user", "{}"), InfoBean.class);

        // This list instance is given to the adapter and later refilled in place rather than
        // replaced.
        list = new ArrayList<>();
        adapter = new ShouZhiAdapter(this, list);
        contentView.setAdapter(adapter);

        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // Every refresh requests the full list for the user again.
                Call<ShouZhiResult> call = httpServices.getAccountList(userBean.getId());
                call.enqueue(new Callback<ShouZhiResult>() {
                    @Override
                    public void onResponse(Call<ShouZhiResult> call, Response<ShouZhiResult> response) {
                        // 0: refresh succeeded, 1: refresh failed
                        if (response.body() != null) {
                            // Rows are replaced, not appended, so repeated refreshes do not
                            // duplicate entries.
                            list.clear();
                            list.addAll(response.body().getRows());
                            adapter.notifyDataSetChanged();
                            refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                        } else
                            refreshView.refreshFinish(1);

                    }

                    @Override
                    public void onFailure(Call<ShouZhiResult> call, Throwable t) {
                        // Transport failures also end the refresh in the failed state; the
                        // existing rows stay as they were.
                        refreshView.refreshFinish(1);
                    }
                });
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more has no paging request here; it just closes the load-more state as
                // successful.
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }

        });
        // Called only after the listener is registered, so the refresh it starts has a handler.
        refreshView.autoRefresh();
    }
}
