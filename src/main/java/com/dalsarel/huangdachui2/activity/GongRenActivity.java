/*
 * Shows one order's progress and its worker list, and lets the user confirm or cancel a worker's
 * start or end of work. onCreate reads the order from the intent, and the user and city list from
 * shared preferences. It then builds the adapter over gongRen2List and calls getGongRenInfo, which
 * fetches the order detail and refills that same list. Two EventBus subscriber methods handle row
 * actions: GongRenEvent opens the phone dialer, and GongRenEvent2 picks one of four confirmation
 * dialogs. On an "ok" reply, each dialog's server call reloads the screen through getGongRenInfo.
 */
package com.dalsarel.huangdachui2.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.adapter.GongRenAdapter;
import com.dalsarel.huangdachui2.entity.City;
import com.dalsarel.huangdachui2.entity.GongRen2;
import com.dalsarel.huangdachui2.entity.GongRenEvent;
import com.dalsarel.huangdachui2.entity.GongRenEvent2;
import com.dalsarel.huangdachui2.entity.InfoBean;
import com.dalsarel.huangdachui2.entity.Order;
import com.dalsarel.huangdachui2.result.BaseResult;
import com.dalsarel.huangdachui2.result.OrderDetailResult;
import com.dalsarel.library.BaseActivity;
import com.dalsarel.library.widget.ColorArcProgressBar;
import com.dalsarel.library.widget.MyListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GongRenActivity extends BaseActivity {
    @BindView(R.id.health_bar)
    ColorArcProgressBar healthBar;
    @BindView(R.id.tv_gongqi)
    TextView tvGongqi;
    @BindView(R.id.tv_yifukuan)
    TextView tvYifukuan;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Starts as the order passed in the intent and is used for its id in the first request. Each
     * successful fetch replaces it with the server's vo, which setInfo displays and later fetches
     * take their id from.
     */
    Order order;
    InfoBean userBean;
    DisplayImageOptions roundOptions;
    /**
     * One dialog is shared by the load and all four actions. Each request sets its message and
     * shows it, and both callbacks of every request dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place. Assigning
     * a new list would leave the adapter showing the old rows.
     */
    private List<GongRen2> gongRen2List;
    private GongRenAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_ren);
        ButterKnife.bind(this);
        // Needs a Serializable Order extra under "order", since getGongRenInfo reads its id
        // straight away.
        order = (Order) getIntent().getSerializableExtra("order");
        userBean = new Gson().fromJson(userSP.getString("user", "{}"), InfoBean.class);
        // The TypeToken keeps the generic List<City> type so Gson builds City elements. A missing
        // "listCity" entry falls back to "[]", which gives an empty list.
        Type type = new TypeToken<List<City>>() {}.getType();
        List<City> cityList = new Gson().fromJson(citySP.getString("listCity", "[]"), type);
        // Images are cached in memory and on disk and decoded as RGB_565, which uses 2 bytes per
        // pixel and has no alpha. They are drawn with a corner radius of 360 px.
        roundOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(360)).build();
        gongRen2List = new ArrayList<>();
        adapter = new GongRenAdapter(this, gongRen2List, baseUrl, cityList, roundOptions);
        listview.setAdapter(adapter);
        progressDialog = new ProgressDialog(this);
        getGongRenInfo();
    }

    /**
     * Fetches the order detail for this order and user. Any non-null body refreshes the header,
     * swaps the list contents and hands the server's current date to the adapter. A null body only
     * dismisses the dialog and shows no message.
     */
    private void getGongRenInfo() {
        progressDialog.setMessage("正在获取工人信息...");
        progressDialog.show();
        httpServices.findOneWork(order.getId(), userBean.getId()).enqueue(new Callback<OrderDetailResult>() {
            @Override
            public void onResponse(Call<OrderDetailResult> call, Response<OrderDetailResult> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    order = response.body().getVo();
                    setInfo();
                    gongRen2List.clear();
                    gongRen2List.addAll(response.body().getList());
                    // The date is set before notifyDataSetChanged, so rows redrawn by the notify
                    // already use the new date.
                    adapter.setNowDate(response.body().getNow_Date());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<OrderDetailResult> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(GongRenActivity.this, "获取工人信息失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the header from order. The arc value is the share of sgts already elapsed, as a
     * percent in integer arithmetic. For example, now_day 3 of sgts 10 gives 3*100/10 = 30, and 2
     * of 3 gives 200/3 = 66. Multiplying before dividing matters, because 2/3*100 would give 0.
     */
    private void setInfo() {
        tvYifukuan.setText(order.getY_fk() + "元");
        tvGongqi.setText("工期：第" + order.getNow_day() + "天");
        healthBar.setCurrentValues(order.getNow_day() * 100 / order.getSgts());
        tvId.setText("订单号：" + order.getId());
        tvTime.setText("该条用工信息发布于：" + order.getAdd_time());
    }

    @OnClick(R.id.iv_back) void back() {
        finish();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. The resolveActivity check skips devices with no dialer, where startActivity would
     * throw ActivityNotFoundException.
     */
    @Subscribe public void call(GongRenEvent event) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + event.getPhone()));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Dispatches on the action and tag pair: "cancel" or "ok" combined with "state_s" or "state_x"
     * picks one of four branches, and any other pair is ignored. Each branch asks for confirmation
     * first, and only the positive button sends a request. The negative button passes a null
     * listener, so it just closes the dialog.
     */
    @Subscribe public void action(final GongRenEvent2 event2) {
        if ("cancel".equals(event2.getAction()) && "state_s".equals(event2.getTag())) {
            //取消上班
            new AlertDialog.Builder(this).setMessage("您确定取消上班吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        // Runs after the user confirms. event2 is final so this click handler and
                        // the nested network callbacks can read the attached worker record.
                        @Override public void onClick(DialogInterface dialog, int which) {
                            progressDialog.setMessage("正在取消上班...");
                            progressDialog.show();
                            // Sends the id of the worker record carried by the event. The cancel
                            // branches pass "1" here, while the confirm branches pass "2".
                            httpServices.orderWorkCancel1(event2.getGongZuo().getId(), "1")
                                    .enqueue(new Callback<BaseResult>() {
                                        @Override
                                        public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                                            progressDialog.dismiss();
                                            if (response.body() != null && "ok".equals(response.body().getInfo())) {
                                                Toast.makeText(GongRenActivity.this, "取消上班成功！", Toast.LENGTH_SHORT).show();
                                                // Reloads the whole screen so the header and rows
                                                // match the server. It reuses progressDialog, which
                                                // was dismissed just above, so the two messages
                                                // never show at once.
                                                getGongRenInfo();
                                            } else {
                                                Toast.makeText(GongRenActivity.this, "取消上班失败，请重试！", Toast.LENGTH_SHORT)
                                                        .show();
                                            }
                                        }

                                        @Override public void onFailure(Call<BaseResult> call, Throwable t) {
                                            progressDialog.dismiss();
                                            Toast.makeText(GongRenActivity.this, "取消上班失败，请检查您的网络状态！", Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    });
                        }
                    }).setNegativeButton("取消", null).show();

        } else if ("cancel".equals(event2.getAction()) && "state_x".equals(event2.getTag())) {
            //取消下班
            new AlertDialog.Builder(this).setMessage("您确定取消下班吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            progressDialog.setMessage("正在取消下班...");
                            progressDialog.show();
                            // Same flow as the start-cancel branch, but through orderWorkCancel2,
                            // and the success toast and reload follow the same rule.
                            httpServices.orderWorkCancel2(event2.getGongZuo().getId(), "1")
                                    .enqueue(new Callback<BaseResult>() {
                                        @Override public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                                            progressDialog.dismiss();
                                            if (response.body() != null && "ok".equals(response.body().getInfo())) {
                                                Toast.makeText(GongRenActivity.this, "取消下班成功！", Toast.LENGTH_SHORT).show();
                                                // The reload refreshes the list, so the row reflects
                                                // the cancelled end of work.
                                                getGongRenInfo();
                                            } else {
                                                Toast.makeText(GongRenActivity.this, "取消下班失败，请重试！", Toast.LENGTH_SHORT)
                                                        .show();
                                            }
                                        }

                                        @Override public void onFailure(Call<BaseResult> call, Throwable t) {
                                            progressDialog.dismiss();
                                            Toast.makeText(GongRenActivity.this, "取消下班失败，请检查您的网络状态！", Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    });
                        }
                    }).setNegativeButton("取消", null).show();

        } else if ("ok".equals(event2.getAction()) && "state_s".equals(event2.getTag())) {
            //确认上班
            new AlertDialog.Builder(this).setMessage("您确定已上班吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            progressDialog.setMessage("正在确认上班...");
                            progressDialog.show();
                            // Confirms the start of work through orderWorkOk1. Success reloads the
                            // screen the same way the cancel branches do.
                            httpServices.orderWorkOk1(event2.getGongZuo().getId(), "2")
                                    .enqueue(new Callback<BaseResult>() {
                                        @Override public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                                            progressDialog.dismiss();
                                            if (response.body() != null && "ok".equals(response.body().getInfo())) {
                                                Toast.makeText(GongRenActivity.this, "确认上班成功！", Toast.LENGTH_SHORT).show();
                                                getGongRenInfo();
                                            } else {
                                                Toast.makeText(GongRenActivity.this, "确认上班失败，请重试！", Toast.LENGTH_SHORT)
                                                        .show();
                                            }
                                        }

                                        @Override public void onFailure(Call<BaseResult> call, Throwable t) {
                                            progressDialog.dismiss();
                                            // A network failure leaves the list as it was, so the
                                            // user can try the same action again.
                                            Toast.makeText(GongRenActivity.this, "确认上班失败，请检查您的网络状态！", Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    });
                        }
                    }).setNegativeButton("取消", null).show();
        } else if ("ok".equals(event2.getAction()) && "state_x".equals(event2.getTag())) {
            //确认下班
            new AlertDialog.Builder(this).setMessage("您确定已下班吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            progressDialog.setMessage("正在确认下班...");
                            progressDialog.show();
                            // Confirms the end of work through orderWorkOk2. A null body or an
                            // info other than "ok" shows the retry toast without reloading.
                            httpServices.orderWorkOk2(event2.getGongZuo().getId(), "2")
                                    .enqueue(new Callback<BaseResult>() {
                                        @Override public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                                            progressDialog.dismiss();
                                            if (response.body() != null && "ok".equals(response.body().getInfo())) {
                                                Toast.makeText(GongRenActivity.this, "确认下班成功！", Toast.LENGTH_SHORT).show();
                                                getGongRenInfo();
                                            } else {
                                                Toast.makeText(GongRenActivity.this, "确认下班失败，请重试！", Toast.LENGTH_SHORT)
                                                        .show();
                                            }
                                        }

                                        @Override public void onFailure(Call<BaseResult> call, Throwable t) {
                                            // As in the other branches, a failed request leaves
                                            // the displayed data unchanged apart from closing the
                                            // dialog.
                                            progressDialog.dismiss();
                                            Toast.makeText(GongRenActivity.this, "确认下班失败，请检查您的网络状态！", Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    });
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }
}
