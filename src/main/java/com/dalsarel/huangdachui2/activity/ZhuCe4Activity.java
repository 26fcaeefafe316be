/*
 * Final registration screen: it shows a notice that includes the phone number passed from
 * ZhuCe3Activity, and its button opens DengLuActivity with that number.
 */
package com.dalsarel.huangdachui2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.library.BaseActivity;

public class ZhuCe4Activity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.b_zhuce)
    Button bZhuce;
    /**
     * Supplied by ZhuCe3Activity's intent and reused both in the notice and in the login intent.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhu_ce4);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");
        // The phone number is placed in its own font tag between two grey passages of the notice.
        tvInfo.setText(Html.fromHtml("<font color='#4E4E4E'>　　欢迎您进入我们的大家庭，我们将在1小时内完成审核。审核结果将会发送至您的</font>" +
                "<font color='#FF8800'> "+phone+" </font><font color='#4E4E4E'>的手机上，请保持您的手机畅通。</font>"));
    }

    @OnClick(R.id.b_zhuce)
    void dengLu(){
        Intent intent = new Intent(this,DengLuActivity.class);
        intent.putExtra("phone",phone);
        // With CLEAR_TOP, if DengLuActivity is already in the task, the activities above it are
        // finished instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void back(){
        // Closes only this screen and returns to the previous one.
        finish();
    }
}
