/*
 * Lets the signed-in user change their password. onCreate parses the saved user record from
 * userSP, and the three focus handlers highlight the icon beside whichever field has focus.
 * wancheng validates the fields locally before calling httpServices.updatePsw. On an "ok" reply
 * the new password is written into userBean and the whole record is re-serialized into userSP
 * under "user", so later readers of that key see it, and the screen closes.
 */
package com.dalsarel.huangdachui2.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.gson.Gson;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.InfoBean;
import com.dalsarel.huangdachui2.result.BaseResult;
import com.dalsarel.library.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GengGaiMiMaActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_yuanmima)
    ImageView ivYuanmima;
    @BindView(R.id.et_yuanmima)
    EditText etYuanmima;
    @BindView(R.id.iv_xinmima)
    ImageView ivXinmima;
    @BindView(R.id.et_xinmima)
    EditText etXinmima;
    @BindView(R.id.iv_mima2)
    ImageView ivMima2;
    @BindView(R.id.et_mima2)
    EditText etMima2;
    @BindView(R.id.b_wangcheng)
    Button bWangcheng;
    /**
     * Parsed once in onCreate. It supplies the current password for the local check and the phone
     * number for the request, and is updated in place after a successful change.
     */
    InfoBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geng_gai_mi_ma);
        ButterKnife.bind(this);
        // The "{}" default means a missing "user" entry still yields a non-null InfoBean, just
        // with no fields filled in.
        userBean = new Gson().fromJson(userSP.getString("user", "{}"), InfoBean.class);
    }

    /**
     * Marks the icon as selected only while its field has focus, so its state-based appearance can
     * change. The other two focus handlers do the same for their own fields.
     */
    @OnFocusChange(R.id.et_yuanmima) void onYuanMiMaFocusChange(boolean hasFocus) {
        ivYuanmima.setSelected(hasFocus);
    }

    @OnFocusChange(R.id.et_xinmima) void onXinMiMaFocusChange(boolean hasFocus) {
        ivXinmima.setSelected(hasFocus);
    }

    @OnFocusChange(R.id.et_mima2) void onMiMa2FocusChange(boolean hasFocus) {
        ivMima2.setSelected(hasFocus);
    }

    /**
     * Checks run in order and stop at the first failure: each trimmed field non-empty, old
     * password equal to the stored one, then the two new entries equal. For example, a correct old
     * password with new "x1" and confirmation "x2" passes the empty checks but stops at the
     * mismatch toast, so no request is sent.
     */
    @OnClick(R.id.b_wangcheng) void wancheng() {
        String oldPassword = etYuanmima.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            Toast.makeText(this, R.string.genggaimima_2, Toast.LENGTH_SHORT).show();
            return;
        }
        String password = etXinmima.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.genggaimima_3, Toast.LENGTH_SHORT).show();
            return;
        }
        String password2 = etMima2.getText().toString().trim();
        if (TextUtils.isEmpty(password2)) {
            Toast.makeText(this, R.string.genggaimima_4, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!userBean.getPassword().equals(oldPassword)) {
            Toast.makeText(this, "原密码输入错误，请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!password.equals(password2)) {
            Toast.makeText(this, "两次输入的密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }
        // Declared final so both network callbacks can dismiss it, whether the request succeeds or
        // fails.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("正在修改密码...");
        dialog.show();
        httpServices.updatePsw(userBean.getPhone(), password).enqueue(new Callback<BaseResult>() {
            @Override public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                dialog.dismiss();
                // Success needs a body whose info is exactly "ok". A null body, as Retrofit gives
                // for a non-2xx response, falls through to the retry toast.
                if (response.body() != null && "ok".equals(response.body().getInfo())) {
                    userBean.setPassword(password);
                    // commit() writes synchronously, so the stored record already holds the new
                    // password when finish() returns to the previous screen.
                    userSP.edit().putString("user", new Gson().toJson(userBean)).commit();
                    Toast.makeText(GengGaiMiMaActivity.this, "密码修改成功，请牢记您的新密码！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(GengGaiMiMaActivity.this, "密码修改失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override public void onFailure(Call<BaseResult> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(GengGaiMiMaActivity.this, "密码修改失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.iv_back) void back() {
        finish();
    }
}
