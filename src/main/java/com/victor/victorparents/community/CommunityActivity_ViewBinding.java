/*
 * Connects CommunityActivity's annotated fields to views looked up by id under a source view, and
 * wires the tv_transform view's clicks to onViewClicked. The single-argument constructor searches
 * the window's decor view, so the content layout must already be set. unbind clears every field
 * and the click listener, and may run only once.
 */
package com.victor.victorparents.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.victor.victorparents.R;

public class CommunityActivity_ViewBinding implements Unbinder {
  private CommunityActivity target;

  private View tvTransformView;

  @UiThread
  public CommunityActivity_ViewBinding(CommunityActivity target) {
    // Uses the whole window as the search root, so every view of the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given type, so a layout change shows up at bind time.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up untyped first because the same view serves as both a field and a click target; it
    // is kept in tvTransformView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_transform, "field 'tvTransform' and method 'onViewClicked'");
    target.tvTransform = Utils.castView(view, R.id.tv_transform, "field 'tvTransform'", TextView.class);
    tvTransformView = view;
    // ButterKnife's debouncing listener filters repeated taps in quick succession before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.iv_serch = Utils.findRequiredViewAsType(source, R.id.iv_serch, "field 'iv_serch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.tabTitle = null;
    target.tvTitle = null;
    target.tvTransform = null;
    target.idToolbar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.rlTopic = null;
    target.rlEmpty = null;
    target.iv_serch = null;

    // Detaching the listener drops the listener's reference to the activity along with the view.
    tvTransformView.setOnClickListener(null);
    tvTransformView = null;
  }
}
