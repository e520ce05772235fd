/*
 * Connects PublicLiveActivity's two view fields to the layout and clears them again. The
 * constructors resolve the pager and the tab layout by id, and unbind sets both fields to null.
 */
package com.victor.victorparents.publiclive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.victor.victorparents.R;

public class PublicLiveActivity_ViewBinding implements Unbinder {
  private PublicLiveActivity target;

  @UiThread
  public PublicLiveActivity_ViewBinding(PublicLiveActivity target) {
    // Looks up views from the activity's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicLiveActivity_ViewBinding(PublicLiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType takes the field name so that, if the view cannot be found or has the
    // wrong type, the error names the field.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicLiveActivity target = this.target;
    // unbind works only once: it clears the target, so a second call throws instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.tabTitle = null;
  }
}
