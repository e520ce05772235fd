/*
 * Connects a MessageActivity to the views of its layout, then later disconnects them. The
 * two-argument constructor finds each view by resource id inside a source view and writes it into
 * the matching field of the activity. unbind() sets those same fields back to null. The binder
 * holds the activity in target from construction until unbind, so calls must go construct first,
 * then unbind exactly once; a second unbind finds target already null and throws.
 */
package io.agora.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.agora.rtmtutorial.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(); unbind() treats null here as the
   * sign that the bindings are already gone.
   */
  private MessageActivity target;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set; before that, the required lookups below fail.
   */
  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target, then fills the fields one by one from source.
   */
  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Every lookup is required. Butterknife raises an IllegalStateException naming the quoted
    // field when the id is absent from source or its view is not the requested class. One bad id
    // therefore stops binding part-way, and the fields bound before it stay set.
    target.mRgOrientation = Utils.findRequiredViewAsType(source, R.id.rg_orientation, "field 'mRgOrientation'", RadioGroup.class);
    // The class passed to each lookup must agree both with the widget in the layout and with the
    // field's declared type; changing a widget type means changing it in both places.
    target.mWebvClassroom = Utils.findRequiredViewAsType(source, R.id.web_ponseloasis, "field 'mWebvClassroom'", WebView.class);
    target.mWebvClassroom_l = Utils.findRequiredViewAsType(source, R.id.web_ponseloasis_l, "field 'mWebvClassroom_l'", WebView.class);
    target.mRlRedpacket = Utils.findRequiredViewAsType(source, R.id.rl_redpacket, "field 'mRlRedpacket'", FrameLayout.class);
    target.mRlcRankOne = Utils.findRequiredViewAsType(source, R.id.rlc_rank_one, "field 'mRlcRankOne'", RecyclerView.class);
    target.mRlcRankTwo = Utils.findRequiredViewAsType(source, R.id.rlc_rank_two, "field 'mRlcRankTwo'", RecyclerView.class);
    target.mMessageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mMessageList'", RecyclerView.class);
    target.mLlPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'mLlPoint'", LinearLayout.class);
    // This view is bound as a TextView, so only TextView members are reachable through this field,
    // whatever subclass the layout uses.
    target.mMessageEdittiext = Utils.findRequiredViewAsType(source, R.id.message_edittiext, "field 'mMessageEdittiext'", TextView.class);
    target.mRgCheckLevel = Utils.findRequiredViewAsType(source, R.id.rg_check_level, "field 'mRgCheckLevel'", RadioGroup.class);
    target.mTvUserTeam = Utils.findRequiredViewAsType(source, R.id.tv_user_team, "field 'mTvUserTeam'", TextView.class);
    target.mRlUserTeam = Utils.findRequiredViewAsType(source, R.id.rl_user_team, "field 'mRlUserTeam'", RelativeLayout.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'mTvLookNum'", TextView.class);
    target.ivTeacherHead = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'ivTeacherHead'", ImageView.class);
    target.mTvRanks1 = Utils.findRequiredViewAsType(source, R.id.tv_ranks_1, "field 'mTvRanks1'", TextView.class);
    target.mTvLeftScore = Utils.findRequiredViewAsType(source, R.id.tv_left_score, "field 'mTvLeftScore'", TextView.class);
    target.mIvGifVsLeft = Utils.findRequiredViewAsType(source, R.id.iv_gif_vs_left, "field 'mIvGifVsLeft'", ImageView.class);
    target.mRlVsLeft = Utils.findRequiredViewAsType(source, R.id.rl_vs_left, "field 'mRlVsLeft'", RelativeLayout.class);
    target.mIvGifVsRight = Utils.findRequiredViewAsType(source, R.id.iv_gif_vs_right, "field 'mIvGifVsRight'", ImageView.class);
    target.mTvRightScore = Utils.findRequiredViewAsType(source, R.id.tv_right_score, "field 'mTvRightScore'", TextView.class);
    target.mRlVsRight = Utils.findRequiredViewAsType(source, R.id.rl_vs_right, "field 'mRlVsRight'", RelativeLayout.class);
    target.mRlVsProgress = Utils.findRequiredViewAsType(source, R.id.rl_vs_progress, "field 'mRlVsProgress'", LinearLayout.class);
    target.mTvRanks2 = Utils.findRequiredViewAsType(source, R.id.tv_ranks_2, "field 'mTvRanks2'", TextView.class);
    target.mRlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'mRlInput'", LinearLayout.class);
    target.rlcReward = Utils.findRequiredViewAsType(source, R.id.rlc_reward, "field 'rlcReward'", RecyclerView.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
    target.rlToast = Utils.findRequiredViewAsType(source, R.id.rl_toast, "field 'rlToast'", RelativeLayout.class);
    target.rlDrawingBoard = Utils.findRequiredViewAsType(source, R.id.rl_drawing_board, "field 'rlDrawingBoard'", LinearLayout.class);
    target.selectionChatBtn = Utils.findRequiredViewAsType(source, R.id.selection_chat_btn, "field 'selectionChatBtn'", TextView.class);
    target.ivNet = Utils.findRequiredViewAsType(source, R.id.iv_net, "field 'ivNet'", ImageView.class);
    target.netDesc = Utils.findRequiredViewAsType(source, R.id.net_desc, "field 'netDesc'", TextView.class);
    target.tvCurentTime = Utils.findRequiredViewAsType(source, R.id.tv_curent_time, "field 'tvCurentTime'", TextView.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    // rel_web and ivWebExit are bound here just like the views above; the web-exit control and its
    // container are looked up independently.
    target.rel_web = Utils.findRequiredViewAsType(source, R.id.rel_web, "field 'rel_web'", FrameLayout.class);
    target.ivWebExit = Utils.findRequiredViewAsType(source, R.id.iv_web_exit, "field 'ivWebExit'", ImageView.class);
    target.tv_ppt = Utils.findRequiredViewAsType(source, R.id.tv_ppt, "field 'tv_ppt'", TextView.class);
    target.rl_ppt = Utils.findRequiredViewAsType(source, R.id.rl_ppt, "field 'rl_ppt'", RelativeLayout.class);
    target.iv_takepart1 = Utils.findRequiredViewAsType(source, R.id.iv_takepart1, "field 'iv_takepart1'", ImageView.class);
    target.iv_takepart2 = Utils.findRequiredViewAsType(source, R.id.iv_takepart2, "field 'iv_takepart2'", ImageView.class);
    // The last lookup; reaching the end of the constructor means every field above holds a
    // non-null view.
    target.iv_takepart3 = Utils.findRequiredViewAsType(source, R.id.iv_takepart3, "field 'iv_takepart3'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it, since this is where the activity's view references
   * are dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are touched.
    MessageActivity target = this.target;
    // A second call throws instead of silently doing nothing, which exposes a double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here. A field added there must be added to
    // this list too, or the activity keeps that view after unbind.
    target.mRgOrientation = null;
    target.mWebvClassroom = null;
    target.mWebvClassroom_l = null;
    target.mRlRedpacket = null;
    target.mRlcRankOne = null;
    target.mRlcRankTwo = null;
    target.mMessageList = null;
    target.mLlPoint = null;
    target.mMessageEdittiext = null;
    target.mRgCheckLevel = null;
    target.mTvUserTeam = null;
    target.mRlUserTeam = null;
    target.mTvTeacher = null;
    target.mTvLookNum = null;
    target.ivTeacherHead = null;
    target.mTvRanks1 = null;
    target.mTvLeftScore = null;
    target.mIvGifVsLeft = null;
    target.mRlVsLeft = null;
    target.mIvGifVsRight = null;
    target.mTvRightScore = null;
    target.mRlVsRight = null;
    target.mRlVsProgress = null;
    target.mTvRanks2 = null;
    target.mRlInput = null;
    target.rlcReward = null;
    target.tvToast = null;
    target.rlToast = null;
    target.rlDrawingBoard = null;
    target.selectionChatBtn = null;
    target.ivNet = null;
    target.netDesc = null;
    target.tvCurentTime = null;
    target.ivExit = null;
    target.rel_web = null;
    target.ivWebExit = null;
    target.tv_ppt = null;
    target.rl_ppt = null;
    target.iv_takepart1 = null;
    target.iv_takepart2 = null;
    target.iv_takepart3 = null;
  }
}
