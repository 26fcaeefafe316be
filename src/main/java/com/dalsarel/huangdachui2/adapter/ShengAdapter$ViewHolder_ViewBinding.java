/*
 * Connects a ShengAdapter.ViewHolder to its row views. The constructor finds the icon and the two
 * text views by id and stores them in the holder's fields, and unbind later clears them.
 */
package com.dalsarel.huangdachui2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsarel.huangdachui2.R;

public class ShengAdapter$ViewHolder_ViewBinding<T extends ShengAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShengAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the row has no view with that id or the view has a different
    // type.
    target.ivSheng = Utils.findRequiredViewAsType(source, R.id.iv_sheng, "field 'ivSheng'", ImageView.class);
    target.tvSzm = Utils.findRequiredViewAsType(source, R.id.tv_szm, "field 'tvSzm'", TextView.class);
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tv_sheng, "field 'tvSheng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag, so a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSheng = null;
    target.tvSzm = null;
    target.tvSheng = null;

    this.target = null;
  }
}
