/*
 * Connects ZhiFuFragment's annotated fields and click handlers to the views of its inflated
 * layout, and undoes that link on unbind. The constructor looks up each view by id, stores it in
 * the target's fields and routes clicks on the two option rows and the pay button to xuanZeWeiXin,
 * xuanZeZhiFuBao and zhiFu. The three private view fields hold the clickable views so unbind can
 * remove their listeners.
 */
package com.dalsarel.huangdachui2.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsarel.huangdachui2.R;

public class ZhiFuFragment_ViewBinding<T extends ZhiFuFragment> implements Unbinder {
  protected T target;

  private View view2131492954;

  private View view2131492956;

  private View view2131493153;

  @UiThread
  public ZhiFuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time rather than later.
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tv_yu_e, "field 'tvYuE'", TextView.class);
    target.tvHaixuzhifu = Utils.findRequiredViewAsType(source, R.id.tv_haixuzhifu, "field 'tvHaixuzhifu'", TextView.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_weixin, "field 'layoutWeixin' and method 'xuanZeWeiXin'");
    target.layoutWeixin = Utils.castView(view, R.id.layout_weixin, "field 'layoutWeixin'", RelativeLayout.class);
    view2131492954 = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs the re-enable step posted by the first click, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanZeWeiXin();
      }
    });
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_zhifubao, "field 'layoutZhifubao' and method 'xuanZeZhiFuBao'");
    target.layoutZhifubao = Utils.castView(view, R.id.layout_zhifubao, "field 'layoutZhifubao'", RelativeLayout.class);
    view2131492956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanZeZhiFuBao();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_zhifu, "field 'bZhifu' and method 'zhiFu'");
    target.bZhifu = Utils.castView(view, R.id.b_zhifu, "field 'bZhifu'", Button.class);
    view2131493153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhiFu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvYuE = null;
    target.tvHaixuzhifu = null;
    target.ivWeixin = null;
    target.layoutWeixin = null;
    target.ivZhifubao = null;
    target.layoutZhifubao = null;
    target.bZhifu = null;

    view2131492954.setOnClickListener(null);
    view2131492954 = null;
    view2131492956.setOnClickListener(null);
    view2131492956 = null;
    view2131493153.setOnClickListener(null);
    view2131493153 = null;

    this.target = null;
  }
}
