/*
 * Copies a ZhaoRen2Dialog's views from a source View into its fields, looking each one up by id
 * with ButterKnife's Utils. unbind clears those fields again. Assigning the fields directly works
 * because they are package-private and this class is in the same package.
 */
package com.dalsarel.huangdachui2.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsarel.huangdachui2.R;

public class ZhaoRen2Dialog_ViewBinding<T extends ZhaoRen2Dialog> implements Unbinder {
    protected T target;

    @UiThread
    public ZhaoRen2Dialog_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent from source or the
        // view is not of the given class. A broken layout therefore fails here instead of causing
        // a later null dereference.
        target.ivTouxiang1 = Utils.findRequiredViewAsType(source, R.id.iv_touxiang1, "field 'ivTouxiang1'", ImageView.class);
        target.tvXingming1 = Utils.findRequiredViewAsType(source, R.id.tv_xingming1, "field 'tvXingming1'", TextView.class);
        target.ivTouxiang2 = Utils.findRequiredViewAsType(source, R.id.iv_touxiang2, "field 'ivTouxiang2'", ImageView.class);
        target.tvXingming2 = Utils.findRequiredViewAsType(source, R.id.tv_xingming2, "field 'tvXingming2'", TextView.class);
        target.tvGongzhong = Utils.findRequiredViewAsType(source, R.id.tv_gongzhong, "field 'tvGongzhong'", TextView.class);
        target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
        target.tvFeiyong = Utils.findRequiredViewAsType(source, R.id.tv_feiyong, "field 'tvFeiyong'", TextView.class);
        target.tvGongshi = Utils.findRequiredViewAsType(source, R.id.tv_gongshi, "field 'tvGongshi'", TextView.class);
        target.bQueding = Utils.findRequiredViewAsType(source, R.id.b_queding, "field 'bQueding'", Button.class);
        target.ivGuanbi = Utils.findRequiredViewAsType(source, R.id.iv_guanbi, "field 'ivGuanbi'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy and null check make a second unbind throw IllegalStateException instead
        // of running again. Because of CallSuper, any subclass that overrides this method must
        // call super.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivTouxiang1 = null;
        target.tvXingming1 = null;
        target.ivTouxiang2 = null;
        target.tvXingming2 = null;
        target.tvGongzhong = null;
        target.tvDingdanhao = null;
        target.tvFeiyong = null;
        target.tvGongshi = null;
        target.bQueding = null;
        target.ivGuanbi = null;

        // Clearing target last is what marks the binding as released for the check above.
        this.target = null;
    }
}
