/*
 * Profile screen that rebuilds itself on every onResume. It reloads the stored user from userSP,
 * shows the name, phone and trade names at once, and fires three independent requests: the account
 * balance, the city list filtered to the user's city, and the service areas. Each response fills
 * its own view, so the order in which they arrive does not matter. The rows open other screens,
 * passing values from the shared userBean field or from displayed text. The back key needs two
 * presses within two seconds to close the screen.
 */
package com.dalsarel.huangdachui2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.GongZhong;
import com.dalsarel.huangdachui2.entity.GongZhongEvent;
import com.dalsarel.huangdachui2.entity.InfoBean;
import com.dalsarel.huangdachui2.entity.SZCS;
import com.dalsarel.huangdachui2.result.AccountResult;
import com.dalsarel.library.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile tab: the stored user's details and balance, and the screens that change them.
 */
public class GeRenZhongXinActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_chengshi)
    TextView tvChengshi;
    @BindView(R.id.tv_quyu)
    TextView tvQuyu;
    @BindView(R.id.tv_gongzhong)
    TextView tvGongzhong;
    @BindView(R.id.tv_yue)
    TextView tvYue;

    /**
     * Reassigned on every onResume; the click handlers and the city-list callback read whatever
     * this field holds at that moment.
     */
    InfoBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ge_ren_zhong_xin);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "{}" default gives an InfoBean whose fields are all null when no user has been
        // stored.
        userBean = new Gson().fromJson(userSP.getString("user", "{}"), InfoBean.class);
        tvName.setText(userBean.getTruename());
        tvPhone.setText(userBean.getPhone());
        showGongZhong(userBean.getForman());
        // The balance is income minus spending. For example, sr 500 and zc 120 shows "380".
        httpServices.getAccount(userBean.getId()).enqueue(new Callback<AccountResult>() {
            @Override
            public void onResponse(Call<AccountResult> call, Response<AccountResult> response) {
                if (response.body() != null)
                    tvYue.setText("" + (response.body().getSr() - response.body().getZc()));
            }

            @Override
            public void onFailure(Call<AccountResult> call, Throwable t) {
            }
        });
        // Fetches every city and shows only the one whose id equals the user's now_city; if
        // nothing matches, the city view keeps its old text.
        httpServices.szcsList().enqueue(new Callback<List<SZCS>>() {
            @Override
            public void onResponse(Call<List<SZCS>> call, Response<List<SZCS>> response) {
                if (response.body() != null)
                    for (SZCS szcs : response.body())
                        if (szcs.getId().equals(userBean.getNow_city()))
                            onSZCS(szcs);
            }

            @Override
            public void onFailure(Call<List<SZCS>> call, Throwable t) {
            }
        });
        // All names returned for the user's now_area are shown, joined by "、".
        httpServices.getNowArea(userBean.getNow_area()).enqueue(new Callback<List<SZCS>>() {
            @Override
            public void onResponse(Call<List<SZCS>> call, Response<List<SZCS>> response) {
                if (response.body() != null)
                    onQuYu(response.body());
            }

            @Override
            public void onFailure(Call<List<SZCS>> call, Throwable t) {
            }
        });
    }

    /**
     * Trade changes made on another screen arrive here through the bus and refresh the label
     * without waiting for onResume.
     */
    @Subscribe
    public void onGongZhongEvent(GongZhongEvent event) {
        showGongZhong(event.getForman());
    }

    /**
     * Splits the comma-separated trade codes and keeps only codes found in GongZhong.map. For
     * example, "10,30," splits to ["10","30"], because the trailing empty piece is dropped, and
     * the two names are joined with "、". A null code string gives an empty label.
     */
    void showGongZhong(String forman) {
        List<String> names = new ArrayList<>();
        if (forman != null)
            for (String id : forman.split(","))
                if (GongZhong.map.containsKey(id))
                    names.add(getString(GongZhong.map.get(id)));
        tvGongzhong.setText(TextUtils.join("、", names));
    }

    /**
     * Called both by the city-list callback and by any SZCS event posted on the bus.
     */
    @Subscribe
    public void onSZCS(SZCS szcs) {
        tvChengshi.setText(szcs.getName());
    }

    /**
     * Called both by the area callback and by any List<SZCS> posted on the bus; an empty list
     * clears the label.
     */
    @Subscribe
    public void onQuYu(List<SZCS> szcsList) {
        List<String> names = new ArrayList<>();
        for (SZCS szcs : szcsList)
            names.add(szcs.getName());
        tvQuyu.setText(TextUtils.join("、", names));
    }

    @OnClick(R.id.layout_chengshi)
    void chengShi() {
        // The "action" extra carries the title text for the next screen, and "szcs" carries the
        // current city id.
        Intent intent = new Intent(this, SZCSActivity.class);
        intent.putExtra("action", "更改所在城市");
        intent.putExtra("szcs", userBean.getNow_city());
        startActivity(intent);
    }

    @OnClick(R.id.layout_quyu)
    void quYu() {
        Intent intent = new Intent(this, ShengActivity.class);
        intent.putExtra("action", "更改服务区域");
        intent.putExtra("id", userBean.getNow_city());
        startActivity(intent);
    }

    @OnClick(R.id.layout_gongzhong)
    void gongZhong() {
        startActivity(new Intent(this, GongZhongActivity.class));
    }

    @OnClick(R.id.layout_tixian)
    void tiXian() {
        Intent intent = new Intent(this, TiXianActivity.class);
        // Passes the balance as the text currently shown, not as a number, so before the account
        // reply arrives it is whatever the view already holds.
        intent.putExtra("yue", tvYue.getText().toString());
        startActivity(intent);
    }

    @OnClick(R.id.layout_mima)
    void miMa() {
        startActivity(new Intent(this, GengGaiMiMaActivity.class));
    }

    @OnClick(R.id.layout_shouzhi)
    void shouZhi() {
        startActivity(new Intent(this, ShouZhiActivity.class));
    }

    @OnClick(R.id.layout_youhuiquan)
    void youHuiQuan() {
        startActivity(new Intent(this, YouHuiQuanActivity.class));
    }

    @OnClick(R.id.layout_tousu)
    void touSu() {
        startActivity(new Intent(this, TouSuActivity.class));
    }

    @OnClick(R.id.layout_guanyu)
    void guanYu() {
        startActivity(new Intent(this, GuanYuActivity.class));
    }

    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    long time;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Because time starts at 0, the first press always shows the toast. A second press
            // under 2000 ms later closes the screen, and a slower one restarts the window.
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
