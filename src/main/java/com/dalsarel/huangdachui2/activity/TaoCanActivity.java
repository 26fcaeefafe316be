/*
 * Lets the user pick one of three packages, shows their account balance and the amount still to
 * pay, and confirms the purchase with the server. The three selection handlers set the shared
 * fields thetype and taoCan and then call setHaiXuZhiFu, which reads yue and writes the amount due
 * into the embedded payment fragment. onCreate first selects the "10" package while yue is still
 * 0, then requests the balance and recalculates once it arrives. A purchase completes through
 * wanChengZhiFu, reached either from the fragment callback with its own flag or from the payment
 * utility's success() with flag "0".
 */
package com.dalsarel.huangdachui2.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.InfoBean;
import com.dalsarel.huangdachui2.fragement.ZhiFuFragment;
import com.dalsarel.huangdachui2.result.AccountResult;
import com.dalsarel.huangdachui2.result.BaseResult;
import com.dalsarel.library.BaseActivity;
import com.dalsarel.library.zhifubao.ZhiFuBaoUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnFragmentZhiFuListener so the embedded payment fragment can pass a flag back, which
 * goes straight to wanChengZhiFu.
 */
public class TaoCanActivity extends BaseActivity implements ZhiFuFragment.OnFragmentZhiFuListener {

    //额外参数
    public String thetype = "10";//10包月 20半年30一年

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_baoyue)
    ImageView ivBaoyue;
    @BindView(R.id.layout_baoyue)
    RelativeLayout layoutBaoyue;
    @BindView(R.id.iv_bannian)
    ImageView ivBannian;
    @BindView(R.id.layout_bannian)
    RelativeLayout layoutBannian;
    @BindView(R.id.iv_yinian)
    ImageView ivYinian;
    @BindView(R.id.layout_yinian)
    RelativeLayout layoutYinian;

    /**
     * Looked up from the layout in onCreate; its balance and amount-due text views are written by
     * this activity.
     */
    ZhiFuFragment fragmentZhifu;
    /**
     * Anonymous subclass whose success() finishes the purchase with flag "0"; its fail() does
     * nothing.
     */
    ZhiFuBaoUtil zhiFuBaoUtil;
    InfoBean userBean;

    /**
     * Stays 0 until the balance request succeeds, so amounts shown before then assume no balance.
     */
    int yue;//账户余额
    /**
     * Starts at 200, the price of the "10" option, and is reset by each selection handler.
     */
    int taoCan=200;//选择的套餐金额
    String body="";
    double total_amount;//还需支付的金额


    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    /**
     * Together with the next two handlers, this works as a radio group: it selects its own image,
     * clears the other two, and sets thetype and taoCan. Tapping the option that is already
     * selected does nothing, so the amount due is not recalculated again.
     */
    @OnClick(R.id.layout_baoyue)
    void xuanZeBaoYue(){
        if(!ivBaoyue.isSelected()){
            ivBaoyue.setSelected(true);
            ivBannian.setSelected(false);
            ivYinian.setSelected(false);
            thetype="10";
            taoCan=200;
            body="包月套餐";
            setHaiXuZhiFu();
        }
    }

    @OnClick(R.id.layout_bannian)
    void xuanZeBanNian(){
        if(!ivBannian.isSelected()){
            ivBaoyue.setSelected(false);
            ivBannian.setSelected(true);
            ivYinian.setSelected(false);
            thetype="20";
            taoCan=1000;
            body="半年套餐";
            setHaiXuZhiFu();
        }
    }

    @OnClick(R.id.layout_yinian)
    void xuanZeYiNian(){
        if(!ivYinian.isSelected()){
            ivBaoyue.setSelected(false);
            ivBannian.setSelected(false);
            ivYinian.setSelected(true);
            thetype="30";
            taoCan=1800;
            body="一年套餐";
            setHaiXuZhiFu();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tao_can);
        ButterKnife.bind(this);

        // The "{}" default gives Gson an empty object when no user is stored, so userBean is never
        // null, but its fields keep their defaults.
        userBean=new Gson().fromJson(userSP.getString("user", "{}"), InfoBean.class);
        // The cast requires the layout to hold a ZhiFuFragment under fragment_zhifu.
        fragmentZhifu= (ZhiFuFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_zhifu);

        zhiFuBaoUtil=new ZhiFuBaoUtil(this) {
            @Override
            public void success() {
                wanChengZhiFu("0");
            }

            @Override
            public void fail() {

            }
        };


        // Runs before the balance request, so at first the full price shows as due (200 with yue
        // 0) until onResponse recalculates it.
        xuanZeBaoYue();

        //获取用户余额
        httpServices.getAccount(userBean.getId()).enqueue(new Callback<AccountResult>() {
            @Override
            public void onResponse(Call<AccountResult> call, Response<AccountResult> response) {
                // The balance is getSr() minus getZc(), and setHaiXuZhiFu is called again with it.
                // For example, 500 − 350 = 150, so the "10" option shows 50 due.
                yue=response.body().getSr()-response.body().getZc();
                fragmentZhifu.getTvYuE().setText(Html.fromHtml("<font color='#4E4E4E'>黄大锤账号余额： </font><font color='#FF8800'> "+yue+" </font><font color='#4E4E4E'>元</font>"));
                setHaiXuZhiFu();
            }

            @Override
            public void onFailure(Call<AccountResult> call, Throwable t) {

            }
        });

        //设置支付方式
        fragmentZhifu.xuanZeWeiXin();

    }



    /**
     * Amount due is taoCan − yue, floored at 0. With yue 1200 and taoCan 1000 it shows 0; with yue
     * 150 and taoCan 1000 it shows 850. When yue equals taoCan the else branch runs and also
     * yields 0.
     */
    private void setHaiXuZhiFu(){
        if(yue>taoCan){
            fragmentZhifu.getTvHaixuzhifu().setText(Html.fromHtml("<font color='#4E4E4E'>还需支付： </font><font color='#FF8800'> 0 </font><font color='#4E4E4E'>元</font>"));
            total_amount=0;
        }else{
            fragmentZhifu.getTvHaixuzhifu().setText(Html.fromHtml("<font color='#4E4E4E'>还需支付： </font><font color='#FF8800'> "+(taoCan-yue)+" </font><font color='#4E4E4E'>元</font>"));
            total_amount=(taoCan-yue);
        }
    }





    @Override
    public void onFragmentZhiFu(String flag) {
        wanChengZhiFu(flag);
    }


    private void wanChengZhiFu(final String flag){
        final ProgressDialog dialog=new ProgressDialog(this);
        dialog.setMessage("正在完成支付...");
        dialog.show();
        // Sends the selected thetype and the payment flag together with the user's current
        // getThetype() from the stored profile.
        httpServices.insertPackage(userBean.getId(),userBean.getPhone(),thetype,flag,userBean.getThetype()).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                dialog.dismiss();
                // Only an info of "ok" counts as success: the result body is posted on eventBus
                // and the screen closes. Any other value leaves the screen open so the user can
                // retry.
                if("ok".equals(response.body().getInfo())){
                    Toast.makeText(TaoCanActivity.this,"支付成功！",Toast.LENGTH_SHORT).show();
                    eventBus.post(response.body());
                    finish();
                }else{
                    Toast.makeText(TaoCanActivity.this,"支付失败，请重试！",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                // The dialog is dismissed here too, so it is never left showing after a network
                // error.
                dialog.dismiss();
                Toast.makeText(TaoCanActivity.this,"支付失败，请检查您的网络状态！",Toast.LENGTH_SHORT).show();
            }
        });
    }

}
