/*
 * Collects a complaint or suggestion, with a category chosen from three text options and free text
 * typed by the user. The three handlers work as a radio group and copy the chosen option's label
 * into title. onCreate preselects the first option, so title holds that option's label from the
 * start. tiJiao checks that the text isn't empty, loads the stored user, and sends phone, title
 * and content behind a progress dialog.
 */
package com.dalsarel.huangdachui2.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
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

public class TouSuActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ruanjian)
    TextView tvRuanjian;
    @BindView(R.id.tv_dingdan)
    TextView tvDingdan;
    @BindView(R.id.tv_qita)
    TextView tvQita;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;

    /**
     * Holds the label text of the selected category; it is sent as the complaint title.
     */
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_su);
        ButterKnife.bind(this);

        // Preselecting the first option sets title before the user can reach tiJiao.
        ruanJian();
    }

    /**
     * Together with dingDan and qiTa, this selects one option and clears the other two. Re-tapping
     * the selected option leaves title unchanged.
     */
    @OnClick(R.id.tv_ruanjian)
    void ruanJian() {
        if (!tvRuanjian.isSelected()) {
            title = tvRuanjian.getText().toString();
            tvRuanjian.setSelected(true);
            tvDingdan.setSelected(false);
            tvQita.setSelected(false);
        }
    }

    @OnClick(R.id.tv_dingdan)
    void dingDan() {
        if (!tvDingdan.isSelected()) {
            title = tvDingdan.getText().toString();
            tvRuanjian.setSelected(false);
            tvDingdan.setSelected(true);
            tvQita.setSelected(false);
        }
    }

    @OnClick(R.id.tv_qita)
    void qiTa() {
        if (!tvQita.isSelected()) {
            title = tvQita.getText().toString();
            tvRuanjian.setSelected(false);
            tvDingdan.setSelected(false);
            tvQita.setSelected(true);
        }
    }

    /**
     * Only whitespace-trimmed emptiness is checked; the category always comes from the current
     * selection.
     */
    @OnClick(R.id.tv_tijiao)
    void tiJiao() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(TouSuActivity.this, "请输入您要反馈的内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // The user is read from storage at submit time rather than in onCreate; the "{}" default
        // still yields an object when none is stored.
        InfoBean userBean = new Gson().fromJson(userSP.getString("user", "{}"), InfoBean.class);
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("正在提交投诉建议...");
        dialog.show();
        httpServices.insertComplain(userBean.getPhone(), title, content).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                dialog.dismiss();
                // Only an info of exactly "error" counts as failure here. Any other value,
                // including null, is treated as success and closes the screen, unlike the "ok"
                // check used in other activities.
                if ("error".equals(response.body().getInfo())) {
                    Toast.makeText(TouSuActivity.this, "投诉建议提交失败，请重试！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(TouSuActivity.this, "投诉建议提交成功！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                // Dismissing first means a network failure never leaves the dialog on screen.
                dialog.dismiss();
                Toast.makeText(TouSuActivity.this, "投诉建议提交失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

}
