/*
 * Connects TopicDetailsListActivity's view fields to the views of its layout and clears them
 * again. The one-argument constructor searches the activity's window decor view, the two-argument
 * one any given root; each lookup resolves an id and casts the view to the field's type. unbind
 * then drops the target and nulls every bound field, and may run only once per binding.
 */
package com.victor.victorparents.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.victor.victorparents.R;

public class TopicDetailsListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks a binding that is already cleared.
   */
  private TopicDetailsListActivity target;

  /**
   * Searching from the decor view covers the whole window, so this only finds views after
   * setContentView.
   */
  @UiThread
  public TopicDetailsListActivity_ViewBinding(TopicDetailsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailsListActivity_ViewBinding(TopicDetailsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // the view is not of the given class, so a layout change shows up here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivAvatarl = Utils.findRequiredViewAsType(source, R.id.iv_image_l, "field 'ivAvatarl'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitlel = Utils.findRequiredViewAsType(source, R.id.tv_title_l, "field 'tvTitlel'", TextView.class);
    target.tvSeenum = Utils.findRequiredViewAsType(source, R.id.tv_seenum, "field 'tvSeenum'", TextView.class);
    target.tvSeenuml = Utils.findRequiredViewAsType(source, R.id.tv_seenum_l, "field 'tvSeenuml'", TextView.class);
    target.tvFous = Utils.findRequiredViewAsType(source, R.id.tv_fous, "field 'tvFous'", TextView.class);
    target.tvIntrduce = Utils.findRequiredViewAsType(source, R.id.tv_intrduce, "field 'tvIntrduce'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // The view with id iv_image must be a CardView, or this lookup fails.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CardView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.tvGofous = Utils.findRequiredViewAsType(source, R.id.tv_gofous, "field 'tvGofous'", TextView.class);
    target.nsw = Utils.findRequiredViewAsType(source, R.id.nsw, "field 'nsw'", NestedScrollView.class);
    target.cs_all = Utils.findRequiredViewAsType(source, R.id.cs_all, "field 'cs_all'", ConstraintLayout.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailsListActivity target = this.target;
    // A second call finds target null and throws, which prevents unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.toolbar = null;
    target.ivAvatar = null;
    target.ivAvatarl = null;
    target.tvTitle = null;
    target.tvTitlel = null;
    target.tvSeenum = null;
    target.tvSeenuml = null;
    target.tvFous = null;
    target.tvIntrduce = null;
    target.rl_empty = null;
    target.ivImage = null;
    target.ivEmpty = null;
    target.tvTitle1 = null;
    target.title2 = null;
    target.tvGofous = null;
    target.nsw = null;
    target.cs_all = null;
    target.ll_info = null;
    target.iv_finish = null;
    target.recyclerview = null;
  }
}
