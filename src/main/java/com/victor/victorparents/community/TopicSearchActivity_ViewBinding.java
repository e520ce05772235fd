/*
 * ButterKnife binding for TopicSearchActivity: its constructor looks up each view by id in a root
 * view and assigns it to the matching field, and unbind nulls those fields. ButterKnife.bind in
 * onCreate, after setContentView, is what creates it.
 */
package com.victor.victorparents.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.victor.victorparents.R;
import com.victor.victorparents.custom.flow.TagFlowLayout;

public class TopicSearchActivity_ViewBinding implements Unbinder {
  private TopicSearchActivity target;

  /**
   * With no root view given, lookups run from the window's decor view, so setContentView must
   * already have run.
   */
  @UiThread
  public TopicSearchActivity_ViewBinding(TopicSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicSearchActivity_ViewBinding(TopicSearchActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has a different type; the quoted field name goes
    // into that error message.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.iv_transh = Utils.findRequiredViewAsType(source, R.id.iv_transh, "field 'iv_transh'", ImageView.class);
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    target.ll_serch = Utils.findRequiredViewAsType(source, R.id.ll_serch, "field 'll_serch'", LinearLayout.class);
    target.iv_cancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'iv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSearchActivity target = this.target;
    // Unbinding a second time throws, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.vpContent = null;
    target.tagFlowLayout = null;
    target.et_content = null;
    target.iv_clear = null;
    target.iv_transh = null;
    target.iv_finish = null;
    target.ll_serch = null;
    target.iv_cancel = null;
  }
}
