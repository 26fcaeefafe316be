/*
 * Validates the phone and password typed on the login screen, then sends them to the server while
 * a progress dialog is shown. An "ok" reply stores the returned user as JSON under "user" in
 * userSP, opens MainActivity and closes this screen; anything else shows an error toast. The phone
 * field can be prefilled from the "phone" intent extra. A DengLuEvent from the bus fills both
 * fields and runs the same login.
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

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.DengLuEvent;
import com.dalsarel.huangdachui2.result.DengLuResult;
import com.dalsarel.library.BaseActivity;
import com.dalsarel.library.util.YanZhengUtil;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen. Views and handlers are wired by the checked-in DengLuActivity_ViewBinding.
 */
public class DengLuActivity extends BaseActivity {
    ImageView ivShoujihao;
    EditText etShoujihao;
    ImageView ivMima;
    EditText etMima;
    Button bDenglu;
    TextView tvZhuce;
    TextView tvWangjimima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deng_lu);
        ButterKnife.bind(this);
        // When the extra is absent this passes null, which leaves the field empty.
        etShoujihao.setText(getIntent().getStringExtra("phone"));
    }

    /**
     * Marks the phone icon as selected only while its field has focus, so the icon's selected look
     * follows the field.
     */
    void onShoujihaoFocusChange(boolean hasFocus) {
        ivShoujihao.setSelected(hasFocus);
    }

    void onMimaFocusChange(boolean hasFocus) {
        ivMima.setSelected(hasFocus);
    }

    /**
     * Checks run in order (empty phone, phone format, empty password), and the first one that
     * fails shows its toast and returns before any request is sent.
     */
    void dengLu() {
        String phone = etShoujihao.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, R.string.denglu_1, Toast.LENGTH_SHORT).show();
            return;
        } else if (!YanZhengUtil.isMobileNO(phone)) {
            Toast.makeText(this, "手机号码格式错误，请您重新输入！", Toast.LENGTH_SHORT).show();
            return;
        }
        String password = etMima.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both callbacks dismiss this dialog, so it closes whether the call succeeds or fails.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("正在登录...");
        dialog.show();
        httpServices.login(phone, password).enqueue(new Callback<DengLuResult>() {
            @Override
            public void onResponse(Call<DengLuResult> call, Response<DengLuResult> response) {
                dialog.dismiss();
                // A null body and an info other than "ok" (for example "error") both get the same
                // wrong-credentials toast.
                if (response.body() != null && "ok".equals(response.body().getInfo())) {
                    // commit() writes synchronously, so the stored user is in place before
                    // MainActivity starts and reads it.
                    userSP.edit().putString("user", new Gson().toJson(response.body().getVo())).commit();
                    startActivity(new Intent(DengLuActivity.this, MainActivity.class));
                    finish();
                } else {
                    Toast.makeText(DengLuActivity.this, "手机号或密码错误，请重新输入！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DengLuResult> call, Throwable t) {
                // Besides network errors, this also receives non-2xx replies, because the
                // BaseActivity interceptor turns them into IOExceptions.
                dialog.dismiss();
                Toast.makeText(DengLuActivity.this, "网络连接失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void zhuCe() {
        startActivity(new Intent(this, ZhuCe1Activity.class));
    }

    void wangJiMiMa() {
        startActivity(new Intent(this, WangJiMiMaActivity.class));
    }

    /**
     * Puts the event's phone and password into the fields and then calls dengLu, so the usual
     * validation and error toasts still apply.
     */
    @Subscribe
    public void onDengLuEvent(DengLuEvent event) {
        etShoujihao.setText(event.getPhone());
        etMima.setText(event.getPsw());
        dengLu();
    }
}
