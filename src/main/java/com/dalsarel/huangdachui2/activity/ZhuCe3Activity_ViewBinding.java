/*
 * Connects ZhuCe3Activity's annotated fields to the views found by id and sends each view's clicks
 * to the matching handler. Each clickable view is also kept in a private field so unbind can
 * remove its listener. The three image views share the zhengMian handler, which receives the
 * clicked view so it can read its id. unbind nulls the target's fields and listeners and may be
 * called only once.
 */
package com.dalsarel.huangdachui2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsarel.huangdachui2.R;

public class ZhuCe3Activity_ViewBinding<T extends ZhuCe3Activity> implements Unbinder {
  /**
   * The bound activity; null after unbind, and that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewZhengmian;

  private View viewBeimian;

  private View viewTouxiang;

  private View viewZhuce;

  private View viewShili1;

  private View viewShili2;

  @UiThread
  public ZhuCe3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, and castView checks that
    // the view has the field's type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener filters rapid repeated clicks before doClick calls into the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // tvSfzxx has no click handler, so it needs no view field of its own.
    target.tvSfzxx = Utils.findRequiredViewAsType(source, R.id.tv_sfzxx, "field 'tvSfzxx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zhengmian, "field 'ivZhengmian' and method 'zhengMian'");
    target.ivZhengmian = Utils.castView(view, R.id.iv_zhengmian, "field 'ivZhengmian'", ImageView.class);
    viewZhengmian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the handler can record which of the three image views
        // was tapped.
        target.zhengMian(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_beimian, "field 'ivBeimian' and method 'zhengMian'");
    target.ivBeimian = Utils.castView(view, R.id.iv_beimian, "field 'ivBeimian'", ImageView.class);
    viewBeimian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhengMian(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_touxiang, "field 'ivTouxiang' and method 'zhengMian'");
    target.ivTouxiang = Utils.castView(view, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    viewTouxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhengMian(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_zhuce, "field 'bZhuce' and method 'zhuCe'");
    target.bZhuce = Utils.castView(view, R.id.b_zhuce, "field 'bZhuce'", Button.class);
    viewZhuce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhuCe();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sltp_1, "field 'tvSltp1' and method 'shiLi1'");
    target.tvSltp1 = Utils.castView(view, R.id.tv_sltp_1, "field 'tvSltp1'", TextView.class);
    viewShili1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shiLi1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sltp_2, "field 'tvSltp2' and method 'shiLi2'");
    target.tvSltp2 = Utils.castView(view, R.id.tv_sltp_2, "field 'tvSltp2'", TextView.class);
    viewShili2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shiLi2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of failing on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvSfzxx = null;
    target.ivZhengmian = null;
    target.ivBeimian = null;
    target.ivTouxiang = null;
    target.bZhuce = null;
    target.tvSltp1 = null;
    target.tvSltp2 = null;

    // Listeners are removed so the views no longer call back into the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewZhengmian.setOnClickListener(null);
    viewZhengmian = null;
    viewBeimian.setOnClickListener(null);
    viewBeimian = null;
    viewTouxiang.setOnClickListener(null);
    viewTouxiang = null;
    viewZhuce.setOnClickListener(null);
    viewZhuce = null;
    viewShili1.setOnClickListener(null);
    viewShili1 = null;
    viewShili2.setOnClickListener(null);
    viewShili2 = null;

    // Cleared last; this marks the binding as released.
    this.target = null;
  }
}
