/*
 * Copies the three row views of a FaBuYongGongAdapter.ViewHolder out of an inflated row by
 * resource id, and clears them again on unbind. The constructor fills the fields, and unbind may
 * run only once per instance.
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

public class FaBuYongGongAdapter$ViewHolder_ViewBinding<T extends FaBuYongGongAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FaBuYongGongAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or holds another view type there; the quoted text
    // names the field in that error.
    target.ivGongzhong = Utils.findRequiredViewAsType(source, R.id.iv_gongzhong, "field 'ivGongzhong'", ImageView.class);
    target.tvGongzhong = Utils.findRequiredViewAsType(source, R.id.tv_gongzhong, "field 'tvGongzhong'", TextView.class);
    target.layoutGongzhong = Utils.findRequiredViewAsType(source, R.id.layout_gongzhong, "field 'layoutGongzhong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGongzhong = null;
    target.tvGongzhong = null;
    target.layoutGongzhong = null;

    this.target = null;
  }
}
