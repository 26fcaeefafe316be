/*
 * Binds a DengLuActivity to its views. The constructor finds seven views in the given source view,
 * casts each to its expected type and stores it in the target's field. It routes focus changes on
 * the two EditText fields, and clicks on the button and the two TextViews, to the target's
 * methods. It keeps its own references to the five views that got listeners so unbind can detach
 * them. unbind is meant to run once after construction: it nulls the target's fields, removes the
 * listeners and drops the target, and a second call throws IllegalStateException.
 */
package com.dalsarel.huangdachui2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsarel.huangdachui2.R;

public class DengLuActivity_ViewBinding<T extends DengLuActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here marks the bindings as already cleared,
   * which unbind checks first.
   */
  protected T target;

  /**
   * Kept separately from the target's field so unbind can still reach this view to remove its
   * listener after the target's fields are nulled.
   */
  private View etShoujihaoView;

  private View etMimaView;

  private View bDengluView;

  private View tvZhuceView;

  private View tvWangjimimaView;

  @UiThread
  public DengLuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups throw if the id is missing from source or the view has another type,
    // so the layout must contain every one of these ids.
    target.ivShoujihao = Utils.findRequiredViewAsType(source, R.id.iv_shoujihao, "field 'ivShoujihao'", ImageView.class);
    // The view is looked up once and reused for both the field and the listener; the description
    // names both so a missing-view error points at the field and the method.
    view = Utils.findRequiredView(source, R.id.et_shoujihao, "field 'etShoujihao' and method 'onShoujihaoFocusChange'");
    target.etShoujihao = Utils.castView(view, R.id.et_shoujihao, "field 'etShoujihao'", EditText.class);
    etShoujihaoView = view;
    // Only the focus flag p1 is forwarded; the view argument p0 is dropped because the target's
    // method takes just the boolean.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      public void onFocusChange(View p0, boolean p1) {
        target.onShoujihaoFocusChange(p1);
      }
    });
    target.ivMima = Utils.findRequiredViewAsType(source, R.id.iv_mima, "field 'ivMima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_mima, "field 'etMima' and method 'onMimaFocusChange'");
    target.etMima = Utils.castView(view, R.id.et_mima, "field 'etMima'", EditText.class);
    etMimaView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      public void onFocusChange(View p0, boolean p1) {
        target.onMimaFocusChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_denglu, "field 'bDenglu' and method 'dengLu'");
    target.bDenglu = Utils.castView(view, R.id.b_denglu, "field 'bDenglu'", Button.class);
    bDengluView = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread has
    // handled the previous one, so a quick double tap runs dengLu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.dengLu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuce, "field 'tvZhuce' and method 'zhuCe'");
    target.tvZhuce = Utils.castView(view, R.id.tv_zhuce, "field 'tvZhuce'", TextView.class);
    tvZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.zhuCe();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wangjimima, "field 'tvWangjimima' and method 'wangJiMiMa'");
    target.tvWangjimima = Utils.castView(view, R.id.tv_wangjimima, "field 'tvWangjimima'", TextView.class);
    tvWangjimimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.wangJiMiMa();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because every listener reference below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShoujihao = null;
    target.etShoujihao = null;
    target.ivMima = null;
    target.etMima = null;
    target.bDenglu = null;
    target.tvZhuce = null;
    target.tvWangjimima = null;

    // The listeners are removed before the references are dropped, so these views can no longer
    // call into the activity after unbind.
    etShoujihaoView.setOnFocusChangeListener(null);
    etShoujihaoView = null;
    etMimaView.setOnFocusChangeListener(null);
    etMimaView = null;
    bDengluView.setOnClickListener(null);
    bDengluView = null;
    tvZhuceView.setOnClickListener(null);
    tvZhuceView = null;
    tvWangjimimaView.setOnClickListener(null);
    tvWangjimimaView = null;

    // Cleared last so a repeated unbind fails at the guard above instead of partway through.
    this.target = null;
  }
}
