/*
 * Connects ChangeNameActivity to its layout. The constructor looks up each view by id in the
 * source view, stores it in the activity's matching field and attaches click listeners that call
 * the activity's handlers; unbind reverses all of it. The clear icon calls the no-argument
 * onViewClicked, while cancel and finish call the overload that takes the view and switches on its
 * id. unbind may run once, and a second call throws.
 */
package com.victor.victorparents.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.victor.victorparents.R;

public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  private View ivClearView;

  private View tvCancelView;

  private View tvFinishView;

  @UiThread
  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    // Searches from the window's decor view, so the layout must already be set, as it is when
    // ButterKnife.bind runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks this id, and the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after the previous click, guarding against rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
    target.cet = Utils.findRequiredViewAsType(source, R.id.clearEditText1, "field 'cet'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above instead of touching
    // released views.
    this.target = null;

    target.ivClear = null;
    target.tvCancel = null;
    target.toolbarTitle = null;
    target.tvFinish = null;
    target.idToolbar = null;
    target.cet = null;

    // Removing the listeners drops their references to the activity.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
