package io.agora.activity;

import android.util.Log;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannelMember;

import java.util.List;

class MessageotherHoriztalActivity$28 implements ResultCallback<List<RtmChannelMember>> {
  final MessageotherHoriztalActivity activity;

  MessageotherHoriztalActivity$28(MessageotherHoriztalActivity outerActivity) {
    activity = outerActivity;
  }

  /**
   * Only the member count is kept, not the list. The title refreshes on the UI thread after the
   * count is set.
   */
  public void onSuccess(List<RtmChannelMember> responseInfo) {
    activity.runOnUiThread(() -> {
          activity.mChannelMemberCount = responseInfo.size();
          activity.refreshChannelTitle();
        });
  }

  public void onFailure(ErrorInfo errorInfo) {
    // On failure the count and the title keep their previous values.
    Log.e(activity.TAG, "failed to get channel members, err: " + errorInfo.getErrorCode());
  }
}
