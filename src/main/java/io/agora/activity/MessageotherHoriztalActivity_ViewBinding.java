/*
 * Binds seventeen views of the activity's layout to fields of the activity, then clears those
 * fields again on unbind. The one-argument constructor uses the window's decor view as the search
 * root and passes it to the two-argument constructor. That constructor looks up each id under the
 * source view and casts the view to the field's type. unbind may run only once per binding: it
 * drops the target reference first and then nulls every field, so a second call throws.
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

public class MessageotherHoriztalActivity_ViewBinding implements Unbinder {
  private MessageotherHoriztalActivity target;

  @UiThread
  public MessageotherHoriztalActivity_ViewBinding(MessageotherHoriztalActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // lies beneath it; this only works once the content view has been set, because every lookup
    // below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageotherHoriztalActivity_ViewBinding(MessageotherHoriztalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type. The
    // quoted field name goes into that error message so the failing binding can be identified.
    target.mWebvClassroom = Utils.findRequiredViewAsType(source, R.id.web_ponseloasis, "field 'mWebvClassroom'", WebView.class);
    target.mWebvClassroom_l = Utils.findRequiredViewAsType(source, R.id.web_ponseloasis_l, "field 'mWebvClassroom_l'", WebView.class);
    target.mMessageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mMessageList'", RecyclerView.class);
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
    target.rl_scl = Utils.findRequiredViewAsType(source, R.id.rl_scl, "field 'rl_scl'", RelativeLayout.class);
    target.message_empty = Utils.findRequiredViewAsType(source, R.id.message_empty, "field 'message_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageotherHoriztalActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails at once instead of
    // silently nulling nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields is what makes any later call reach the check above.
    this.target = null;

    // After this point the activity's view fields are all null, so any code that reads them after
    // unbind gets null rather than a view.
    target.mWebvClassroom = null;
    target.mWebvClassroom_l = null;
    target.mMessageList = null;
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
    target.message_empty = null;
  }
}
