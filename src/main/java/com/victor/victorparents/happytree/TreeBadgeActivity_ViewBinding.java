/*
 * Binds TreeBadgeActivity's idToolbar field to the id_toolbar view and nulls it on unbind. With
 * one argument the search root is the activity's decor view, so the layout must already be set. A
 * missing or wrong-typed view makes findRequiredViewAsType fail.
 */
package com.victor.victorparents.happytree;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.victor.victorparents.R;

public class TreeBadgeActivity_ViewBinding implements Unbinder {
  private TreeBadgeActivity target;

  @UiThread
  public TreeBadgeActivity_ViewBinding(TreeBadgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeBadgeActivity_ViewBinding(TreeBadgeActivity target, View source) {
    this.target = target;

    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeBadgeActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idToolbar = null;
  }
}
