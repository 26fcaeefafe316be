/*
 * Lets the user request a withdrawal by entering an amount and an account and choosing one of two
 * payout methods. The two selection handlers behave like a radio pair and keep the type field in
 * step with the selected image. onCreate loads the stored user, preselects the first method,
 * prefills the account with the user's phone and shows a balance passed in by the caller. chongZhi
 * checks both inputs, sends them to the server behind a progress dialog, and closes the screen
 * only when the server answers "ok".
 */
package com.dalsarel.huangdachui2.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.InfoBean;
import com.dalsarel.huangdachui2.result.BaseResult;
import com.dalsarel.library.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TiXianActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_chongzhijine)
    EditText etChongzhijine;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.layout_weixin)
    LinearLayout layoutWeixin;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.layout_zhifubao)
    LinearLayout layoutZhifubao;
    @BindView(R.id.et_chongzhizhanghu)
    EditText etChongzhizhanghu;
    @BindView(R.id.tv_zhanghaoyue)
    TextView tvZhanghaoyue;
    @BindView(R.id.b_tixian)
    Button bTixian;

    InfoBean userBean;

    /**
     * Holds "1" for the ivWeixin option and "0" for the ivZhifubao option; it is sent unchanged as
     * the payout type.
     */
    String type="1";


    /**
     * Only acts when its image is unselected, so type and the two image states always change
     * together.
     */
    @OnClick(R.id.layout_weixin)
    void xuanZeWeiXin(){
        if(!ivWeixin.isSelected()){
            type="1";
            ivWeixin.setSelected(true);
            ivZhifubao.setSelected(false);
        }
    }

    @OnClick(R.id.layout_zhifubao)
    void xuanZhiFuBao(){
        if(!ivZhifubao.isSelected()){
            type="0";
            ivWeixin.setSelected(false);
            ivZhifubao.setSelected(true);
        }
    }

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }


    /**
     * The amount is checked first, then the account, and each empty value stops with a toast
     * before any request is made. Both are trimmed, and the amount is sent as entered text; only
     * emptiness is checked.
     */
    @OnClick(R.id.b_tixian)
    void chongZhi(){
        final String jinE=etChongzhijine.getText().toString().trim();
        if(TextUtils.isEmpty(jinE)){
            Toast.makeText(TiXianActivity.this,"请输入提现金额！",Toast.LENGTH_SHORT).show();
            return;
        }
        final String account=etChongzhizhanghu.getText().toString().trim();
        if(TextUtils.isEmpty(account)){
            Toast.makeText(TiXianActivity.this,"请输入提现账户！",Toast.LENGTH_SHORT).show();
            return;
        }

        final ProgressDialog dialog=new ProgressDialog(this);
        dialog.setMessage("正在提现...");
        dialog.show();
        // Sends the user id and phone, the selected type, the account, a fixed description string
        // and the amount text.
        httpServices.insertAccount(userBean.getId(),userBean.getPhone(),type,account,"android端提现",jinE).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                dialog.dismiss();
                // Only an info of "ok" closes the screen. Any other value keeps the inputs so the
                // user can retry.
                if("ok".equals(response.body().getInfo())){
                    Toast.makeText(TiXianActivity.this,"提现成功！",Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    Toast.makeText(TiXianActivity.this,"提现失败，请重试！",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                Toast.makeText(TiXianActivity.this,"提现失败，请检查您的网络状态！",Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian);
        ButterKnife.bind(this);

        // The "{}" fallback means Gson always yields an InfoBean object, though its fields may be
        // unset.
        userBean=new Gson().fromJson(userSP.getString("user", "{}"), InfoBean.class);

        // Called before anything else reads type, so type and the selected image agree from the
        // start.
        xuanZeWeiXin();
        etChongzhizhanghu.setText(userBean.getPhone());
        // The balance is not fetched here; it is whatever string the caller put under the "yue"
        // extra.
        tvZhanghaoyue.setText(getIntent().getStringExtra("yue"));


    }
}
