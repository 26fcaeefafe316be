/*
 * Shows one order passed in as the serializable "order" extra, with its number, time and service
 * fee, and fills the embedded payment fragment with the account balance and the amount still to
 * pay. Every payment path ends in changeOrderState: the fragment's pay callback, the ZhiFuBaoUtil
 * success callback, and a BaseResult event followed by a package check. changeOrderState asks the
 * server to move the order to state "20" and closes the screen once the reply confirms that state.
 * The order must be loaded in onCreate before either the display code or the state change runs,
 * because both read it.
 */
package com.dalsarel.huangdachui2.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.WorkState;
import com.dalsarel.huangdachui2.fragement.ZhiFuFragment;
import com.dalsarel.huangdachui2.result.AccountResult;
import com.dalsarel.huangdachui2.result.BaseResult;
import com.dalsarel.huangdachui2.result.FaBuResult2;
import com.dalsarel.library.BaseActivity;
import com.dalsarel.library.zhifubao.ZhiFuBaoUtil;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends BaseActivity implements ZhiFuFragment.OnFragmentZhiFuListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_fuwufei)
    TextView tvFuwufei;
    @BindView(R.id.layout_xuangou)
    LinearLayout layoutXuangou;
    /**
     * Payment fragment taken from the layout; this activity writes the balance and
     * remaining-amount text into its views and receives its pay callback through onFragmentZhiFu.
     */
    ZhiFuFragment fragmentZhifu;

    WorkState order;

    ZhiFuBaoUtil zhiFuBaoUtil;

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.layout_xuangou)
    void xuanGou() {
        startActivity(new Intent(this, TaoCanActivity.class));
    }

    /**
     * Event-bus handler: a BaseResult whose info is "ok" starts a server query for the order's
     * user, and any answer other than "0" is taken as having a package, which completes the order.
     */
    @Subscribe
    public void gouMai(BaseResult result){
        if ("ok".equals(result.getInfo())){
            httpServices.getHaveTaoCan(order.getUserid()).enqueue(new Callback<BaseResult>() {
                @Override
                public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                    if (!response.body().getInfo().equals("0")){
                        changeOrderState();
                    }
                }

                @Override
                public void onFailure(Call<BaseResult> call, Throwable t) {
                    Toast.makeText(OrderDetailActivity.this, "查询套餐失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        fragmentZhifu = (ZhiFuFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_zhifu);
        // The success callback runs the same state change as the other payment paths; fail is left
        // empty, so a failed payment here changes nothing on screen.
        zhiFuBaoUtil = new ZhiFuBaoUtil(this) {
            @Override
            public void success() {
                changeOrderState();
            }

            @Override
            public void fail() {

            }
        };
        fragmentZhifu.xuanZeWeiXin();
        // The order has to be read before the text views are filled and before setOrderInfo, since
        // both dereference it.
        order = (WorkState) getIntent().getSerializableExtra("order");
        tvTime.setText(order.getAdd_time());
        tvOrderId.setText("订单号：" + order.getId());
        setOrderInfo();
    }

    /**
     * Cached balance in whole units, computed as income minus expenses; hasYue marks it as loaded
     * so a later setOrderInfo call reuses it instead of asking the server again.
     */
    int yue;

    boolean hasYue;

    private void setOrderInfo() {
        tvFuwufei.setText(Html.fromHtml("<font color='#4E4E4E'>本次服务费为： </font><font color='#FF8800'> " + order.getFw_num() + " </font><font color='#4E4E4E'>元</font>"));
        // hasYue starts false, so the first call always takes the network branch below; the cached
        // branch applies the same rule without a request.
        if (hasYue) {
            fragmentZhifu.getTvYuE().setText(Html.fromHtml("<font color='#4E4E4E'>黄大锤账号余额： </font><font color='#FF8800'> " + yue + " </font><font color='#4E4E4E'>元</font>"));
            // If the balance is strictly greater than the order total, nothing is left to pay;
            // otherwise the difference is shown, which is also 0 when the two are equal.
            if (yue > order.getAll_num()) {
                fragmentZhifu.getTvHaixuzhifu().setText(Html.fromHtml("<font color='#4E4E4E'>还需支付： </font><font color='#FF8800'> 0 </font><font color='#4E4E4E'>元</font>"));
                total_amount = 0.00;
            } else {
                fragmentZhifu.getTvHaixuzhifu().setText(Html.fromHtml("<font color='#4E4E4E'>还需支付： </font><font color='#FF8800'> " + (order.getAll_num() - yue) + " </font><font color='#4E4E4E'>元</font>"));
                total_amount = order.getAll_num() - yue;
            }

        } else {
            // balance = income minus expenses
            httpServices.getAccount(order.getUserid()).enqueue(new Callback<AccountResult>() {
                @Override
                public void onResponse(Call<AccountResult> call, Response<AccountResult> response) {
                    // Example: income 500 and expenses 120 give a balance of 380; with an order
                    // total of 400, 380 is not greater, so 20 remains to pay and total_amount
                    // becomes 20.
                    yue = response.body().getSr() - response.body().getZc();
                    hasYue = true;
                    fragmentZhifu.getTvYuE().setText(Html.fromHtml("<font color='#4E4E4E'>黄大锤账号余额： </font><font color='#FF8800'> " + yue + " </font><font color='#4E4E4E'>元</font>"));
                    if (yue > order.getAll_num()) {
                        fragmentZhifu.getTvHaixuzhifu().setText(Html.fromHtml("<font color='#4E4E4E'>还需支付： </font><font color='#FF8800'> 0 </font><font color='#4E4E4E'>元</font>"));
                        total_amount = 0.00;
                    } else {
                        fragmentZhifu.getTvHaixuzhifu().setText(Html.fromHtml("<font color='#4E4E4E'>还需支付： </font><font color='#FF8800'> " + (order.getAll_num() - yue) + " </font><font color='#4E4E4E'>元</font>"));
                        total_amount = order.getAll_num() - yue;
                    }
                }

                @Override
                public void onFailure(Call<AccountResult> call, Throwable t) {
                    Toast.makeText(OrderDetailActivity.this, "获取余额失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Amount still due after the balance is applied; set only inside setOrderInfo, 0.00 when the
     * balance covers the total.
     */
    double total_amount;

    //支付
    @Override
    public void onFragmentZhiFu(String flag) {
        // order comes only from the launching intent, so a missing extra leaves it null and the
        // state change is refused.
        if (order == null) {
            Toast.makeText(OrderDetailActivity.this, "订单号为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        changeOrderState();
    }

    private void changeOrderState() {
        // The progress dialog stays up for the whole request and is dismissed on both the response
        // and the failure path.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("正在完成支付...");
        dialog.show();
        httpServices.workerUpdate(order.getId(), "20").enqueue(new Callback<FaBuResult2>() {
            @Override
            public void onResponse(Call<FaBuResult2> call, Response<FaBuResult2> response) {
                dialog.dismiss();
                // Success means the server echoes state "20" back; any other state counts as a
                // failed payment and the screen stays open so the user can retry.
                if ("20".equals(response.body().getInfo().getState())) {
                    Toast.makeText(OrderDetailActivity.this, "支付成功，您处在找工作中！", Toast.LENGTH_SHORT).show();
                    finish();
                } else
                    Toast.makeText(OrderDetailActivity.this, "支付失败，请重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<FaBuResult2> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(OrderDetailActivity.this, "支付失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
