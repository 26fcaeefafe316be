/*
 * Binds the eleven views of a GongRenAdapter2.ViewHolder by resource id. These are a date label,
 * two groups each made of a layout, a status label and two more text views, and a payment label
 * with an icon. The constructor fills the fields and unbind nulls them. unbind may run only once.
 */
package com.dalsarel.huangdachui2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsarel.huangdachui2.R;

public class GongRenAdapter2$ViewHolder_ViewBinding<T extends GongRenAdapter2.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GongRenAdapter2$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or holds a different view type there. The quoted
    // label names the field in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvShangban1 = Utils.findRequiredViewAsType(source, R.id.tv_shangban1, "field 'tvShangban1'", TextView.class);
    target.tvShangban2 = Utils.findRequiredViewAsType(source, R.id.tv_shangban2, "field 'tvShangban2'", TextView.class);
    target.layoutShangban = Utils.findRequiredViewAsType(source, R.id.layout_shangban, "field 'layoutShangban'", LinearLayout.class);
    target.tvShangban = Utils.findRequiredViewAsType(source, R.id.tv_shangban, "field 'tvShangban'", TextView.class);
    target.tvXiaban1 = Utils.findRequiredViewAsType(source, R.id.tv_xiaban1, "field 'tvXiaban1'", TextView.class);
    target.tvXiaban2 = Utils.findRequiredViewAsType(source, R.id.tv_xiaban2, "field 'tvXiaban2'", TextView.class);
    target.layoutXiaban = Utils.findRequiredViewAsType(source, R.id.layout_xiaban, "field 'layoutXiaban'", LinearLayout.class);
    target.tvXiaban = Utils.findRequiredViewAsType(source, R.id.tv_xiaban, "field 'tvXiaban'", TextView.class);
    target.tvDaifukuan = Utils.findRequiredViewAsType(source, R.id.tv_daifukuan, "field 'tvDaifukuan'", TextView.class);
    target.ivDaifukuan = Utils.findRequiredViewAsType(source, R.id.iv_daifukuan, "field 'ivDaifukuan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvShangban1 = null;
    target.tvShangban2 = null;
    target.layoutShangban = null;
    target.tvShangban = null;
    target.tvXiaban1 = null;
    target.tvXiaban2 = null;
    target.layoutXiaban = null;
    target.tvXiaban = null;
    target.tvDaifukuan = null;
    target.ivDaifukuan = null;

    // Clearing target is what lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
