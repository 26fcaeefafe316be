/*
 * Start-up screen that waits yanChi milliseconds (3000), then opens MainActivity when a "user"
 * entry is saved in userSP, otherwise DengLuActivity, and closes itself.
 */
package com.dalsarel.huangdachui2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.library.BaseActivity;

public class QiDongActivity extends BaseActivity {

    private long yanChi = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qi_dong);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the screen was closed during the delay, the posted runnable still fires, so
                // this check stops it from launching the next screen.
                if (isFinishing()){
                    return;
                }
                if (userSP.contains("user")) {
                    startActivity(new Intent(QiDongActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(QiDongActivity.this, DengLuActivity.class));
                }
                finish();
            }
        }, yanChi);
    }
}
