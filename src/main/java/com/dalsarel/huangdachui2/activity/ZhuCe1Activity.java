/*
 * First step of sign-up: takes a phone number, asks the server whether it is already registered,
 * requests a verification code, counts down before another request can be made, then checks the
 * typed code and opens ZhuCe2Activity with the number. Each request goes through the httpServices
 * inherited from BaseActivity and is enqueued, so results arrive in Retrofit callbacks that close
 * the shared progress dialog and show a toast. Requesting a code chains two calls: regCheck must
 * reply with info "ok" before sendYzm calls getRandom. View fields are only usable after
 * ButterKnife.bind in onCreate.
 */
package com.dalsarel.huangdachui2.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.result.BaseResult;
import com.dalsarel.library.BaseActivity;
import com.dalsarel.library.util.YanZhengUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZhuCe1Activity extends BaseActivity {

    @BindView(R.id.iv_shoujihao)
    ImageView ivShoujihao;
    @BindView(R.id.et_shoujihao)
    EditText etShoujihao;
    @BindView(R.id.iv_yanzhengma)
    ImageView ivYanzhengma;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.tv_yanzhengma)
    TextView tvYanzhengma;
    @BindView(R.id.b_zhuce)
    Button bZhuce;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_fanhui)
    TextView tvFanhui;
    /**
     * One dialog serves every request and only its message changes, so whichever callback ends a
     * flow is the one that dismisses it.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhu_ce1);
        // Binding must come before any handler touches the view fields; the dialog needs this
        // Activity as its context, so it is built here rather than at field declaration.
        ButterKnife.bind(this);
        dialog = new ProgressDialog(this);
    }

    @OnFocusChange(R.id.et_shoujihao)
    void onShoujihaoFocusChange(boolean focused) {
        // The icon's selected state tracks focus, so it shows which input is active.
        ivShoujihao.setSelected(focused);
    }

    @OnFocusChange(R.id.et_yanzhengma)
    void onYanzhengmaFocusChange(boolean focused) {
        ivYanzhengma.setSelected(focused);
    }

    @OnClick(R.id.tv_yanzhengma)
    void yanZhengMa() {
        // A code is only requested while the label still equals this literal; during the countdown
        // the label shows digits, so taps fall through and do nothing, which blocks a second
        // request until the reset.
        if (tvYanzhengma.getText().toString().trim().equals("获取验证码")) {
            final String shouJiHao = etShoujihao.getText().toString().trim();
            if (TextUtils.isEmpty(shouJiHao)) {
                Toast.makeText(this, R.string.denglu_1, Toast.LENGTH_SHORT).show();
            } else if (!YanZhengUtil.isMobileNO(shouJiHao)) {
                Toast.makeText(this, "手机号码格式错误，请您重新输入！", Toast.LENGTH_SHORT).show();
            } else {
                dialog.setMessage("正在验证用户...");
                dialog.show();
                // The server first checks the number: an info of "ok" goes on to send the code,
                // and any other reply is treated as an already registered number.
                httpServices.regCheck(shouJiHao).enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        if ("ok".equals(response.body().getInfo())) {
                            // The dialog is left showing here; sendYzm swaps its message and its
                            // own callbacks dismiss it.
                            sendYzm(shouJiHao);
                        } else {
                            dialog.dismiss();
                            Toast.makeText(ZhuCe1Activity.this, "您已经注册，请返回登录页面！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(ZhuCe1Activity.this, "获取验证码失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Second half of the code request, reached only from the regCheck success path with the dialog
     * already shown. On success it moves focus to the code field and starts the countdown; on a
     * non-ok reply or a network failure it only shows a toast, leaving the label idle so the user
     * can tap again.
     */
    void sendYzm(String shouJiHao) {
        dialog.setMessage("正在发送验证码...");
        Call<BaseResult> call = httpServices.getRandom(shouJiHao);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                dialog.dismiss();
                if ("ok".equals(response.body().getInfo())) {
                    Toast.makeText(ZhuCe1Activity.this, "获取验证码成功！", Toast.LENGTH_SHORT).show();
                    etYanzhengma.requestFocus();
                    // Count down once per second before the code can be requested again
                    tvYanzhengma.post(new Runnable() {
                        @Override
                        public void run() {
                            // Counts down on the UI thread, one tick per second. It shows 59 right
                            // away and 0 after 59 s. One second later time is -1, so it resets to
                            // 59 and restores the idle label, 60 s in all. Leaving the screen stops it.
                            if (time < 0 || isFinishing()) {
                                time = 59;
                                tvYanzhengma.setText(R.string.zhuce1_4);
                            } else {
                                // From this first tick the label no longer matches the literal
                                // checked in yanZhengMa, which is what locks that handler.
                                tvYanzhengma.setText("" + time);
                                time--;
                                tvYanzhengma.postDelayed(this, 1000);
                            }
                        }
                    });
                } else {
                    Toast.makeText(ZhuCe1Activity.this, "获取验证码失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ZhuCe1Activity.this, "获取验证码失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Seconds left, shared with the Runnable in sendYzm; the reset branch puts it back to 59, so
     * each new countdown starts from 59 again.
     */
    int time = 59;

    @OnClick({R.id.iv_back, R.id.tv_fanhui})
    void back() {
        // Wired to both the back icon and the text beside it.
        finish();
    }

    @OnClick(R.id.b_zhuce)
    void zhuCe() {
        // Applies the same phone checks as yanZhengMa before looking at the code field, so an
        // empty or malformed number is reported first.
        final String shouJiHao = etShoujihao.getText().toString().trim();
        if (TextUtils.isEmpty(shouJiHao)) {
            Toast.makeText(this, R.string.denglu_1, Toast.LENGTH_SHORT).show();
        } else if (!YanZhengUtil.isMobileNO(shouJiHao)) {
            Toast.makeText(this, "手机号码格式错误，请您重新输入！", Toast.LENGTH_SHORT).show();
        } else {
            String yzm = etYanzhengma.getText().toString().trim();
            if (TextUtils.isEmpty(yzm)) {
                Toast.makeText(this, R.string.zhuce1_3, Toast.LENGTH_SHORT).show();
            } else {
                dialog.setMessage("正在注册...");
                dialog.show();
                // Sends number and code together; an info of "ok" means the server accepted the
                // code.
                Call<BaseResult> call = httpServices.getYzm(shouJiHao, yzm);
                call.enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        dialog.dismiss();
                        if ("ok".equals(response.body().getInfo())) {
                            Intent intent = new Intent(ZhuCe1Activity.this, ZhuCe2Activity.class);
                            // The trimmed number goes to the next screen under the key "phone".
                            intent.putExtra("phone", shouJiHao);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ZhuCe1Activity.this, "验证码输入错误，请重新输入！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(ZhuCe1Activity.this, "注册失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
