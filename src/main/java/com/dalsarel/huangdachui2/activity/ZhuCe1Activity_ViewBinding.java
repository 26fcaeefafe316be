/*
 * Connects ZhuCe1Activity's annotated fields and handlers to the views in its layout. The
 * constructor finds each id under the source view, casts it to the field's type, stores it in the
 * target, and for ids that have a handler installs a listener that forwards focus changes or
 * clicks to the target's method. Each view given a listener is also kept here so unbind can detach
 * it. unbind clears the target's fields and these listeners and may run only once, since a second
 * call throws.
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

public class ZhuCe1Activity_ViewBinding<T extends ZhuCe1Activity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it; the five view fields below serve the
   * same purpose.
   */
  private View etShoujihaoView;

  private View etYanzhengmaView;

  private View tvYanzhengmaView;

  private View bZhuceView;

  private View ivBackView;

  private View tvFanhuiView;

  @UiThread
  public ZhuCe1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that also gets a handler, because the plain View must be stored for
    // listener removal.
    View view;
    // Views with no handler are found and cast in one step; a missing id or wrong type fails with
    // an error that includes the given description.
    target.ivShoujihao = Utils.findRequiredViewAsType(source, R.id.iv_shoujihao, "field 'ivShoujihao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_shoujihao, "field 'etShoujihao' and method 'onShoujihaoFocusChange'");
    target.etShoujihao = Utils.castView(view, R.id.et_shoujihao, "field 'etShoujihao'", EditText.class);
    etShoujihaoView = view;
    // Passes only the new focus state on, so the icon follows whichever field holds focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onShoujihaoFocusChange(p1);
      }
    });
    target.ivYanzhengma = Utils.findRequiredViewAsType(source, R.id.iv_yanzhengma, "field 'ivYanzhengma'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_yanzhengma, "field 'etYanzhengma' and method 'onYanzhengmaFocusChange'");
    target.etYanzhengma = Utils.castView(view, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    etYanzhengmaView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onYanzhengmaFocusChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yanzhengma, "field 'tvYanzhengma' and method 'yanZhengMa'");
    target.tvYanzhengma = Utils.castView(view, R.id.tv_yanzhengma, "field 'tvYanzhengma'", TextView.class);
    tvYanzhengmaView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has handled, so a
    // quick double tap runs yanZhengMa once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yanZhengMa();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_zhuce, "field 'bZhuce' and method 'zhuCe'");
    target.bZhuce = Utils.castView(view, R.id.b_zhuce, "field 'bZhuce'", Button.class);
    bZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhuCe();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // A second view routed to the same back method; its listener is stored and removed separately
    // in unbind.
    view = Utils.findRequiredView(source, R.id.tv_fanhui, "field 'tvFanhui' and method 'back'");
    target.tvFanhui = Utils.castView(view, R.id.tv_fanhui, "field 'tvFanhui'", TextView.class);
    tvFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards a repeated unbind, since the first call already nulled everything below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShoujihao = null;
    target.etShoujihao = null;
    target.ivYanzhengma = null;
    target.etYanzhengma = null;
    target.tvYanzhengma = null;
    target.bZhuce = null;
    target.ivBack = null;
    target.tvFanhui = null;

    // Listeners are removed before the references are dropped, so the views stop holding listener
    // objects that point back at the target.
    etShoujihaoView.setOnFocusChangeListener(null);
    etShoujihaoView = null;
    etYanzhengmaView.setOnFocusChangeListener(null);
    etYanzhengmaView = null;
    tvYanzhengmaView.setOnClickListener(null);
    tvYanzhengmaView = null;
    bZhuceView.setOnClickListener(null);
    bZhuceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFanhuiView.setOnClickListener(null);
    tvFanhuiView = null;

    // Cleared last, which is what makes a repeat call hit the guard above.
    this.target = null;
  }
}
