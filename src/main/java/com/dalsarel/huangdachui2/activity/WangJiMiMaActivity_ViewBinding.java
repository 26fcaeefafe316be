/*
 * Binds WangJiMiMaActivity's twelve views to its fields and wires its handlers. Clicks on four
 * views call back, yanZhengMa, wanCheng and dengLu. Focus changes on the four text fields call the
 * matching focus methods with the new focus state. The eight views with listeners are also kept in
 * private fields so that unbind can remove those listeners after the activity's own references are
 * cleared. unbind may run only once, after the constructor.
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

public class WangJiMiMaActivity_ViewBinding<T extends WangJiMiMaActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind, so a null here means the bindings are already gone.
   */
  protected T target;

  /**
   * Each of the eight private View fields pairs with one listener set in the constructor and one
   * listener removal in unbind; they are declared in a different order from the binding order.
   */
  private View view2131492952;

  private View view2131492962;

  private View view2131493056;

  private View view2131493057;

  private View view2131492964;

  private View view2131493018;

  private View view2131493019;

  private View view2131492965;

  @UiThread
  public WangJiMiMaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131492952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Icon views have no listener, so findRequiredViewAsType looks up and casts them in one call
    // and nothing is kept for unbind.
    target.ivShoujihao = Utils.findRequiredViewAsType(source, R.id.iv_shoujihao, "field 'ivShoujihao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_shoujihao, "field 'etShoujihao' and method 'onShoujihaoFocusChange'");
    target.etShoujihao = Utils.castView(view, R.id.et_shoujihao, "field 'etShoujihao'", EditText.class);
    view2131492962 = view;
    // Focus listeners are plain, not debounced. Every focus gain and loss reaches the activity,
    // with p1 as the new state, which the activity uses to toggle the icon's selected state.
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onShoujihaoFocusChange(p1);
      }
    });
    target.ivYanzhengma = Utils.findRequiredViewAsType(source, R.id.iv_yanzhengma, "field 'ivYanzhengma'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_yanzhengma, "field 'etYanzhengma' and method 'onyzmFocusChange'");
    target.etYanzhengma = Utils.castView(view, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    view2131493056 = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onyzmFocusChange(p1);
      }
    });
    // The code button uses the debouncing click listener, which helps keep a quick double tap from
    // dispatching yanZhengMa, and so the registration check, twice.
    view = Utils.findRequiredView(source, R.id.tv_yanzhengma, "field 'tvYanzhengma' and method 'yanZhengMa'");
    target.tvYanzhengma = Utils.castView(view, R.id.tv_yanzhengma, "field 'tvYanzhengma'", TextView.class);
    view2131493057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yanZhengMa();
      }
    });
    target.ivMima = Utils.findRequiredViewAsType(source, R.id.iv_mima, "field 'ivMima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_mima, "field 'etMima' and method 'onMiMaFocusChange'");
    target.etMima = Utils.castView(view, R.id.et_mima, "field 'etMima'", EditText.class);
    view2131492964 = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onMiMaFocusChange(p1);
      }
    });
    target.ivMima2 = Utils.findRequiredViewAsType(source, R.id.iv_mima2, "field 'ivMima2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_mima2, "field 'etMima2' and method 'onMiMa2FocusChange'");
    target.etMima2 = Utils.castView(view, R.id.et_mima2, "field 'etMima2'", EditText.class);
    view2131493018 = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onMiMa2FocusChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_wangcheng, "field 'bWangcheng' and method 'wanCheng'");
    target.bWangcheng = Utils.castView(view, R.id.b_wangcheng, "field 'bWangcheng'", Button.class);
    view2131493019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wanCheng();
      }
    });
    // Like the finish button, this one leads into queRenYanZhengMa; the two differ only in which
    // activity method sets the action value first.
    view = Utils.findRequiredView(source, R.id.b_denglu, "field 'bDenglu' and method 'dengLu'");
    target.bDenglu = Utils.castView(view, R.id.b_denglu, "field 'bDenglu'", Button.class);
    view2131492965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dengLu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the last step sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled first. The listeners are then removed through the private
    // fields, which still hold the views.
    target.ivBack = null;
    target.ivShoujihao = null;
    target.etShoujihao = null;
    target.ivYanzhengma = null;
    target.etYanzhengma = null;
    target.tvYanzhengma = null;
    target.ivMima = null;
    target.etMima = null;
    target.ivMima2 = null;
    target.etMima2 = null;
    target.bWangcheng = null;
    target.bDenglu = null;

    view2131492952.setOnClickListener(null);
    view2131492952 = null;
    // Focus listeners are removed with setOnFocusChangeListener and click listeners with
    // setOnClickListener, matching how each was attached. This stops the views from keeping the
    // activity reachable through the anonymous listeners.
    view2131492962.setOnFocusChangeListener(null);
    view2131492962 = null;
    view2131493056.setOnFocusChangeListener(null);
    view2131493056 = null;
    view2131493057.setOnClickListener(null);
    view2131493057 = null;
    view2131492964.setOnFocusChangeListener(null);
    view2131492964 = null;
    view2131493018.setOnFocusChangeListener(null);
    view2131493018 = null;
    view2131493019.setOnClickListener(null);
    view2131493019 = null;
    view2131492965.setOnClickListener(null);
    view2131492965 = null;

    this.target = null;
  }
}
