/*
 * Drives a password reset by phone number. Requesting a code first asks the server whether the
 * number is registered, then has a code sent while the code button counts down. Submitting
 * validates the form locally, verifies the code on the server and then saves the new password.
 * Both submit buttons share queRenYanZhengMa and saveMiMa and differ only through the action
 * field, which decides whether the activity just finishes or also posts a login event first.
 * Requests go through the inherited httpServices with Retrofit's enqueue, so results arrive in
 * callbacks, and one ProgressDialog spans the two chained requests.
 */
package com.dalsarel.huangdachui2.activity;

import android.app.ProgressDialog;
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
import com.dalsarel.huangdachui2.entity.DengLuEvent;
import com.dalsarel.huangdachui2.result.BaseResult;
import com.dalsarel.library.BaseActivity;
import com.dalsarel.library.util.YanZhengUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WangJiMiMaActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    @BindView(R.id.iv_mima)
    ImageView ivMima;
    @BindView(R.id.et_mima)
    EditText etMima;
    @BindView(R.id.iv_mima2)
    ImageView ivMima2;
    @BindView(R.id.et_mima2)
    EditText etMima2;
    @BindView(R.id.b_wangcheng)
    Button bWangcheng;
    @BindView(R.id.b_denglu)
    Button bDenglu;

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * Marks the icon beside the field as selected while the field has focus; the other focus
     * handlers do the same for their own fields.
     */
    @OnFocusChange(R.id.et_shoujihao)
    void onShoujihaoFocusChange(boolean hasFocus) {
        ivShoujihao.setSelected(hasFocus);
    }

    @OnFocusChange(R.id.et_yanzhengma)
    void onyzmFocusChange(boolean hasFocus) {
        ivYanzhengma.setSelected(hasFocus);
    }

    @OnClick(R.id.tv_yanzhengma)
    void yanZhengMa() {
        // Acts only while the button shows its idle label. During the countdown it shows digits
        // instead, so taps do nothing until the ticker restores the label.
        if (tvYanzhengma.getText().toString().trim().equals("获取验证码")) {
            final String shouJiHao = etShoujihao.getText().toString().trim();
            if (TextUtils.isEmpty(shouJiHao)) {
                Toast.makeText(this, R.string.denglu_1, Toast.LENGTH_SHORT).show();
            } else if (!YanZhengUtil.isMobileNO(shouJiHao)) {
                Toast.makeText(this, "手机号码格式错误，请您重新输入！", Toast.LENGTH_SHORT).show();
            } else {
                // regCheck runs first so that a code is requested only after the server's reply
                // sends the flow into sendYzm; any other reply just shows a toast.
                Call<BaseResult> call = httpServices.regCheck(shouJiHao);
                call.enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        if ("error".equals(response.body().getInfo())) {  //已经注册了
                            sendYzm(shouJiHao);
                        } else  //未注册
                        {
                            Toast.makeText(WangJiMiMaActivity.this, "您尚未注册，请前往注册页面！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable t) {
                        Toast.makeText(WangJiMiMaActivity.this, "获取验证码失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Seconds left on the countdown. The field is shared by every run of the ticker and is set
     * back to 59 only when a countdown ends.
     */
    int time = 59;

    void sendYzm(String phone) {
        Call<BaseResult> call = httpServices.getRandom(phone);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if ("ok".equals(response.body().getInfo())) {
                    Toast.makeText(WangJiMiMaActivity.this, "获取验证码成功！", Toast.LENGTH_SHORT).show();
                    etYanzhengma.requestFocus();

                    // Each run shows time, decrements it and reposts itself one second later.
                    // Starting at 59, it shows 59, 58, down to 0, which leaves time at -1. The
                    // next run, 60 seconds after the first tick, restores the label and resets
                    // time. It also stops early once the activity is finishing, so no further
                    // ticks are posted after that.
                    tvYanzhengma.post(new Runnable() {
                        @Override
                        public void run() {
                            if (time < 0 || isFinishing()) {
                                time = 59;
                                tvYanzhengma.setText(R.string.zhuce1_4);
                            } else {
                                tvYanzhengma.setText("" + time);
                                time--;
                                tvYanzhengma.postDelayed(this, 1000);
                            }
                        }
                    });
                } else {
                    Toast.makeText(WangJiMiMaActivity.this, "获取验证码失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                Toast.makeText(WangJiMiMaActivity.this, "获取验证码失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @OnFocusChange(R.id.et_mima)
    void onMiMaFocusChange(boolean hasFocus) {
        ivMima.setSelected(hasFocus);
    }

    @OnFocusChange(R.id.et_mima2)
    void onMiMa2FocusChange(boolean hasFocus) {
        ivMima2.setSelected(hasFocus);
    }

    @OnClick(R.id.b_wangcheng)
    void wanCheng() {
        // Set before validation so that saveMiMa, reached only after two successful requests,
        // knows which button started the flow.
        action = 1;
        queRenYanZhengMa();
    }

    /**
     * Checks run in this order: phone present, phone format, code, password, confirmation, then
     * whether the two passwords match. The first failure shows a toast and returns before any
     * request is made or the dialog is shown.
     */
    private void queRenYanZhengMa() {
        final String shouJiHao = etShoujihao.getText().toString().trim();
        if (TextUtils.isEmpty(shouJiHao)) {
            Toast.makeText(this, R.string.denglu_1, Toast.LENGTH_SHORT).show();
            return;
        } else if (!YanZhengUtil.isMobileNO(shouJiHao)) {
            Toast.makeText(this, "手机号码格式错误，请您重新输入！", Toast.LENGTH_SHORT).show();
            return;
        }

        final String yzm = etYanzhengma.getText().toString().trim();
        if (TextUtils.isEmpty(yzm)) {
            Toast.makeText(this, R.string.zhuce1_3, Toast.LENGTH_SHORT).show();
            return;
        }

        final String miMa = etMima.getText().toString().trim();
        if (TextUtils.isEmpty(miMa)) {
            Toast.makeText(this, R.string.zhuce2_15, Toast.LENGTH_SHORT).show();
            return;
        }

        final String miMa2 = etMima2.getText().toString().trim();
        if (TextUtils.isEmpty(miMa2)) {
            Toast.makeText(this, R.string.zhuce2_17, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!miMa.equals(miMa2)) {
            Toast.makeText(this, "两次输入的密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }


        // The dialog is shown here and left open on success so that it also covers saveMiMa; every
        // other outcome dismisses it in this callback.
        Call<BaseResult> call = httpServices.getYzm(shouJiHao, yzm);
        dialog.setMessage("正在校验验证码...");
        dialog.show();

        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if ("ok".equals(response.body().getInfo())) {
                    // Only an "ok" info value proceeds; any other value, null included, is
                    // reported as a wrong code.
                    saveMiMa(shouJiHao,miMa);
                } else {
                    dialog.dismiss();
                    Toast.makeText(WangJiMiMaActivity.this, "验证码输入错误，请重新输入！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(WangJiMiMaActivity.this, "验证码输入错误，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void saveMiMa(final String phone, final String psw) {
        // Reuses the dialog still showing from the code check and changes only its message.
        dialog.setMessage("正在保存密码...");
        Call<BaseResult> call=httpServices.updatePsw(phone,psw);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                dialog.dismiss();
                if ("ok".equals(response.body().getInfo())) // 密码保存成功
                {
                    // With action 1 the activity simply closes. With action 2 the phone number and
                    // new password are posted on the event bus before closing, so a subscriber can
                    // log in with them. Any other value leaves the activity open.
                    if (action == 1) {
                        finish();
                    }
                    else if (action==2)
                    {
                        eventBus.post(new DengLuEvent(phone,psw));

                        finish();
                    }
                } else {
                    Toast.makeText(WangJiMiMaActivity.this,"新密码保存失败，请重试！",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(WangJiMiMaActivity.this,"新密码保存失败，请检查您的网络状态！",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.b_denglu)
    void dengLu() {
        action = 2;
        queRenYanZhengMa();
    }

    /**
     * Created in onCreate, and every click path that uses it runs after that.
     */
    ProgressDialog dialog;
    /**
     * Set to 1 by the finish button and 2 by the login button, and read only in saveMiMa.
     */
    int action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wang_ji_mi_ma);
        // Binding must follow setContentView so the views exist, and it precedes the dialog's
        // creation, which must happen before any handler that uses the dialog runs.
        ButterKnife.bind(this);
        dialog = new ProgressDialog(this);
    }


}
