/*
 * Lets the user publish or cancel a work listing and see the workers matched to it. Each onResume
 * asks the server whether the user has a package and reloads the work state. An "ok" state shows
 * the published panel, order id, time and area names, sets the button to "取消发布" and loads the
 * worker list. Any other state shows the area panel and sets the button to "发布出工". The button's
 * action is chosen from its current text, so getWorkState decides what a tap does. The chosen area
 * arrives as a List<SZCS> through onXuanZeQuYu and is kept in now_area. List taps and dialog
 * actions come back as ZhaoRenEvent posts and are dispatched by their action string.
 */
package com.dalsarel.huangdachui2.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.adapter.ZhaoRenAdapter;
import com.dalsarel.huangdachui2.dialog.ZhaoRen2Dialog;
import com.dalsarel.huangdachui2.dialog.ZhaoRenDialog;
import com.dalsarel.huangdachui2.entity.GongRen;
import com.dalsarel.huangdachui2.entity.InfoBean;
import com.dalsarel.huangdachui2.entity.SZCS;
import com.dalsarel.huangdachui2.entity.WorkState;
import com.dalsarel.huangdachui2.entity.ZhaoRenEvent;
import com.dalsarel.huangdachui2.result.BaseResult;
import com.dalsarel.huangdachui2.result.FaBuResult2;
import com.dalsarel.huangdachui2.result.WorkStateResult;
import com.dalsarel.huangdachui2.result.ZhaoRenResult;
import com.dalsarel.library.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaBuYongGongActivity extends BaseActivity {
    @BindView(R.id.b_fabu)
    Button bFabu;
    @BindView(R.id.layout_yifabu)
    LinearLayout layoutYifabu;
    @BindView(R.id.layout_quyu)
    LinearLayout layoutQuyu;
    @BindView(R.id.tv_genghuan)
    TextView tvGenghuan;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_fabushijian)
    TextView tvFabushijian;
    @BindView(R.id.tv_quyu)
    TextView tvQuyu;
    @BindView(R.id.tv_quyu1)
    TextView tvQuyu1;
    /**
     * Shared by the list adapter and both dialogs so worker images load with the same caching and
     * rounding.
     */
    DisplayImageOptions roundOptions;
    /**
     * Used only by getWorkState; the cancel, publish and confirm requests each create their own
     * local dialog.
     */
    ProgressDialog progressDialog;
    /**
     * Set only when the server reports "ok". Cancelling reads its id, which works because the
     * button shows "取消发布" only after that same branch has run.
     */
    WorkState workState;
    /**
     * False until the first onResume response arrives; it decides which state and fee values the
     * publish request sends.
     */
    boolean hasTaoCan;
    /**
     * Comma-joined SZCS ids, set by onXuanZeQuYu or taken from the published workState; empty or
     * null blocks publishing.
     */
    String now_area;
    /**
     * Parsed from the "user" entry of userSP; with the "{}" default, Gson yields an InfoBean whose
     * fields are unset.
     */
    InfoBean userBean;
    /**
     * The adapter holds this same list, so it is changed in place and then notifyDataSetChanged is
     * called rather than replacing it.
     */
    List<GongRen> list;
    ZhaoRenAdapter adapter;
    ZhaoRen2Dialog zhaoRen2Dialog;
    ZhaoRenDialog zhaoRenDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_yong_gong);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        userBean = new Gson().fromJson(userSP.getString("user", "{}"), InfoBean.class);
        list = new ArrayList<>();
        roundOptions = new DisplayImageOptions.Builder()
                //设置下载的图片是否缓存在内存中
                .cacheInMemory(true)
                //设置下载的图片是否缓存在SD卡中
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(360))//是否设置为圆角，弧度为多少
                .build();//构建完成
        adapter = new ZhaoRenAdapter(this, list, baseUrl, roundOptions);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A list tap is turned into a ZhaoRenEvent with action "1", so onZhaoRenEvent
                // opens the worker dialog through the same path as other events.
                eventBus.post(new ZhaoRenEvent((GongRen) parent.getItemAtPosition(position), "1"));
            }
        });
        zhaoRenDialog = new ZhaoRenDialog(this, baseUrl, roundOptions);
        zhaoRen2Dialog = new ZhaoRen2Dialog(this, baseUrl, roundOptions, userBean);
        // Preloads the area saved in the profile. The looked-up SZCS list goes through
        // onXuanZeQuYu exactly as if the user had picked it.
        if (!TextUtils.isEmpty(userBean.getNow_area())) {
            httpServices.getNowArea(userBean.getNow_area()).enqueue(new Callback<List<SZCS>>() {
                @Override
                public void onResponse(Call<List<SZCS>> call, Response<List<SZCS>> response) {
                    if (response.body() != null)
                        onXuanZeQuYu(response.body());
                }

                @Override
                public void onFailure(Call<List<SZCS>> call, Throwable t) {

                }
            });
        }
    }

    @OnClick(R.id.b_fabu)
    void faBu() {
        //取消发布用工
        if ("取消发布".equals(bFabu.getText().toString().trim())) {
            // The text compared here must match the literals getWorkState sets on the button
            // exactly, after trimming.
            new AlertDialog.Builder(this)
                    .setTitle("取消发布")
                    .setMessage("您确定取消发布用工吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final ProgressDialog progressDialog = new ProgressDialog(FaBuYongGongActivity.this);
                            progressDialog.setMessage("正在取消用工...");
                            progressDialog.show();
                            // Sends state "50" for the published id. Any response triggers a
                            // refresh, whose non-"ok" branch switches the screen back to
                            // publishing mode.
                            httpServices.workerUpdate(workState.getId(), "50").enqueue(new Callback<FaBuResult2>() {
                                @Override
                                public void onResponse(Call<FaBuResult2> call, Response<FaBuResult2> response) {
                                    progressDialog.dismiss();
                                    getWorkState();
                                }

                                @Override
                                public void onFailure(Call<FaBuResult2> call, Throwable t) {
                                    progressDialog.dismiss();
                                    Toast.makeText(FaBuYongGongActivity.this, "取消用工失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
        //发布出工
        else if ("发布出工".equals(bFabu.getText().toString().trim())) {
            // An area is required before publishing; a tap with none only shows a toast.
            if (TextUtils.isEmpty(now_area)) {
                Toast.makeText(this, "请您选择服务区域！", Toast.LENGTH_SHORT).show();
            } else {
                String state;
                int fw_num;
                int all_num;
                String fw_num_info;
                //没有套餐 服务费1
                if (!hasTaoCan) {
                    // Without a package, the request sends state "10", fw_num 1 and all_num 1.
                    // With one, it sends state "20" and zeros, with matching fw_num_info text.
                    state = "10";
                    fw_num = 1;
                    fw_num_info = "无套餐，服务费1元";
                    all_num = 1;
                }
                //有套餐 服务费0
                else {
                    state = "20";
                    fw_num = 0;
                    fw_num_info = "有套餐，不收取服务费";
                    all_num = 0;
                }

                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("正在发布用工...");
                progressDialog.show();

                // The user's id, phone and forman come from the stored profile, and the area from
                // now_area.
                httpServices.insertOrder(userBean.getId(), userBean.getPhone(), now_area, userBean.getForman(), state, fw_num, fw_num_info, all_num).enqueue(new Callback<FaBuResult2>() {
                    @Override
                    public void onResponse(Call<FaBuResult2> call, Response<FaBuResult2> response) {
                        progressDialog.dismiss();
                        //发布成功
                        if ("20".equals(response.body().getInfo().getState())) {
                            Toast.makeText(FaBuYongGongActivity.this, "发布用工成功", Toast.LENGTH_SHORT).show();
                            getWorkState();
                        } else if ("10".equals(response.body().getInfo().getState())) {
                            Intent detail = new Intent(FaBuYongGongActivity.this, OrderDetailActivity.class);
                            detail.putExtra("order", response.body().getInfo());
                            startActivity(detail);
                        }
                    }

                    @Override
                    public void onFailure(Call<FaBuResult2> call, Throwable t) {
                        progressDialog.dismiss();
                    }
                });
            }
        }
    }

    @OnClick(R.id.layout_quyu)
    void xuanZeQuYu() {
        // tvGenghuan is visible only while nothing is published, so the area can be changed only
        // before publishing.
        if (tvGenghuan.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(this, SZCSActivity.class);
            // The "action" extra tells SZCSActivity which purpose it is opened for.
            intent.putExtra("action", "选择服务区域");
            startActivity(intent);
        }
    }


    @Subscribe
    public void onXuanZeQuYu(List<SZCS> szcsList) {
        String quyu = "";
        now_area = "";
        for (int i = 0; i < szcsList.size(); i++) {
            now_area += szcsList.get(i).getId();
            quyu += szcsList.get(i).getName();
            if (i < szcsList.size() - 1) {
                now_area += ",";
                quyu += ",";
            }
        }
        tvQuyu.setText(quyu);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //获取是否有套餐
        httpServices.getHaveTaoCan(userBean.getId()).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body().getInfo().equals("0"))
                    hasTaoCan = false;
                else
                    hasTaoCan = true;
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {

            }
        });
        getWorkState();
    }

    /**
     * Called on resume, after a cancel, after a successful publish and on event action "4"; it
     * rebuilds the whole screen mode from the server's answer.
     */
    private void getWorkState() {
        progressDialog.setMessage("正在获取出工状态...");
        progressDialog.show();
        httpServices.getWorkerState(userBean.getId()).enqueue(new Callback<WorkStateResult>() {
            @Override
            public void onResponse(Call<WorkStateResult> call, Response<WorkStateResult> response) {
                progressDialog.dismiss();
                // An info of "ok" means a listing is currently published; anything else is treated
                // as not published.
                if ("ok".equals(response.body().getInfo())) {
                    layoutYifabu.setVisibility(View.VISIBLE);
                    layoutQuyu.setVisibility(View.GONE);
                    workState = response.body().getVo();
                    // Overwrites any area chosen earlier with the one the published listing uses.
                    now_area = workState.getNow_area();
                    tvDingdanhao.setText(workState.getId());
                    tvFabushijian.setText(workState.getAdd_time());
                    // This lookup only turns the stored ids into names for tvQuyu1; it does not
                    // change now_area.
                    httpServices.getNowArea(now_area).enqueue(new Callback<List<SZCS>>() {
                        @Override
                        public void onResponse(Call<List<SZCS>> call, Response<List<SZCS>> response) {
                            List<SZCS> szcsList = response.body();
                            String quyu = "";
                            for (int i = 0; i < szcsList.size(); i++) {
                                quyu += szcsList.get(i).getName();
                                if (i < szcsList.size() - 1) {
                                    quyu += ",";
                                }
                            }
                            tvQuyu1.setText(quyu);
                        }

                        @Override
                        public void onFailure(Call<List<SZCS>> call, Throwable t) {

                        }
                    });
                    bFabu.setText("取消发布");
                    tvGenghuan.setVisibility(View.GONE);
                    // The worker list is loaded only while a listing is published.
                    getWorkerList();
                } else {
                    layoutYifabu.setVisibility(View.GONE);
                    layoutQuyu.setVisibility(View.VISIBLE);
                    bFabu.setText("发布出工");
                    tvGenghuan.setVisibility(View.VISIBLE);
                    // Emptying the shared list hides workers from an earlier published listing.
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<WorkStateResult> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private void getWorkerList() {
        // A null body leaves the current list unchanged; otherwise the list is replaced in place.
        httpServices.showWorker(userBean.getId()).enqueue(new Callback<ZhaoRenResult>() {
            @Override
            public void onResponse(Call<ZhaoRenResult> call, Response<ZhaoRenResult> response) {
                if (response.body() != null) {
                    list.clear();
                    list.addAll(response.body().getList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ZhaoRenResult> call, Throwable t) {

            }
        });
    }


    @Subscribe
    public void onZhaoRenEvent(ZhaoRenEvent event) {
        // Dispatches on the action string: "1" opens ZhaoRenDialog, "2" opens ZhaoRen2Dialog, "3"
        // confirms the job for that worker and "4" reloads the work state. Other values are
        // ignored.
        if ("1".equals(event.getAction())) {
            zhaoRenDialog.setGongRen(event.getGongRen());
            zhaoRenDialog.show();
        }
        else if ("2".equals(event.getAction())) {
            zhaoRen2Dialog.setGongRen(event.getGongRen());
            zhaoRen2Dialog.show();
        }
        // 接活确认
        else if ("3".equals(event.getAction())) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在确认接活...");
            progressDialog.show();
            // Only the dialog is closed afterwards; neither the list nor the state is refreshed
            // here.
            httpServices.orderUserOk(event.getGongRen().getId()).enqueue(new Callback<BaseResult>() {
                @Override
                public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<BaseResult> call, Throwable t) {
                    progressDialog.dismiss();
                }
            });
        }
        else if ("4".equals(event.getAction())) {
            getWorkState();
        }
    }


    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast instead of exiting.
     */
    long time;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a press at t and another at t+1500 ms finishes the activity. A second
            // press at t+2500 ms shows the toast again and restarts the window.
            if (System.currentTimeMillis() - time < 2000) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出" + getString(R.string.app_name) + "！", Toast.LENGTH_SHORT).show();
                time = System.currentTimeMillis();
            }
            // Consuming the back key stops the default handling from closing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
