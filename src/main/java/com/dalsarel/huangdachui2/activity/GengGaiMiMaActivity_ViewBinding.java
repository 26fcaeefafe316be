/*
 * Connects GengGaiMiMaActivity's view fields and handler methods to the views in its layout. The
 * constructor looks up each view by id and casts it into the target's field. It also attaches
 * listeners that forward clicks to back and wancheng, and focus changes to the three focus
 * methods. Views that receive listeners are also kept in private fields so unbind can detach them;
 * unbind nulls every reference and may run only once.
 */
package com.dalsarel.huangdachui2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsarel.huangdachui2.R;

/**
 * The type parameter lets a subclass of the activity reuse this binder. target is held until
 * unbind clears it.
 */
public class GengGaiMiMaActivity_ViewBinding<T extends GengGaiMiMaActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields keeps a view that received a listener, so unbind can remove that
   * listener later.
   */
  private View view2131492952;

  private View view2131493014;

  private View view2131493016;

  private View view2131493018;

  private View view2131493019;

  @UiThread
  public GengGaiMiMaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131492952 = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a fast
    // double tap does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Plain lookups with no listener are not kept in a private field, because unbind has nothing
    // to detach from them.
    target.ivYuanmima = Utils.findRequiredViewAsType(source, R.id.iv_yuanmima, "field 'ivYuanmima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_yuanmima, "field 'etYuanmima' and method 'onYuanMiMaFocusChange'");
    target.etYuanmima = Utils.castView(view, R.id.et_yuanmima, "field 'etYuanmima'", EditText.class);
    view2131493014 = view;
    // Forwards only the focus flag; the view argument is dropped because each listener is tied to
    // one handler.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onYuanMiMaFocusChange(p1);
      }
    });
    target.ivXinmima = Utils.findRequiredViewAsType(source, R.id.iv_xinmima, "field 'ivXinmima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_xinmima, "field 'etXinmima' and method 'onXinMiMaFocusChange'");
    target.etXinmima = Utils.castView(view, R.id.et_xinmima, "field 'etXinmima'", EditText.class);
    view2131493016 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onXinMiMaFocusChange(p1);
      }
    });
    target.ivMima2 = Utils.findRequiredViewAsType(source, R.id.iv_mima2, "field 'ivMima2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_mima2, "field 'etMima2' and method 'onMiMa2FocusChange'");
    target.etMima2 = Utils.castView(view, R.id.et_mima2, "field 'etMima2'", EditText.class);
    view2131493018 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onMiMa2FocusChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_wangcheng, "field 'bWangcheng' and method 'wancheng'");
    target.bWangcheng = Utils.castView(view, R.id.b_wangcheng, "field 'bWangcheng'", Button.class);
    view2131493019 = view;
    // The same debouncing helps keep a quick double tap on this button from running wancheng, and
    // its request, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wancheng();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivYuanmima = null;
    target.etYuanmima = null;
    target.ivXinmima = null;
    target.etXinmima = null;
    target.ivMima2 = null;
    target.etMima2 = null;
    target.bWangcheng = null;

    // Listeners are removed before the references are dropped, so the views stop holding callbacks
    // that point back to the activity.
    view2131492952.setOnClickListener(null);
    view2131492952 = null;
    view2131493014.setOnFocusChangeListener(null);
    view2131493014 = null;
    view2131493016.setOnFocusChangeListener(null);
    view2131493016 = null;
    view2131493018.setOnFocusChangeListener(null);
    view2131493018 = null;
    view2131493019.setOnClickListener(null);
    view2131493019 = null;

    this.target = null;
  }
}
