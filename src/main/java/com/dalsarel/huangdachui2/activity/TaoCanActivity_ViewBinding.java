/*
 * Connects TaoCanActivity's annotated fields and click methods to the views in a given source
 * view. The constructor looks up each view, stores it in the target, and routes clicks on the back
 * button and on the three package layouts to the matching methods. It keeps those four clickable
 * views in its own fields so that unbind can detach their listeners. unbind then clears every
 * bound field on the target.
 */
package com.dalsarel.huangdachui2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsarel.huangdachui2.R;

public class TaoCanActivity_ViewBinding<T extends TaoCanActivity> implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null so that a second call can be
   * detected.
   */
  protected T target;

  /**
   * This field and the next three keep the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view2131492952;

  private View view2131493043;

  private View view2131493045;

  private View view2131493047;

  @UiThread
  public TaoCanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the back() click method. The description string
    // names both, for the error raised when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131492952 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // to the target's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The selection images are only bound, with no listener; taps reach the handlers through the
    // enclosing layouts below.
    target.ivBaoyue = Utils.findRequiredViewAsType(source, R.id.iv_baoyue, "field 'ivBaoyue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_baoyue, "field 'layoutBaoyue' and method 'xuanZeBaoYue'");
    target.layoutBaoyue = Utils.castView(view, R.id.layout_baoyue, "field 'layoutBaoyue'", RelativeLayout.class);
    view2131493043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanZeBaoYue();
      }
    });
    target.ivBannian = Utils.findRequiredViewAsType(source, R.id.iv_bannian, "field 'ivBannian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_bannian, "field 'layoutBannian' and method 'xuanZeBanNian'");
    target.layoutBannian = Utils.castView(view, R.id.layout_bannian, "field 'layoutBannian'", RelativeLayout.class);
    view2131493045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanZeBanNian();
      }
    });
    target.ivYinian = Utils.findRequiredViewAsType(source, R.id.iv_yinian, "field 'ivYinian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_yinian, "field 'layoutYinian' and method 'xuanZeYiNian'");
    target.layoutYinian = Utils.castView(view, R.id.layout_yinian, "field 'layoutYinian'", RelativeLayout.class);
    view2131493047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanZeYiNian();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivBaoyue = null;
    target.layoutBaoyue = null;
    target.ivBannian = null;
    target.layoutBannian = null;
    target.ivYinian = null;
    target.layoutYinian = null;

    // Removing the listeners drops their references to target, so the views no longer reach the
    // activity.
    view2131492952.setOnClickListener(null);
    view2131492952 = null;
    view2131493043.setOnClickListener(null);
    view2131493043 = null;
    view2131493045.setOnClickListener(null);
    view2131493045 = null;
    view2131493047.setOnClickListener(null);
    view2131493047 = null;

    this.target = null;
  }
}
