/*
 * Binds TiXianActivity's fields and click methods to views found in a source view. The constructor
 * resolves each view and wires five click targets: back, the two payout-method layouts, and the
 * submit button. For the four clickable views it keeps its own references, which unbind uses to
 * detach their listeners before nulling the nine fields on the target. Bound views that only hold
 * input or display text, such as the two edit texts, the images and the balance text, get no
 * listener.
 */
package com.dalsarel.huangdachui2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsarel.huangdachui2.R;

public class TiXianActivity_ViewBinding<T extends TiXianActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * This field and the next three keep the clickable views only for listener removal in unbind.
   */
  private View view2131492954;

  private View view2131492956;

  private View view2131492952;

  private View view2131493049;

  @UiThread
  public TiXianActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup fills ivBack and wires back(); the description string appears in the error if the
    // view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131492952 = view;
    // Clicks pass through DebouncingOnClickListener, which filters quick repeats before forwarding
    // to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // These views are read or toggled by the activity's own code, so they are only bound, with no
    // listener.
    target.etChongzhijine = Utils.findRequiredViewAsType(source, R.id.et_chongzhijine, "field 'etChongzhijine'", EditText.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_weixin, "field 'layoutWeixin' and method 'xuanZeWeiXin'");
    target.layoutWeixin = Utils.castView(view, R.id.layout_weixin, "field 'layoutWeixin'", LinearLayout.class);
    view2131492954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanZeWeiXin();
      }
    });
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_zhifubao, "field 'layoutZhifubao' and method 'xuanZhiFuBao'");
    target.layoutZhifubao = Utils.castView(view, R.id.layout_zhifubao, "field 'layoutZhifubao'", LinearLayout.class);
    view2131492956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanZhiFuBao();
      }
    });
    target.etChongzhizhanghu = Utils.findRequiredViewAsType(source, R.id.et_chongzhizhanghu, "field 'etChongzhizhanghu'", EditText.class);
    target.tvZhanghaoyue = Utils.findRequiredViewAsType(source, R.id.tv_zhanghaoyue, "field 'tvZhanghaoyue'", TextView.class);
    // The submit button both fills bTixian and triggers chongZhi(), which validates the inputs and
    // sends the request.
    view = Utils.findRequiredView(source, R.id.b_tixian, "field 'bTixian' and method 'chongZhi'");
    target.bTixian = Utils.castView(view, R.id.b_tixian, "field 'bTixian'", Button.class);
    view2131493049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chongZhi();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of failing silently, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.etChongzhijine = null;
    target.ivWeixin = null;
    target.layoutWeixin = null;
    target.ivZhifubao = null;
    target.layoutZhifubao = null;
    target.etChongzhizhanghu = null;
    target.tvZhanghaoyue = null;
    target.bTixian = null;

    // Each clickable view loses its listener before its reference is dropped, so the views stop
    // referring to the activity.
    view2131492952.setOnClickListener(null);
    view2131492952 = null;
    view2131492954.setOnClickListener(null);
    view2131492954 = null;
    view2131492956.setOnClickListener(null);
    view2131492956 = null;
    view2131493049.setOnClickListener(null);
    view2131493049 = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
