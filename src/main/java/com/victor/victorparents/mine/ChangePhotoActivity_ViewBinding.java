/*
 * Connects ChangePhotoActivity to its layout. The constructor finds the avatar view, title, change
 * icon and toolbar by id in the source view and stores them in the activity's fields. It makes the
 * change icon and the toolbar both call onViewClicked with the clicked view. unbind clears those
 * fields and listeners and may run only once.
 */
package com.victor.victorparents.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.victor.victorparents.R;
import com.xuexiang.xui.widget.imageview.photoview.PhotoView;

public class ChangePhotoActivity_ViewBinding implements Unbinder {
  private ChangePhotoActivity target;

  private View ivChangeView;

  private View idToolbarView;

  @UiThread
  public ChangePhotoActivity_ViewBinding(ChangePhotoActivity target) {
    // Searches from the window's decor view, so it only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhotoActivity_ViewBinding(final ChangePhotoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has a different type.
    target.pvAvatar = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'pvAvatar'", PhotoView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.iv_change, "field 'ivChange'", ImageView.class);
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar' and method 'onViewClicked'");
    target.idToolbar = Utils.castView(view, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
    idToolbarView = view;
    // Forwards toolbar clicks too, although the activity's switch has no case for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw rather than act on released views.
    this.target = null;

    target.pvAvatar = null;
    target.toolbarTitle = null;
    target.ivChange = null;
    target.idToolbar = null;

    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
    idToolbarView.setOnClickListener(null);
    idToolbarView = null;
  }
}
