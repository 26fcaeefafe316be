/*
 * Lists SZCS entries and returns the user's pick, with behaviour chosen by the "action" intent
 * extra. "选择服务区域" loads the top-level list and opens ShengActivity for the second level;
 * "选择服务区域第二级" loads children of the "id" extra and posts the picked item on the event bus.
 * "更改所在城市" saves the picked city to the server and to the stored user before posting it. Without
 * an action the top-level list loads, the title is left as set in the layout, and a click simply
 * posts the item and closes.
 */
package com.dalsarel.huangdachui2.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.adapter.SZCSAdapter;
import com.dalsarel.huangdachui2.entity.InfoBean;
import com.dalsarel.huangdachui2.entity.SZCS;
import com.dalsarel.huangdachui2.result.BaseResult;
import com.dalsarel.library.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SZCSActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.listview)
    ListView listview;
    SZCSAdapter adapter;

    /**
     * Backing list shared with the adapter; responses mutate it in place so the adapter, which
     * holds this same reference, sees the new rows.
     */
    List<SZCS> list;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }


    String action;

    /**
     * Current city id from the "szcs" extra; picking the same id closes the screen without a
     * server call.
     */
    String nowCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_szcs);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        adapter = new SZCSAdapter(this, list);
        listview.setAdapter(adapter);
        // Without the extra, action and nowCity stay null, so every equals check below is false
        // and the default paths are taken.
        if (getIntent().hasExtra("action")) {
            action = getIntent().getStringExtra("action");
            nowCity = getIntent().getStringExtra("szcs");
        }

        if ("选择服务区域".equals(action) || "选择服务区域第二级".equals(action)) {
            tvTitle.setText("选择服务区域");
        } else if ("更改所在城市".equals(action)) {
            tvTitle.setText("选择所在城市");
        }

        if ("选择服务区域第二级".equals(action)) {
            // The "id" extra is the parent chosen on the top-level screen, passed along in the
            // click handler below.
            httpServices.szcsList2(getIntent().getStringExtra("id")).enqueue(new Callback<List<SZCS>>() {
                @Override
                public void onResponse(Call<List<SZCS>> call, Response<List<SZCS>> response) {
                    if (response.body() != null) {
                        // Clearing before adding replaces the rows rather than appending, and a
                        // null body leaves the current list untouched.
                        list.clear();
                        list.addAll(response.body());
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<List<SZCS>> call, Throwable t) {
                    Toast.makeText(SZCSActivity.this, "获取所在城市失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            httpServices.szcsList().enqueue(new Callback<List<SZCS>>() {
                @Override
                public void onResponse(Call<List<SZCS>> call, Response<List<SZCS>> response) {
                    if (response.body() != null) {
                        list.clear();
                        list.addAll(response.body());
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<List<SZCS>> call, Throwable t) {
                    Toast.makeText(SZCSActivity.this, "获取所在城市失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            });
        }

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final SZCS szcs = (SZCS) parent.getItemAtPosition(position);
                if ("选择服务区域第二级".equals(action)) {
                    eventBus.post(szcs);
                    finish();
                } else if ("选择服务区域".equals(action)) {
                    // The top level does not return a result itself: it hands the chosen id to the
                    // next screen in second-level mode and closes, so that screen's pick is the
                    // one posted.
                    Intent intent = new Intent(SZCSActivity.this, ShengActivity.class);
                    intent.putExtra("action", "选择服务区域第二级");
                    intent.putExtra("id", szcs.getId());
                    startActivity(intent);
                    finish();
                } else if ("更改所在城市".equals(action)) {
                    if (szcs.getId().equals(nowCity)) {
                        finish();
                    } else {
                        // The saved user is read from its JSON; with nothing stored, the "{}"
                        // default still yields an object, but one whose fields are empty.
                        final InfoBean userBean = new Gson().fromJson(userSP.getString("user", "{}"), InfoBean.class);
                        final ProgressDialog dialog = new ProgressDialog(SZCSActivity.this);
                        dialog.setMessage("正在修改所在城市...");
                        dialog.show();
                        httpServices.changeCity(userBean.getId(), szcs.getId()).enqueue(new Callback<BaseResult>() {
                            @Override
                            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                                dialog.dismiss();
                                // Only an "ok" reply updates local state: the stored user's
                                // now_city is changed and written back with commit, which writes
                                // synchronously, before the pick is posted and the screen closes.
                                if ("ok".equals(response.body().getInfo())) {
                                    userBean.setNow_city(szcs.getId());
                                    userSP.edit().putString("user", new Gson().toJson(userBean)).commit();
                                    Toast.makeText(SZCSActivity.this, "修改所在城市成功！", Toast.LENGTH_SHORT).show();
                                    eventBus.post(szcs);
                                    finish();
                                } else {
                                    Toast.makeText(SZCSActivity.this, "修改所在城市失败，请重试！", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResult> call, Throwable t) {
                                dialog.dismiss();
                                Toast.makeText(SZCSActivity.this, "修改所在城市失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    // Unknown actions, including none at all, just hand the picked item to
                    // event-bus subscribers and close.
                    eventBus.post(szcs);
                    finish();
                }
            }
        });
    }


}
