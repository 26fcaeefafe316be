/*
 * Binds WoDeYongGongActivity's view fields and click handlers to the views under source, and
 * undoes that binding. The constructor looks up each id, casts the view to the field's type and
 * stores it on target. The four tab views also get click listeners that call the activity's
 * page-switch methods, and they are kept here so unbind can detach them. unbind nulls every field,
 * detaches the listeners and clears target, so a second call fails.
 */
package com.dalsarel.huangdachui2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsarel.huangdachui2.R;

public class WoDeYongGongActivity_ViewBinding<T extends WoDeYongGongActivity> implements Unbinder {
  protected T target;

  private View quanBuView;

  private View zhaogongzhongView;

  private View kaigongzhongView;

  private View yiwangongView;

  @UiThread
  public WoDeYongGongActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has the wrong type; the quoted string
    // names the field in that error.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvYonggongshu = Utils.findRequiredViewAsType(source, R.id.tv_yonggongshu, "field 'tvYonggongshu'", TextView.class);
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarView'", LinearLayout.class);
    // For each tab the view is looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_quanbu, "field 'tvQuanbu' and method 'quanBu'");
    target.tvQuanbu = Utils.castView(view, R.id.tv_quanbu, "field 'tvQuanbu'", TextView.class);
    quanBuView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one tap leads to one doClick and
    // one page switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quanBu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhaogongzhong, "field 'tvZhaogongzhong' and method 'zhaogongzhong'");
    target.tvZhaogongzhong = Utils.castView(view, R.id.tv_zhaogongzhong, "field 'tvZhaogongzhong'", TextView.class);
    zhaogongzhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhaogongzhong();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaigongzhong, "field 'tvKaigongzhong' and method 'kaigongzhong'");
    target.tvKaigongzhong = Utils.castView(view, R.id.tv_kaigongzhong, "field 'tvKaigongzhong'", TextView.class);
    kaigongzhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kaigongzhong();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yiwangong, "field 'tvYiwangong' and method 'yiwangong'");
    target.tvYiwangong = Utils.castView(view, R.id.tv_yiwangong, "field 'tvYiwangong'", TextView.class);
    yiwangongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yiwangong();
      }
    });
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", LinearLayout.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeaderView'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of dereferencing
    // nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPager = null;
    target.ivAdd = null;
    target.tvYonggongshu = null;
    target.mToolbarView = null;
    target.tvQuanbu = null;
    target.tvZhaogongzhong = null;
    target.tvKaigongzhong = null;
    target.tvYiwangong = null;
    target.slidingTabs = null;
    target.mHeaderView = null;
    target.root = null;

    // Removing the listeners drops the views' references to target held by the anonymous
    // listeners.
    quanBuView.setOnClickListener(null);
    quanBuView = null;
    zhaogongzhongView.setOnClickListener(null);
    zhaogongzhongView = null;
    kaigongzhongView.setOnClickListener(null);
    kaigongzhongView = null;
    yiwangongView.setOnClickListener(null);
    yiwangongView = null;

    this.target = null;
  }
}
