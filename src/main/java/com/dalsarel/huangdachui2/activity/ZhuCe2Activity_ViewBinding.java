/*
 * Connects a ZhuCe2Activity to its layout. For each bound view it looks the view up in source by
 * resource id, casts it, and stores it in the activity's field. It also attaches listeners that
 * forward clicks, after-text changes and grid item clicks to the activity's handler methods. Each
 * view that gets a listener, and each TextWatcher, is also kept in a field here so unbind can
 * detach exactly those listeners. Unbind then nulls the activity's fields and rejects any second
 * call, so each instance is bound once in the constructor and released at most once.
 */
package com.dalsarel.huangdachui2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.library.widget.MyGridView;

/**
 * T may be ZhuCe2Activity or a subclass, so the same wiring serves either.
 */
public class ZhuCe2Activity_ViewBinding<T extends ZhuCe2Activity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how unbind recognises
   * bindings that were already cleared.
   */
  protected T target;

  /**
   * These fields hold the views that received listeners, so unbind can reach them even after the
   * activity's own fields have been set to null.
   */
  private View view2131492952;

  private View view2131493079;

  /**
   * Kept because removeTextChangedListener needs the same instance that was added; a new watcher
   * would not remove this one.
   */
  private TextWatcher view2131493079TextWatcher;

  private View view2131493081;

  private View view2131493082;

  private View view2131493083;

  private TextWatcher view2131493083TextWatcher;

  private View view2131493085;

  private View view2131493086;

  private View view2131492964;

  private TextWatcher view2131492964TextWatcher;

  private View view2131493087;

  private TextWatcher view2131493087TextWatcher;

  private View view2131493089;

  private View view2131493090;

  private View view2131493078;

  private View view2131493091;

  private View view2131493024;

  /**
   * Must run on the main thread. Each lookup fails with an error naming the field and method given
   * in the description string when the view is missing or of the wrong type.
   */
  @UiThread
  public ZhuCe2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131492952 = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, and then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_xingming, "field 'etXingming' and method 'onXingMingChange'");
    target.etXingming = Utils.castView(view, R.id.et_xingming, "field 'etXingming'", EditText.class);
    view2131493079 = view;
    // Only afterTextChanged forwards to the activity, to match the AFTER_TEXT_CHANGED callback
    // asked for; the other two methods are left empty.
    view2131493079TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onXingMingChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131493079TextWatcher);
    // The icons get no listener, so they are only typed and stored, and no extra field is kept for
    // unbind.
    target.ivXingming = Utils.findRequiredViewAsType(source, R.id.iv_xingming, "field 'ivXingming'", ImageView.class);
    // The sex label and its icon share one handler, so tapping either opens the same dialog.
    view = Utils.findRequiredView(source, R.id.tv_xingbie, "field 'tvXingbie' and method 'xuanXingBie'");
    target.tvXingbie = Utils.castView(view, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
    view2131493081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanXingBie();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xingbie, "field 'ivXingbie' and method 'xuanXingBie'");
    target.ivXingbie = Utils.castView(view, R.id.iv_xingbie, "field 'ivXingbie'", ImageView.class);
    view2131493082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanXingBie();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_shenfenzheng, "field 'etShenfenzheng' and method 'onSFZChange'");
    target.etShenfenzheng = Utils.castView(view, R.id.et_shenfenzheng, "field 'etShenfenzheng'", EditText.class);
    view2131493083 = view;
    // Forwards each edit so the ID icon is checked again on every change.
    view2131493083TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onSFZChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131493083TextWatcher);
    target.ivShenfenzheng = Utils.findRequiredViewAsType(source, R.id.iv_shenfenzheng, "field 'ivShenfenzheng'", ImageView.class);
    // The native-city label and its icon both open the city chooser.
    view = Utils.findRequiredView(source, R.id.tv_jiguan, "field 'tvJiguan' and method 'xuanZeChengShi'");
    target.tvJiguan = Utils.castView(view, R.id.tv_jiguan, "field 'tvJiguan'", TextView.class);
    view2131493085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanZeChengShi();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiguan, "field 'ivJiguan' and method 'xuanZeChengShi'");
    target.ivJiguan = Utils.castView(view, R.id.iv_jiguan, "field 'ivJiguan'", ImageView.class);
    view2131493086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanZeChengShi();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_mima, "field 'etMima' and method 'onMiMaChange'");
    target.etMima = Utils.castView(view, R.id.et_mima, "field 'etMima'", EditText.class);
    view2131492964 = view;
    // Each password field has its own watcher; the confirm watcher alone compares the two fields.
    view2131492964TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onMiMaChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131492964TextWatcher);
    target.ivMima = Utils.findRequiredViewAsType(source, R.id.iv_mima, "field 'ivMima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_querenmima, "field 'etQuerenmima' and method 'onQRMMChange'");
    target.etQuerenmima = Utils.castView(view, R.id.et_querenmima, "field 'etQuerenmima'", EditText.class);
    view2131493087 = view;
    view2131493087TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onQRMMChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131493087TextWatcher);
    target.ivQuerenmima = Utils.findRequiredViewAsType(source, R.id.iv_querenmima, "field 'ivQuerenmima'", ImageView.class);
    // The current-city label and its icon both open the city screen.
    view = Utils.findRequiredView(source, R.id.tv_chengshi, "field 'tvChengshi' and method 'xuanZeSuoZaiChengShi'");
    target.tvChengshi = Utils.castView(view, R.id.tv_chengshi, "field 'tvChengshi'", TextView.class);
    view2131493089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanZeSuoZaiChengShi();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chengshi, "field 'ivChengshi' and method 'xuanZeSuoZaiChengShi'");
    target.ivChengshi = Utils.castView(view, R.id.iv_chengshi, "field 'ivChengshi'", ImageView.class);
    view2131493090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanZeSuoZaiChengShi();
      }
    });
    // The register button and the login label lead to different handlers, which both call zhuCe2
    // with a different flag.
    view = Utils.findRequiredView(source, R.id.b_zhuce, "field 'bZhuce' and method 'zhuCe'");
    target.bZhuce = Utils.castView(view, R.id.b_zhuce, "field 'bZhuce'", Button.class);
    view2131493078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhuCe();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_denglu, "field 'tvDenglu' and method 'dengLu'");
    target.tvDenglu = Utils.castView(view, R.id.tv_denglu, "field 'tvDenglu'", TextView.class);
    view2131493091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dengLu();
      }
    });
    // The view is cast to MyGridView for the field and used as an AdapterView for the item
    // listener.
    view = Utils.findRequiredView(source, R.id.gridview, "field 'gridview' and method 'onItemClickGridView'");
    target.gridview = Utils.castView(view, R.id.gridview, "field 'gridview'", MyGridView.class);
    view2131493024 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is forwarded; the clicked view and the row id are ignored.
        target.onItemClickGridView(p2);
      }
    });
  }

  /**
   * Subclasses that override this must call it, so that these listeners are still detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the activity's references to its views. From here on, handlers that use these
    // fields would find null.
    target.ivBack = null;
    target.etXingming = null;
    target.ivXingming = null;
    target.tvXingbie = null;
    target.ivXingbie = null;
    target.etShenfenzheng = null;
    target.ivShenfenzheng = null;
    target.tvJiguan = null;
    target.ivJiguan = null;
    target.etMima = null;
    target.ivMima = null;
    target.etQuerenmima = null;
    target.ivQuerenmima = null;
    target.tvChengshi = null;
    target.ivChengshi = null;
    target.bZhuce = null;
    target.tvDenglu = null;
    target.gridview = null;

    // Each listener is detached before its reference is dropped, so the views no longer call back
    // into the activity.
    view2131492952.setOnClickListener(null);
    view2131492952 = null;
    ((TextView) view2131493079).removeTextChangedListener(view2131493079TextWatcher);
    // The watcher reference is dropped only after removal, since removal needs the same instance.
    view2131493079TextWatcher = null;
    view2131493079 = null;
    view2131493081.setOnClickListener(null);
    view2131493081 = null;
    view2131493082.setOnClickListener(null);
    view2131493082 = null;
    ((TextView) view2131493083).removeTextChangedListener(view2131493083TextWatcher);
    view2131493083TextWatcher = null;
    view2131493083 = null;
    view2131493085.setOnClickListener(null);
    view2131493085 = null;
    view2131493086.setOnClickListener(null);
    view2131493086 = null;
    ((TextView) view2131492964).removeTextChangedListener(view2131492964TextWatcher);
    view2131492964TextWatcher = null;
    view2131492964 = null;
    ((TextView) view2131493087).removeTextChangedListener(view2131493087TextWatcher);
    view2131493087TextWatcher = null;
    view2131493087 = null;
    view2131493089.setOnClickListener(null);
    view2131493089 = null;
    view2131493090.setOnClickListener(null);
    view2131493090 = null;
    view2131493078.setOnClickListener(null);
    view2131493078 = null;
    view2131493091.setOnClickListener(null);
    view2131493091 = null;
    ((AdapterView<?>) view2131493024).setOnItemClickListener(null);
    // The grid's item listener was cleared just above, which ends forwarding to
    // onItemClickGridView.
    view2131493024 = null;

    // Clearing target makes any later call to unbind hit the check above.
    this.target = null;
  }
}
