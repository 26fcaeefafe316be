/*
 * Wraps a Dialog that shows a single image in the dialog_shan_chu style. Callers pick the image
 * with setResId and then call show; tapping the image dismisses it.
 */
package com.dalsarel.huangdachui2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalsarel.huangdachui2.R;

/**
 * 身份证示例图片，点击关闭
 */
public class ZhuCe3Dialog {
    private Dialog dialog;
    ImageView ivShili;

    /**
     * The dialog and its click handler are set up here, so one instance can be shown again with a
     * different image.
     */
    public ZhuCe3Dialog(Context context) {
        dialog = new Dialog(context, R.style.dialog_shan_chu);
        dialog.setContentView(R.layout.dialog_zhu_ce3);
        ivShili = dialog.findViewById(R.id.iv_shili);
        ivShili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void setResId(int resId) {
        ivShili.setImageResource(resId);
    }

    public void show() {
        dialog.show();
    }
}
