/*
 * Connects a MessageotherActivity to seventeen views of its layout and releases them again. It
 * works like the MessageActivity binder but covers a smaller set of fields, including rl_scl,
 * which that binder does not bind. The constructor fills the fields from a source view, and
 * unbind() nulls them and clears target, so it may run only once.
 */
package io.agora.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.agora.rtmtutorial.R;

public class MessageotherActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); null marks the bindings as already
   * cleared.
   */
  private MessageotherActivity target;

  /**
   * Uses the window's decor view as the search root, which requires the content view to be set
   * first.
   */
  @UiThread
  public MessageotherActivity_ViewBinding(MessageotherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is required: an id that is missing or of the wrong view class throws an
   * IllegalStateException naming the quoted field. Fields bound before the failure keep their
   * values.
   */
  @UiThread
  public MessageotherActivity_ViewBinding(MessageotherActivity target, View source) {
    this.target = target;

    target.mWebvClassroom = Utils.findRequiredViewAsType(source, R.id.web_ponseloasis, "field 'mWebvClassroom'", WebView.class);
    target.mWebvClassroom_l = Utils.findRequiredViewAsType(source, R.id.web_ponseloasis_l, "field 'mWebvClassroom_l'", WebView.class);
    target.mMessageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mMessageList'", RecyclerView.class);
    target.mMessageEdittiext = Utils.findRequiredViewAsType(source, R.id.message_edittiext, "field 'mMessageEdittiext'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'mTvLookNum'", TextView.class);
    target.ivTeacherHead = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'ivTeacherHead'", ImageView.class);
    target.selectionChatBtn = Utils.findRequiredViewAsType(source, R.id.selection_chat_btn, "field 'selectionChatBtn'", TextView.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    target.rel_web = Utils.findRequiredViewAsType(source, R.id.rel_web, "field 'rel_web'", FrameLayout.class);
    target.ivWebExit = Utils.findRequiredViewAsType(source, R.id.iv_web_exit, "field 'ivWebExit'", ImageView.class);
    target.tv_ppt = Utils.findRequiredViewAsType(source, R.id.tv_ppt, "field 'tv_ppt'", TextView.class);
    target.rl_ppt = Utils.findRequiredViewAsType(source, R.id.rl_ppt, "field 'rl_ppt'", RelativeLayout.class);
    target.iv_takepart1 = Utils.findRequiredViewAsType(source, R.id.iv_takepart1, "field 'iv_takepart1'", ImageView.class);
    target.iv_takepart2 = Utils.findRequiredViewAsType(source, R.id.iv_takepart2, "field 'iv_takepart2'", ImageView.class);
    target.iv_takepart3 = Utils.findRequiredViewAsType(source, R.id.iv_takepart3, "field 'iv_takepart3'", ImageView.class);
    // rl_scl is bound as a RelativeLayout, so the layout's view with this id must be one.
    target.rl_scl = Utils.findRequiredViewAsType(source, R.id.rl_scl, "field 'rl_scl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageotherActivity target = this.target;
    // Guards against a second unbind; target is null only after a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These seventeen assignments mirror the constructor one for one. Adding a binding there
    // without a matching null here leaves that view referenced after unbind.
    target.mWebvClassroom = null;
    target.mWebvClassroom_l = null;
    target.mMessageList = null;
    target.mMessageEdittiext = null;
    target.mTvTeacher = null;
    target.mTvLookNum = null;
    target.ivTeacherHead = null;
    target.selectionChatBtn = null;
    target.ivExit = null;
    target.rel_web = null;
    target.ivWebExit = null;
    target.tv_ppt = null;
    target.rl_ppt = null;
    target.iv_takepart1 = null;
    target.iv_takepart2 = null;
    target.iv_takepart3 = null;
    target.rl_scl = null;
  }
}
