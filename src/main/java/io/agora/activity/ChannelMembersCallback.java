/*
 * Receives the result of a channel member query. On success it moves to the UI thread, stores the
 * member count on the owning MessageActivity and refreshes its title. On failure it only logs the
 * error code.
 */
package io.agora.activity;

import android.util.Log;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannelMember;

import java.util.List;

class ChannelMembersCallback implements ResultCallback<List<RtmChannelMember>> {
    final MessageActivity activity;

    ChannelMembersCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<RtmChannelMember> members) {
        // The count and the title refresh are posted in one block, so the title always reads the
        // count that was just stored; an empty list gives zero.
        activity.runOnUiThread(() -> {
                activity.mChannelMemberCount = members.size();
                activity.refreshChannelTitle();
            }
        );
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Log.e(activity.TAG, "failed to get channel members, err: " + errorInfo.getErrorCode());
    }
}
