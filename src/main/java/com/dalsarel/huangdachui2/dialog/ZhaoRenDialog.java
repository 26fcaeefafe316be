/*
 * Shows a modal dialog that describes one GongRen. The constructor only inflates the layout, looks
 * up the views and wires the close and confirm buttons. setGongRen fills the avatar, name, order
 * count, star rating, location, fee and dates, and enables or disables the confirm button.
 * Confirming posts a ZhaoRenEvent tagged "2" on the default EventBus and closes the dialog, but
 * only once setGongRen has stored a record.
 */
package com.dalsarel.huangdachui2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.GongRen;
import com.dalsarel.huangdachui2.entity.ZhaoRenEvent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class ZhaoRenDialog {
    private String baseUrl;
    private GongRen gongRen;
    private Dialog dialog;
    private DisplayImageOptions roundOptions;
    ImageView ivTouxiang;
    TextView tvXingming;
    TextView tvShuliang;
    TextView tvRenzheng;
    RatingBar rbPingfen;
    TextView tvPingfen;
    TextView tvGongzhong;
    TextView tvFeiyong;
    TextView tvShijian;
    Button bQueding;
    ImageView ivGuanbi;

    public ZhaoRenDialog(Context context, String baseUrl, DisplayImageOptions roundOptions) {
        this.baseUrl = baseUrl;
        this.roundOptions = roundOptions;

        // The content view must be set before the view lookups below, because they search this
        // layout.
        dialog = new Dialog(context, R.style.dialog_shan_chu);
        dialog.setContentView(R.layout.dialog_zhaoren);

        ivTouxiang = dialog.findViewById(R.id.iv_touxiang);
        tvXingming = dialog.findViewById(R.id.tv_xingming);
        tvShuliang = dialog.findViewById(R.id.tv_shuliang);
        tvRenzheng = dialog.findViewById(R.id.tv_renzheng);
        rbPingfen = dialog.findViewById(R.id.rb_pingfen);
        tvPingfen = dialog.findViewById(R.id.tv_pingfen);
        tvGongzhong = dialog.findViewById(R.id.tv_gongzhong);
        tvFeiyong = dialog.findViewById(R.id.tv_feiyong);
        tvShijian = dialog.findViewById(R.id.tv_shijian);
        bQueding = dialog.findViewById(R.id.b_queding);
        ivGuanbi = dialog.findViewById(R.id.iv_guanbi);

        ivGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        bQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gongRen is null until setGongRen runs, so an early tap is ignored and the dialog
                // stays open.
                if (gongRen != null) {
                    EventBus.getDefault().post(new ZhaoRenEvent(gongRen, "2"));
                    dismiss();
                }
            }
        });
    }

    /**
     * gongRen must be non-null because its getters are called immediately. Every view is rewritten
     * on each call, so one dialog can be reused across records.
     */
    public void setGongRen(GongRen gongRen) {
        this.gongRen = gongRen;
        ImageLoader.getInstance().displayImage(baseUrl + gongRen.getPic(),
                ivTouxiang, roundOptions);
        tvXingming.setText(gongRen.getTruename());
        tvShuliang.setText("累计已招工" + gongRen.getGhts() + "单");
        // Scale the 0-100 user score to a five-star rating
        int score = gongRen.getUser_score() * 5 / 100;
        // Integer division truncates, so a score of 87 gives 87*5/100 = 435/100 = 4. Both the bar
        // and the text show whole stars only.
        rbPingfen.setRating(score);
        tvPingfen.setText(String.valueOf(score));
        tvGongzhong.setText("用工位置：" + gongRen.getAddress());
        // Thetype "0" shows a per-day fee from getDay_gz and getXf_gz. Any other value, including
        // null, shows getAll_gz as a total. Both append getSgts as the number of days.
        if ("0".equals(gongRen.getThetype())) {
            tvFeiyong.setText("用工费用：" + (gongRen.getDay_gz() + gongRen.getXf_gz()) + "元/天 （需" + gongRen.getSgts() + "天）");
        } else {
            tvFeiyong.setText("用工费用：" + gongRen.getAll_gz() + "元 （需" + gongRen.getSgts() + "天）");
        }
        tvShijian.setText("用工时间：" + gongRen.getB_date() + "至" + gongRen.getE_date());
        // State "2" disables confirm, and any other state re-enables it, which undoes an earlier
        // disable when the dialog is reused.
        if ("2".equals(gongRen.getState())) {
            bQueding.setEnabled(false);
        } else {
            bQueding.setEnabled(true);
        }
    }

    /**
     * Both show and dismiss check isShowing first, so repeated calls do nothing extra.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
