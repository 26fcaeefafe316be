/*
 * Shows a promotions screen with a title and one tappable entry that opens WebActivity. Pressing
 * back finishes the screen only if it is pressed again within two seconds of the hint.
 */
package com.dalsarel.huangdachui2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.library.BaseActivity;

public class YouHuiHuoDongActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_huodong)
    RelativeLayout layoutHuodong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_hui_huo_dong);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.youhuihuodong_1);
    }

    @OnClick(R.id.layout_huodong)
    void huoDong() {
        startActivity(new Intent(this, WebActivity.class));
    }

    /**
     * Time of the last back press that showed the hint; it starts at 0, so the first press always
     * shows it.
     */
    long time;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second press within 2000 ms finishes the screen; otherwise the hint shows and the
        // window restarts. Back is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - time < 2000) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出" + getString(R.string.app_name) + "！", Toast.LENGTH_SHORT).show();
                time = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
