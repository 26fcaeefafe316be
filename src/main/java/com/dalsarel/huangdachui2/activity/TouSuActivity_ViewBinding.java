/*
 * Connects TouSuActivity's views to its fields and click methods for ButterKnife. The constructor
 * looks up each view under source and stores it in the target. It routes clicks on five of those
 * views to back, tiJiao, ruanJian, dingDan and qiTa. unbind reverses all of this, so it must run
 * once, after the constructor has finished.
 */
package com.dalsarel.huangdachui2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsarel.huangdachui2.R;

public class TouSuActivity_ViewBinding<T extends TouSuActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, and unbind checks it to reject a second call.
   */
  protected T target;

  /**
   * The five private View fields hold the clickable views so that unbind can still reach them to
   * detach their listeners after the target's own fields have been cleared.
   */
  private View view2131492952;

  private View view2131493050;

  private View view2131493051;

  private View view2131493052;

  private View view2131493053;

  @UiThread
  public TouSuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws, and the description string names the
    // field and the method. A missing view therefore surfaces at bind time rather than as a null
    // later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131492952 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched, which keeps a quick double tap from calling back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The title and content views get no listener, so they are looked up and cast in one call and
    // need no private field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'tiJiao'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    view2131493050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiJiao();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ruanjian, "field 'tvRuanjian' and method 'ruanJian'");
    target.tvRuanjian = Utils.castView(view, R.id.tv_ruanjian, "field 'tvRuanjian'", TextView.class);
    view2131493051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ruanJian();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dingdan, "field 'tvDingdan' and method 'dingDan'");
    target.tvDingdan = Utils.castView(view, R.id.tv_dingdan, "field 'tvDingdan'", TextView.class);
    view2131493052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dingDan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qita, "field 'tvQita' and method 'qiTa'");
    target.tvQita = Utils.castView(view, R.id.tv_qita, "field 'tvQita'", TextView.class);
    view2131493053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiTa();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTijiao = null;
    target.tvRuanjian = null;
    target.tvDingdan = null;
    target.tvQita = null;
    target.etContent = null;

    // Listeners are removed through the saved views because the target's fields were nulled just
    // above. Without this, the views would keep the anonymous listeners and, through them, the
    // activity.
    view2131492952.setOnClickListener(null);
    view2131492952 = null;
    view2131493050.setOnClickListener(null);
    view2131493050 = null;
    view2131493051.setOnClickListener(null);
    view2131493051 = null;
    view2131493052.setOnClickListener(null);
    view2131493052 = null;
    view2131493053.setOnClickListener(null);
    view2131493053 = null;

    // Clearing target last makes any later unbind fail the check at the top.
    this.target = null;
  }
}
