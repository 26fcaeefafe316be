/*
 * Screen for one order while workers are being sought: it shows how many workers were notified,
 * needed and confirmed, and lists the workers. onCreate reads the stored user and the "order"
 * extra, wires the adapter and dialogs, and may ask the server to send the order out. Each
 * onResume restarts a spinning image and reloads the worker data, and onPause stops the spin.
 * Actions carried by ZhaoRenEvent messages on EventBus open one of two dialogs, confirm a worker
 * or reload the data. The two buttons ask for confirmation and then send "50" or "30" as the
 * order's new status before returning to MainActivity.
 */
package com.dalsarel.huangdachui2.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.adapter.ZhaoRenAdapter;
import com.dalsarel.huangdachui2.dialog.ZhaoRen2Dialog;
import com.dalsarel.huangdachui2.dialog.ZhaoRenDialog;
import com.dalsarel.huangdachui2.entity.City;
import com.dalsarel.huangdachui2.entity.GongRen;
import com.dalsarel.huangdachui2.entity.InfoBean;
import com.dalsarel.huangdachui2.entity.Order;
import com.dalsarel.huangdachui2.entity.ZhaoRenEvent;
import com.dalsarel.huangdachui2.result.BaseResult;
import com.dalsarel.huangdachui2.result.UpdateOrderResult;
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

public class ZhaoRenActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.iv_fenxiang)
    ImageView ivFenxiang;
    @BindView(R.id.iv_banyuan)
    ImageView ivBanyuan;
    @BindView(R.id.tv_yitongzhi)
    TextView tvYitongzhi;
    @BindView(R.id.tv_yiyingda)
    TextView tvYiyingda;
    @BindView(R.id.tv_yiqueding)
    TextView tvYiqueding;
    @BindView(R.id.b_quxiao)
    Button bQuxiao;
    @BindView(R.id.b_jieshu)
    Button bJieshu;
    /**
     * The adapter shares the list object in the field below, so updates must change that list in
     * place rather than replace it.
     */
    ZhaoRenAdapter adapter;

    RotateAnimation animation;

    /**
     * Stays null until the first response with a body arrives, and jieShu() depends on that.
     */
    ZhaoRenResult zhaoRenResult;

    List<GongRen> list;

    DisplayImageOptions roundOptions;

    ZhaoRenDialog zhaoRenDialog;

    ZhaoRen2Dialog zhaoRen2Dialog;

    InfoBean userBean;

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    /**
     * Read from the "order" intent extra. Its id is used by every server call here, so the extra
     * must be present.
     */
    Order order;

    int time = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhao_ren);
        ButterKnife.bind(this);
        // The "{}" default makes Gson return an empty InfoBean instead of null when no user is
        // stored.
        String json  = userSP.getString("user","{}");
        userBean = new Gson().fromJson(json,InfoBean.class);

        order = (Order)getIntent().getSerializableExtra("order");
        list = new ArrayList<>();
        //从SP获取城市信息
        json = citySP.getString("listCity","[]");
        List<City> cities = new Gson().fromJson(json,new TypeToken<List<City>>(){}.getType());

        // The display options are shared by the adapter and both dialogs. A RoundedBitmapDisplayer
        // radius of 360 px makes avatars up to 720 px wide fully round, and RGB_565 uses 2 bytes
        // per pixel instead of 4.
        roundOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(360))
                .build();
        adapter = new ZhaoRenAdapter(this,list,baseUrl,roundOptions);
        listview.setAdapter(adapter);
        // One full turn every 2000 ms at constant speed, repeated without end, pivoting at 65% of
        // the view's width and at its bottom edge. Because fillAfter is false, no rotation remains
        // once the animation is cleared.
        animation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.65f, Animation.RELATIVE_TO_SELF,
                1.0f);
        animation.setDuration(2000);
