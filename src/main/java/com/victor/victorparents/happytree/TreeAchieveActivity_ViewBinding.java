/*
 * Binds TreeAchieveActivity's idToolbar field to the view with id id_toolbar and clears it again
 * on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails if the view is missing or is not a Toolbar.
 */
package com.victor.victorparents.happytree;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.victor.victorparents.R;

public class TreeAchieveActivity_ViewBinding implements Unbinder {
  private TreeAchieveActivity target;

  @UiThread
  public TreeAchieveActivity_ViewBinding(TreeAchieveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeAchieveActivity_ViewBinding(TreeAchieveActivity target, View source) {
    this.target = target;

    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeAchieveActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idToolbar = null;
  }
}
