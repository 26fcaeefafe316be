/*
 * The activity runs the second registration step: name, sex, ID number, native city, password
 * entered twice, current city, and one or more trades picked from a grid. As the user types, text
 * callbacks switch the icon beside each field to its selected state once that input looks
 * acceptable. The two city choices are made on other screens and come back through the @Subscribe
 * methods, which fill jiGuan and szcs. The register button and the login link both run zhuCe2. It
 * checks the fields in a fixed order, stops at the first failure with a toast, then sends one
 * regSec request and moves on to ZhuCe3Activity or DengLuActivity.
 */
package com.dalsarel.huangdachui2.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import cn.jpush.android.api.JPushInterface;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.adapter.FaBuYongGongAdapter;
import com.dalsarel.huangdachui2.entity.City;
import com.dalsarel.huangdachui2.entity.GongZhong;
import com.dalsarel.huangdachui2.entity.SZCS;
import com.dalsarel.huangdachui2.result.BaseResult;
import com.dalsarel.library.BaseActivity;
import com.dalsarel.library.util.IDCardValidate;
import com.dalsarel.library.widget.MyGridView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZhuCe2Activity extends BaseActivity {

    @BindView(R.id.et_xingming)
    EditText etXingming;
    @BindView(R.id.iv_xingming)
    ImageView ivXingming;
    @BindView(R.id.tv_xingbie)
    TextView tvXingbie;
    @BindView(R.id.iv_xingbie)
    ImageView ivXingbie;
    @BindView(R.id.et_shenfenzheng)
    EditText etShenfenzheng;
    @BindView(R.id.iv_shenfenzheng)
    ImageView ivShenfenzheng;
    @BindView(R.id.tv_jiguan)
    TextView tvJiguan;
    @BindView(R.id.iv_jiguan)
    ImageView ivJiguan;
    @BindView(R.id.et_mima)
    EditText etMima;
    @BindView(R.id.iv_mima)
    ImageView ivMima;
    @BindView(R.id.et_querenmima)
    EditText etQuerenmima;
    @BindView(R.id.iv_querenmima)
    ImageView ivQuerenmima;
    @BindView(R.id.tv_chengshi)
    TextView tvChengshi;
    @BindView(R.id.iv_chengshi)
    ImageView ivChengshi;
    @BindView(R.id.b_zhuce)
    Button bZhuce;
    @BindView(R.id.tv_denglu)
    TextView tvDenglu;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    List<City> szcsList = new ArrayList<>();


    /**
     * Built once in onCreate and only shown by xuanXingBie, so it must not be used before onCreate
     * has run.
     */
    AlertDialog.Builder sexDialog;
    String[] sexItems = {"男", "女"};
    /**
     * Defaults to the first item, so a user who never opens the dialog still submits a sex, which
     * zhuCe2 sends as "0".
     */
    String sex = sexItems[0];

    /**
     * Copied from the launching intent's "phone" extra and passed unchanged to regSec and to the
     * next screen. It is null when the extra is absent.
     */
    String phone;

    /**
     * Both stay null until the matching event arrives, and zhuCe2 refuses to submit while either
     * is null.
     */
    City jiGuan;
    SZCS szcs;

    /**
     * List order fixes the grid positions that onItemClickGridView uses as indices, and each
     * item's selected flag is the only record of the user's trade choice.
     */
    List<GongZhong> gongZhongList = new ArrayList<>();
    FaBuYongGongAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhu_ce2);
        ButterKnife.bind(this);

        tvDenglu.setText(Html.fromHtml("<font color='#999999'>我要后期进行审核，先</font><font color='#FF8800'>登录</font>"));
        tvXingbie.setText(sex);
        // Read here rather than at submit time, so later changes to the intent are not seen.
        phone = getIntent().getStringExtra("phone");

        // which is an index into sexItems, so the stored value and the label always show the same
        // item.
        sexDialog = new AlertDialog.Builder(this)
                .setItems(sexItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sex = sexItems[which];
                        tvXingbie.setText(sex);
                    }
                });

        // The ids "10" to "60" given here are the values zhuCe2 joins into forman.
        GongZhong gongZhong = new GongZhong(R.drawable.icon_fabuyonggong_1, R.string.fabuyonggong_6, "10");
        gongZhong.setSelected(false);
        gongZhongList.add(gongZhong);
        gongZhongList.add(new GongZhong(R.drawable.icon_fabuyonggong_2, R.string.fabuyonggong_7, "20"));
        gongZhongList.add(new GongZhong(R.drawable.icon_fabuyonggong_3, R.string.fabuyonggong_8, "30"));
        gongZhongList.add(new GongZhong(R.drawable.icon_fabuyonggong_4, R.string.fabuyonggong_9, "40"));
        gongZhongList.add(new GongZhong(R.drawable.icon_fabuyonggong_5, R.string.fabuyonggong_10, "50"));
        gongZhongList.add(new GongZhong(R.drawable.icon_fabuyonggong_6, R.string.fabuyonggong_11, "60"));

        // The adapter is given this same list, so toggling an item's flag and then calling
        // notifyDataSetChanged redraws the grid.
        adapter = new FaBuYongGongAdapter(this,gongZhongList,R.color.color_FFFFFF);

        gridview.setAdapter(adapter);


    }

    //选择籍贯城市
    @OnClick({R.id.tv_jiguan, R.id.iv_jiguan})
    void xuanZeChengShi() {
        // The "action" extra tells the next screen which field is being chosen. The chosen City is
        // taken in by onXuanZeChengShi, not through an activity result.
        Intent intent = new Intent(this, ShengActivity.class);
        intent.putExtra("action", "籍贯");
        startActivity(intent);
    }

    //选择性别
    @OnClick({R.id.tv_xingbie, R.id.iv_xingbie})
    void xuanXingBie() {
        sexDialog.show();
    }

    //得到选择的 籍贯城市
    @Subscribe
    public void onXuanZeChengShi(City city) {
        // Stored as well as displayed, because zhuCe2 needs its id and only checks this field for
        // null.
        jiGuan = city;
        tvJiguan.setText(city.getName());
    }

    //选择所在城市
    @OnClick({R.id.tv_chengshi, R.id.iv_chengshi})
    void xuanZeSuoZaiChengShi() {
        startActivity(new Intent(this, SZCSActivity.class));
    }

    //得到选择的 所在城市
    @Subscribe
    public void onXuanZeSuoZaiChengShi2(SZCS szcs) {
        this.szcs = szcs;
        tvChengshi.setText(szcs.getName());
    }

    //姓名
    @OnTextChanged(value = R.id.et_xingming, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onXingMingChange(Editable editable) {
        // Length counts spaces, so a name of only spaces marks the icon, while zhuCe2 trims and
        // would reject that name.
        if (editable.length() > 0) {
            ivXingming.setSelected(true);
        } else {
            ivXingming.setSelected(false);
        }
    }

    //身份证号
    @OnTextChanged(value = R.id.et_shenfenzheng, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onSFZChange(Editable editable) {
        try {
            // The validator returns an empty string for a valid number and a message otherwise.
            // The icon is only a hint, and zhuCe2 runs the same check again.
            if (!TextUtils.isEmpty(editable) && IDCardValidate.IDCardValidate(editable.toString()).equals(""))
                ivShenfenzheng.setSelected(true);
            else
                ivShenfenzheng.setSelected(false);
        } catch (ParseException e) {
            e.printStackTrace();
            ivShenfenzheng.setSelected(false);
        }
    }

    //密码
    @OnTextChanged(value = R.id.et_mima, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onMiMaChange(Editable editable) {
        // Six characters is the threshold for the icon only; at submit time only emptiness and a
        // match between the two entries are checked.
        if (editable.length() >= 6) {
            ivMima.setSelected(true);
        } else {
            ivMima.setSelected(false);
        }
    }

    //确认密码
    @OnTextChanged(value = R.id.et_querenmima, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onQRMMChange(Editable editable) {
        // Both sides are trimmed, as in zhuCe2, so "abcdef " matches "abcdef".
        if (editable.length() >= 6 && etMima.getText().toString().trim().equals(editable.toString().trim())) {
            ivQuerenmima.setSelected(true);
        } else {
            ivQuerenmima.setSelected(false);
        }
    }

    //注册
    @OnClick(R.id.b_zhuce)
    void zhuCe() {
        // Passes true so that a successful registration goes on to ZhuCe3Activity.
        zhuCe2(true);
    }

    /**
     * toZhuCe3 chooses where a successful request leads: true opens ZhuCe3Activity, false returns to
     * DengLuActivity. Both paths run the same checks and send the same request.
     */
    private void zhuCe2(final boolean toZhuCe3) {
        // All text fields are trimmed before checking, so input made only of spaces counts as
        // empty.
        final String truename = etXingming.getText().toString().trim();
        if (TextUtils.isEmpty(truename)) {
            Toast.makeText(this, R.string.zhuce2_6, Toast.LENGTH_SHORT).show();
            return;
        }


        final String cardno = etShenfenzheng.getText().toString().trim();
        if (TextUtils.isEmpty(cardno)) {
            Toast.makeText(this, R.string.zhuce2_9, Toast.LENGTH_SHORT).show();
            return;
        }

        // If the validator throws, the exception is logged and the submission stops, as for an
        // invalid number.
        try {
            String info = IDCardValidate.IDCardValidate(cardno);
            if (!info.equals("")) {
                Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            Log.e("", "验证身份证信息失败", e);
            Toast.makeText(this, "验证身份证信息失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // jiGuan is set only by onXuanZeChengShi, so this fails until a city has been picked.
        if (jiGuan == null) {
            Toast.makeText(this, R.string.zhuce2_11, Toast.LENGTH_SHORT).show();
            return;
        }

        final String password = etMima.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.zhuce2_15, Toast.LENGTH_SHORT).show();
            return;
        }

        String qrpassword = etQuerenmima.getText().toString().trim();
        if (TextUtils.isEmpty(qrpassword)) {
            Toast.makeText(this, R.string.zhuce2_17, Toast.LENGTH_SHORT).show();
            return;
        }

        // Compared after trimming, so entries that differ only in surrounding spaces are accepted.
        if (!password.equals(qrpassword)) {
            Toast.makeText(this, "两次输入的密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }

        if (szcs == null) {
            Toast.makeText(this, "请选择您所在的城市", Toast.LENGTH_SHORT).show();
            return;
        }

        // Joins the ids of the selected trades with commas between them; with indices 0 and 1
        // selected the result is "10,20". With nothing selected it stays empty and the check below
        // stops the submission.
        String forman = "";
        for (int i = 0; i < gongZhongList.size(); i++) {
            GongZhong gongzhong = gongZhongList.get(i);
            if (gongzhong.isSelected()) {
                if (!forman.isEmpty())
                    forman = forman + ",";
                forman = forman + gongzhong.getId();
            }
        }

        if (TextUtils.isEmpty(forman)) {
            Toast.makeText(this, "请选择所属工种！", Toast.LENGTH_SHORT).show();
            return;
        }


        // sex is sent as "0" for the first item and "1" for the second. The push registration id
        // comes from JPush for this device.
        Call<BaseResult> call = httpServices.regSec(phone, password, truename, sex.equals("男") ? "0" : "1", jiGuan.getId(), szcs.getId(), JPushInterface.getRegistrationID(this), "1", cardno, forman);
        // Shown before enqueue and dismissed in both callbacks, so it always closes whether the
        // request succeeds or fails.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("正在注册...");
        dialog.show();
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                dialog.dismiss();
                // Success means a body exists and its info is not "error". On success info is
                // forwarded as the "id" extra, for example info "123" becomes id "123".
                if (response.body() != null && !"error".equals(response.body().getInfo())) {
                    if (toZhuCe3) {
                        Intent intent = new Intent(ZhuCe2Activity.this, ZhuCe3Activity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("id", response.body().getInfo());
                        intent.putExtra("cardno", cardno);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ZhuCe2Activity.this, DengLuActivity.class);
                        intent.putExtra("phone", phone);
                        // CLEAR_TOP brings back an existing DengLuActivity in this task and
                        // removes the screens above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(ZhuCe2Activity.this, "注册失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                dialog.dismiss();
                // Reached on transport failure, for example no network. A server reply that is not
                // a success goes to the branch above instead.
                Toast.makeText(ZhuCe2Activity.this, "注册失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //返回
    @OnClick(R.id.iv_back)
    void back() {
        // Only closes this screen; nothing entered here is saved.
        finish();
    }

    //登录
    @OnClick(R.id.tv_denglu)
    void dengLu() {
        // Runs the full registration with false, so the login screen opens only after a successful
        // request.
        zhuCe2(false);
    }

    @OnItemClick(R.id.gridview)
    void onItemClickGridView(int position) {
        // position comes straight from the grid and indexes gongZhongList, which the adapter also
        // shows, so the two stay aligned.
        GongZhong clickItem = gongZhongList.get(position);
        clickItem.setSelected(!clickItem.isSelected());
        adapter.notifyDataSetChanged();
    }

}