//		 设置动画的重复次数
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(false);

          // sendOrder is sent only when the launcher added "first". A failure to send is shown;
          // the reply itself is ignored.
          if(getIntent().hasExtra("first")){
              httpServices.sendOrder(order.getId()).enqueue(new Callback<BaseResult>() {
                  @Override
                  public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                  }

                  @Override
                  public void onFailure(Call<BaseResult> call, Throwable t) {
                      Toast.makeText(ZhaoRenActivity.this, "通知工人失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
                  }
              });

          }

        // Both dialogs are built once and reused. onZhaoRenEvent only swaps in the worker before
        // each show().
        zhaoRenDialog = new ZhaoRenDialog(this,baseUrl,roundOptions);
        zhaoRen2Dialog = new ZhaoRen2Dialog(this,baseUrl,roundOptions,userBean);


    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始动画，在onResume里
        ivBanyuan.startAnimation(animation);
       // Reloading on every resume shows changes made while the screen was hidden, for example
       // after returning from another activity.
       getGongRenInfo();

    }

    /**
     * Fetches the users attached to the order and refreshes the three counters and the list. A
     * failed call, or a response without a body such as an HTTP error, leaves the screen and
     * zhaoRenResult as they were.
     */
    private void getGongRenInfo() {
        httpServices.getOrderUser(order.getId()).enqueue(new Callback<ZhaoRenResult>() {
            @Override
            public void onResponse(Call<ZhaoRenResult> call, Response<ZhaoRenResult> response) {
                if(response.body()!=null){
                    zhaoRenResult = response.body();
                    // For example, tz_num 5 shows "已通知5位工人".
                    tvYitongzhi.setText("已通知"+zhaoRenResult.getTz_num()+"位工人");
                    // Html.fromHtml colours only the number orange. With sx_num 3 the text reads
                    // "需要人数 3 人" with the 3 in #FF8800.
                    tvYiyingda.setText(Html.fromHtml("<font color='#4E4E4E'>需要人数 </font><font color='#FF8800'> "+zhaoRenResult.getSx_num()+" </font><font color='#4E4E4E'> 人</font>"));
                    tvYiqueding.setText(Html.fromHtml("<font color='#4E4E4E'>已确定人数 </font><font color='#FF8800'> "+zhaoRenResult.getQd_num()+" </font><font color='#4E4E4E'> 人</font>"));

                    // Clearing and refilling the shared list keeps the adapter pointed at the same
                    // object, and notifyDataSetChanged() then redraws the rows.
                    list.clear();
                    list.addAll(zhaoRenResult.getList());
                    adapter.notifyDataSetChanged();



                }
            }

            @Override
            public void onFailure(Call<ZhaoRenResult> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        ivBanyuan.clearAnimation();
    }

    @Subscribe
    public void onZhaoRenEvent(ZhaoRenEvent event){
        // Comparing from the literal side means a null action matches no branch and the event is
        // ignored.
        if("1".equals(event.getAction())){
            zhaoRenDialog.setGongRen(event.getGongRen());
            zhaoRenDialog.show();
        }else if("2".equals(event.getAction())){
            zhaoRen2Dialog.setGongRen(event.getGongRen());
            zhaoRen2Dialog.show();
        }else if("3".equals(event.getAction())){
            // The progress dialog stays up until either callback dismisses it. After any response,
            // even an unsuccessful one, the data is reloaded so the confirmed count and list
            // reflect the server.
            final ProgressDialog progressDialog = new ProgressDialog(ZhaoRenActivity.this);
            progressDialog.setMessage("正在确认用工...");
            progressDialog.show();
            httpServices.orderUserOk(event.getGongRen().getId()).enqueue(new Callback<BaseResult>() {
                @Override
                public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                    progressDialog.dismiss();
                    getGongRenInfo();

                }

                @Override
                public void onFailure(Call<BaseResult> call, Throwable t) {
                    progressDialog.dismiss();
                }
            });
        }else if("4".equals(event.getAction())){
            // Action "4" only reloads the data from the server.
            getGongRenInfo();
        }

    }

    @OnClick(R.id.b_quxiao)
    void quXiao(){
        //确定取消订单
        new AlertDialog.Builder(this)
                .setTitle("取消找人")
                .setMessage("取消找人后订单将变为取消状态，您确定取消找人吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        final ProgressDialog progressDialog = new ProgressDialog(ZhaoRenActivity.this);
                        progressDialog.setMessage("正在取消找人...");
                        progressDialog.show();
                        // Sends "50" as the order's new status.
                        httpServices.updateOrder(order.getId(),"50").enqueue(new Callback<UpdateOrderResult>() {
                            @Override
                            public void onResponse(Call<UpdateOrderResult> call, Response<UpdateOrderResult> response) {
                                progressDialog.dismiss();
                                // Success is judged only by the response carrying an info object
                                // with a non-empty id. Anything else falls through to the retry
                                // message.
                                if(response.body()!=null && response.body().getInfo()!=null
                                        && !TextUtils.isEmpty(response.body().getInfo().getId())){
                                    Toast.makeText(ZhaoRenActivity.this,"取消找人成功！",Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ZhaoRenActivity.this,MainActivity.class);
                                    intent.putExtra("tab",1);
                                    // CLEAR_TOP removes any activities above an existing
                                    // MainActivity, and finish() also closes this one, so Back
                                    // does not return here. The "tab" extra of 1 is passed to
                                    // MainActivity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    Toast.makeText(ZhaoRenActivity.this,"取消找人失败，请重试！",Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<UpdateOrderResult> call, Throwable t) {
                                progressDialog.dismiss();
                                Toast.makeText(ZhaoRenActivity.this,"取消找人失败，请检查您的网络状态！",Toast.LENGTH_SHORT).show();
                            }
                        });


                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }

    @OnClick(R.id.b_jieshu)
    void jieShu(){

        // Ending the search is refused until at least one worker lookup has returned a body,
        // because zhaoRenResult is null before that.
        if(zhaoRenResult==null){
            Toast.makeText(ZhaoRenActivity.this,"尚未获取工人信息，请稍候！",Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("结束找人")
                .setMessage("结束找人后订单将变为开工状态，您确定结束找人吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        final ProgressDialog progressDialog = new ProgressDialog(ZhaoRenActivity.this);
                        progressDialog.setMessage("正在结束找人...");
                        progressDialog.show();
                        // Sends "30" as the order's new status. The success check and the return
                        // to MainActivity match quXiao().
                        httpServices.updateOrder(order.getId(),"30").enqueue(new Callback<UpdateOrderResult>() {
                            @Override
                            public void onResponse(Call<UpdateOrderResult> call, Response<UpdateOrderResult> response) {
                                progressDialog.dismiss();
                                if(response.body()!=null && response.body().getInfo()!=null
                                        && !TextUtils.isEmpty(response.body().getInfo().getId())){
                                    Toast.makeText(ZhaoRenActivity.this,"结束找人成功，订单已开工！",Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ZhaoRenActivity.this,MainActivity.class);
                                    intent.putExtra("tab",1);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    Toast.makeText(ZhaoRenActivity.this,"结束找人失败，请重试！",Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<UpdateOrderResult> call, Throwable t) {
                                progressDialog.dismiss();
                                Toast.makeText(ZhaoRenActivity.this,"结束找人失败，请检查您的网络状态！",Toast.LENGTH_SHORT).show();
                            }
                        });


                    }
                })
                .setNegativeButton("取消",null)
                .show();

    }

}
