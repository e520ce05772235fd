/*
 * Binds and unbinds the loading ImageView of LoginDialogActivity. The one-argument constructor
 * looks the view up from the window's decor view. The two-argument constructor finds iv_loading in
 * the given view and assigns it to the activity. unbind clears both the activity field and the
 * stored target.
 */
package io.agora.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.agora.rtmtutorial.R;

public class LoginDialogActivity_ViewBinding implements Unbinder {
  private LoginDialogActivity target;

  @UiThread
  public LoginDialogActivity_ViewBinding(LoginDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginDialogActivity_ViewBinding(LoginDialogActivity target, View source) {
    this.target = target;

    // This throws if iv_loading is missing from the source view or is not an ImageView.
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginDialogActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoading = null;
  }
}
