/*
 * Shows one order's details, read from the "order" Serializable extra of the launching Intent, by
 * filling the bound TextViews once in onCreate. The labels and units depend on the order type:
 * thetype "0" shows a head count and a daily wage, and any other value shows an area and a total
 * wage. The worker button is visible only for order states "30" and "40", and it opens
 * GongRenActivity with the same order passed on.
 */
package com.dalsarel.huangdachui2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.GongZhong;
import com.dalsarel.huangdachui2.entity.Order;
import com.dalsarel.library.BaseActivity;

public class DingDanActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_forman)
    TextView tvForman;
    @BindView(R.id.tv_man_num_info)
    TextView tvManNumInfo;
    @BindView(R.id.tv_day_gz_info)
    TextView tvDayGzInfo;
    @BindView(R.id.tv_tools)
    TextView tvTools;
    @BindView(R.id.tv_man_num)
    TextView tvManNum;
    @BindView(R.id.tv_day_gz)
    TextView tvDayGz;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_tianshu)
    TextView tvTianshu;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_gongren)
    TextView tvGongren;
    /**
     * Kept as a field because gongRen passes the same object on to the next screen.
     */
    Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan);
        // Must follow setContentView, since binding looks the annotated ids up in the inflated
        // layout; every field use below depends on it.
        ButterKnife.bind(this);
        // The key "order" has to match the one the caller used, and the cast expects an Order.
        order = (Order) getIntent().getSerializableExtra("order");
        tvTime.setText("发布时间：" + order.getAdd_time());
        tvId.setText("订单号：" + order.getId());
        tvAddress.setText(order.getAddress());
        // The stored forman value is a key; the displayed text is whatever GongZhong.map holds for
        // it.
        tvForman.setText(GongZhong.map.get(order.getForman()));
        // Only the exact string "0" shows "否"; any other tools value shows "是".
        tvTools.setText(order.getTools().equals("0") ? "否" : "是");
        // For example, thetype "0" with man_num 3 and day_gz 200 shows "3人" and "200元". Any other
        // type with simj 80 and all_gz 5000 shows "80平米" and "5000元", using the alternate label
        // strings.
        if (order.getThetype().equals("0")) {
            tvManNumInfo.setText(R.string.dingdan_6);
            tvDayGzInfo.setText(R.string.dingdan_7);
            tvManNum.setText(order.getMan_num() + "人");
            tvDayGz.setText(order.getDay_gz() + "元");
        }
        else {
            tvManNumInfo.setText(R.string.dingdan_11);
            tvDayGzInfo.setText(R.string.dingdan_12);
            tvManNum.setText(order.getSimj() + "平米");
            tvDayGz.setText(order.getAll_gz() + "元");
        }
        // Start and end dates are joined with "至" into one range text.
        tvDate.setText(order.getB_date() + "至" + order.getE_date());
        tvTianshu.setText(order.getSgts() + "天");
        tvRemark.setText(getString(R.string.dingdan_13) + order.getSg_info());
        //订单状态为30或40时显示查看工人按钮
        if ("30".equals(order.getState()) || "40".equals(order.getState())) {
            // Uses string comparison on the constant side, so a null state falls to the GONE
            // branch.
            tvGongren.setVisibility(View.VISIBLE);
        } else {
            tvGongren.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_gongren)
    void gongRen() {
        // The order is passed on under the same "order" key that this screen reads.
        Intent intent = new Intent(this, GongRenActivity.class);
        intent.putExtra("order", order);
        startActivity(intent);
    }
}
