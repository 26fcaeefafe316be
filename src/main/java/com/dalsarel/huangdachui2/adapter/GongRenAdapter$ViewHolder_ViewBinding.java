/*
 * Fills the ten view fields of a GongRenAdapter.ViewHolder from an inflated worker row by resource
 * id, and releases them on unbind. All lookups happen in the constructor, so the holder is usable
 * as soon as it is built. unbind then nulls every field and drops the target, leaving this
 * instance unusable.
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
import com.dalsarel.library.widget.MyListView;

public class GongRenAdapter$ViewHolder_ViewBinding<T extends GongRenAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GongRenAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source lacks an id or the view cannot be cast to the
    // given class, so the row layout must contain all ten ids, including the nested MyListView.
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvXingming = Utils.findRequiredViewAsType(source, R.id.tv_xingming, "field 'tvXingming'", TextView.class);
    target.tvGongzhong = Utils.findRequiredViewAsType(source, R.id.tv_gongzhong, "field 'tvGongzhong'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvShuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tvShuliang'", TextView.class);
    target.rbPingfen = Utils.findRequiredViewAsType(source, R.id.rb_pingfen, "field 'rbPingfen'", RatingBar.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.bCall = Utils.findRequiredViewAsType(source, R.id.b_call, "field 'bCall'", TextView.class);
    target.tvYgts = Utils.findRequiredViewAsType(source, R.id.tv_ygts, "field 'tvYgts'", TextView.class);
    target.gongrenListview = Utils.findRequiredViewAsType(source, R.id.gongren_listview, "field 'gongrenListview'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTouxiang = null;
    target.tvXingming = null;
    target.tvGongzhong = null;
    target.tvInfo = null;
    target.tvShuliang = null;
    target.rbPingfen = null;
    target.tvPingfen = null;
    target.bCall = null;
    target.tvYgts = null;
    target.gongrenListview = null;

    // Dropping target is what makes the null check above reject later calls.
    this.target = null;
  }
}
