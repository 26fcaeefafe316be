/*
 * Shows a modal dialog that pairs two people. The constructor fills the first avatar and name from
 * an InfoBean and wires the close and confirm buttons. setGongRen later fills the second avatar
 * and name, the order number, the fee and the date range from a GongRen, and stores that GongRen
 * for the confirm button. Confirming posts a ZhaoRenEvent tagged "3" on the default EventBus and
 * closes the dialog, but only after setGongRen has run.
 */
package com.dalsarel.huangdachui2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.GongRen;
import com.dalsarel.huangdachui2.entity.InfoBean;
import com.dalsarel.huangdachui2.entity.ZhaoRenEvent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class ZhaoRen2Dialog {
    private String baseUrl;
    private GongRen gongRen;
    private Dialog dialog;
    private DisplayImageOptions roundOptions;
    /**
     * The BindView annotations pair each field with its layout id for the view-binding class,
     * while the constructor fills the same fields itself with findViewById.
     */
    @BindView(R.id.iv_touxiang1)
    ImageView ivTouxiang1;
    @BindView(R.id.tv_xingming1)
    TextView tvXingming1;
    @BindView(R.id.iv_touxiang2)
    ImageView ivTouxiang2;
    @BindView(R.id.tv_xingming2)
    TextView tvXingming2;
    @BindView(R.id.tv_gongzhong)
    TextView tvGongzhong;
    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_feiyong)
    TextView tvFeiyong;
    @BindView(R.id.tv_gongshi)
    TextView tvGongshi;
    @BindView(R.id.b_queding)
    Button bQueding;
    @BindView(R.id.iv_guanbi)
    ImageView ivGuanbi;

    public ZhaoRen2Dialog(Context context, String baseUrl, DisplayImageOptions roundOptions, InfoBean infoBean) {
        this.baseUrl = baseUrl;
        this.roundOptions = roundOptions;

        // The content view has to be set before the findViewById calls below, because they search
        // the dialog's inflated layout.
        dialog = new Dialog(context, R.style.dialog_shan_chu);
        dialog.setContentView(R.layout.dialog_zhaoren_2);

        ivTouxiang1 = dialog.findViewById(R.id.iv_touxiang1);
        ivTouxiang2 = dialog.findViewById(R.id.iv_touxiang2);
        tvXingming1 = dialog.findViewById(R.id.tv_xingming1);
        tvXingming2 = dialog.findViewById(R.id.tv_xingming2);
        tvGongzhong = dialog.findViewById(R.id.tv_gongzhong);
        tvDingdanhao = dialog.findViewById(R.id.tv_dingdanhao);
        tvFeiyong = dialog.findViewById(R.id.tv_feiyong);
        tvGongshi = dialog.findViewById(R.id.tv_gongshi);
        bQueding = dialog.findViewById(R.id.b_queding);
        ivGuanbi = dialog.findViewById(R.id.iv_guanbi);

        ivGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // No separator is added between baseUrl and the picture path, so their plain concatenation
        // has to form the full image address.
        ImageLoader.getInstance().displayImage(baseUrl + infoBean.getPic(),
                ivTouxiang1, roundOptions);
        tvXingming1.setText(infoBean.getTruename());

        bQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gongRen stays null until setGongRen is called, so a tap before then neither
                // posts an event nor closes the dialog.
                if (gongRen != null) {
                    EventBus.getDefault().post(new ZhaoRenEvent(gongRen, "3"));
                    dismiss();
                }
            }
        });
    }

    /**
     * gongRen must be non-null because its getters are called at once. Every call overwrites the
     * second person's fields and the stored record, so one dialog can be reused for several
     * records.
     */
    public void setGongRen(GongRen gongRen) {
        this.gongRen = gongRen;
        ImageLoader.getInstance().displayImage(baseUrl + gongRen.getPic(), ivTouxiang2, roundOptions);
        tvXingming2.setText(gongRen.getTruename());
        // The enabled flag is set in both branches, so reusing the dialog for a record whose state
        // is not "2" re-enables a button that an earlier record disabled.
        if ("2".equals(gongRen.getState())) {
            bQueding.setEnabled(false);
        } else {
            bQueding.setEnabled(true);
        }
        tvDingdanhao.setText("订单号：" + gongRen.getId());

        // Thetype "0" shows a per-day fee built from getDay_gz and getXf_gz. Any other value,
        // including null, shows getAll_gz as a total. Both texts append getSgts as the number of
        // days.
        if ("0".equals(gongRen.getThetype())) {
            tvFeiyong.setText("用工费用：" + (gongRen.getDay_gz() + gongRen.getXf_gz()) + "元/天 （需" + gongRen.getSgts() + "天）");
        } else {
            tvFeiyong.setText("用工费用：" + gongRen.getAll_gz() + "元 （需" + gongRen.getSgts() + "天）");
        }
        tvGongshi.setText("用工时间：" + gongRen.getB_date() + "至" + gongRen.getE_date());
    }

    /**
     * Both show and dismiss check isShowing first, so calling either one twice in a row has no
     * further effect.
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
