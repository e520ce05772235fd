/*
 * ButterKnife binding for WriteInfoUpphotoActivity. It finds the toolbar, image and notice text by
 * id under a root view and assigns them to the activity's fields. unbind later clears them.
 */
package com.victor.victorparents.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.victor.victorparents.R;

public class WriteInfoUpphotoActivity_ViewBinding implements Unbinder {
  private WriteInfoUpphotoActivity target;

  @UiThread
  public WriteInfoUpphotoActivity_ViewBinding(WriteInfoUpphotoActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteInfoUpphotoActivity_ViewBinding(WriteInfoUpphotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has a different type. The
    // field name is passed for that error message.
    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteInfoUpphotoActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idToolbar = null;
    target.ivImage = null;
    target.tvContent = null;
  }
}
