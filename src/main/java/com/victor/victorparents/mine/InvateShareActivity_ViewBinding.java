/*
 * Looks up each required view in source, casts it to its field type and assigns it to the target's
 * field. The three text buttons also get a debouncing click listener that forwards to
 * target.onViewClicked. Those clickable views are kept here so that unbind can detach their
 * listeners. unbind clears the target's fields and may run only once.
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
import com.youth.banner.Banner;

/**
 * Binds the views and click handlers of InvateShareActivity; unbind reverses this.
 */
public class InvateShareActivity_ViewBinding implements Unbinder {
  private InvateShareActivity target;

  private View tvCopyView;

  private View tvDownPictureView;

  private View tvShareView;

  @UiThread
  public InvateShareActivity_ViewBinding(InvateShareActivity target) {
    // For an activity, the source is the window's decor view, so any view in the window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvateShareActivity_ViewBinding(final InvateShareActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails with the quoted description naming the field.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // The debouncing listener drops further clicks until the main thread enables it again, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler serves all three buttons.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_picture, "field 'tvDownPicture' and method 'onViewClicked'");
    target.tvDownPicture = Utils.castView(view, R.id.tv_down_picture, "field 'tvDownPicture'", TextView.class);
    tvDownPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBanner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'mBanner1'", Banner.class);
    target.idToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is kept in a local before the field is nulled, so its views can still be cleared
    // below.
    InvateShareActivity target = this.target;
    // A second unbind finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvCopy = null;
    target.tvDownPicture = null;
    target.tvShare = null;
    target.mBanner1 = null;
    target.idToolbar = null;

    // Removing the listeners stops these views from holding on to handlers that reference the
    // target.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvDownPictureView.setOnClickListener(null);
    tvDownPictureView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
