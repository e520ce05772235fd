/*
 * ButterKnife binding for ChooseSelfTaskActivity. The constructor finds the toolbar and both
 * RecyclerViews under either the window's decor view or a given root, then stores them in the
 * activity's @BindView fields. unbind clears those fields. Every lookup is required, so a missing
 * view or a view of the wrong type fails at bind time, not later.
 */
package com.victor.victorparents.aciton.selftask;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.victor.victorparents.R;

public class ChooseSelfTaskActivity_ViewBinding implements Unbinder {
  private ChooseSelfTaskActivity target;

  @UiThread
  public ChooseSelfTaskActivity_ViewBinding(ChooseSelfTaskActivity target) {
    // With no root given, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSelfTaskActivity_ViewBinding(ChooseSelfTaskActivity target, View source) {
    this.target = target;

    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
    target.rcContent = Utils.findRequiredViewAsType(source, R.id.rc_content, "field 'rcContent'", RecyclerView.class);
    target.rcTab = Utils.findRequiredViewAsType(source, R.id.rc_tab, "field 'rcTab'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSelfTaskActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idToolbar = null;
    target.rcContent = null;
    target.rcTab = null;
  }
}
