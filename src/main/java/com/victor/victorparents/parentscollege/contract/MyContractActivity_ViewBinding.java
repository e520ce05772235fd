/*
 * Binds MyContractActivity's five view fields from a view tree and clears them again. The
 * one-argument constructor uses the window's decor view as the source. Each id is looked up with
 * Utils.findRequiredViewAsType, which fails when a view is absent or of the wrong type. unbind
 * nulls the same fields and works only once.
 */
package com.victor.victorparents.parentscollege.contract;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.victor.victorparents.R;

public class MyContractActivity_ViewBinding implements Unbinder {
  private MyContractActivity target;

  @UiThread
  public MyContractActivity_ViewBinding(MyContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContractActivity_ViewBinding(MyContractActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
    target.rcContract = Utils.findRequiredViewAsType(source, R.id.rc_contract, "field 'rcContract'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContractActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the null check above
    // catches any repeated call.
    this.target = null;

    target.toolbarTitle = null;
    target.idToolbar = null;
    target.rcContract = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
  }
}
