/*
 * Connects a ZhaoRenAdapter.ViewHolder to its row views. The constructor looks up the eleven views
 * of one row by id and type and stores each in the matching holder field. unbind clears all of
 * them and the target. The two calls must come in that order, with one unbind per binding.
 */
package com.dalsarel.huangdachui2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsarel.huangdachui2.R;

public class ZhaoRenAdapter$ViewHolder_ViewBinding<T extends ZhaoRenAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ZhaoRenAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once, with a message naming the field, if the row lacks that id or
    // holds a different view type there. The adapter_zhao_ren layout must therefore contain all
    // eleven views.
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvXingming = Utils.findRequiredViewAsType(source, R.id.tv_xingming, "field 'tvXingming'", TextView.class);
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    target.tvShuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tvShuliang'", TextView.class);
    target.rbPingfen = Utils.findRequiredViewAsType(source, R.id.rb_pingfen, "field 'rbPingfen'", RatingBar.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.tvGongzhong = Utils.findRequiredViewAsType(source, R.id.tv_gongzhong, "field 'tvGongzhong'", TextView.class);
    target.tvFeiyong = Utils.findRequiredViewAsType(source, R.id.tv_feiyong, "field 'tvFeiyong'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvJiehuo = Utils.findRequiredViewAsType(source, R.id.tv_jiehuo, "field 'tvJiehuo'", TextView.class);
    target.tvXiangqing = Utils.findRequiredViewAsType(source, R.id.tv_xiangqing, "field 'tvXiangqing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTouxiang = null;
    target.tvXingming = null;
    target.tvRenzheng = null;
    target.tvShuliang = null;
    target.rbPingfen = null;
    target.tvPingfen = null;
    target.tvGongzhong = null;
    target.tvFeiyong = null;
    target.tvShijian = null;
    target.tvJiehuo = null;
    target.tvXiangqing = null;

    this.target = null;
  }
}
