/*
 * Reports how sending a peer-to-peer message turned out, and success does nothing. On failure the
 * error code is mapped on the UI thread to a toast: 1 and 2 mean the send failed, 3 means the peer
 * is offline and 4 means the message was cached. Any other code shows nothing.
 */
package io.agora.activity;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtmtutorial.R;

class PeerMessageCallback implements ResultCallback<Void> {
    final MessageActivity activity;

    PeerMessageCallback(MessageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void void1){
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // The code is read before posting, so the lambda captures a plain int rather than the
        // ErrorInfo.
        int errorCode = errorInfo.getErrorCode();
        activity.runOnUiThread(() -> {
                switch (errorCode) {
                    case 1:
                    case 2:
                        activity.showToast(activity.getString(R.string.send_msg_failed));
                        break;

                    // Codes 3 and 4 get their own messages here, while ChannelMessageCallback
                    // treats only 1 and 2 and ignores the rest.
                    case 3:
                        activity.showToast(activity.getString(R.string.peer_offline));
                        break;

                    case 4:
                        activity.showToast(activity.getString(R.string.message_cached));
                        break;

                    default:
                        break;
                }
            }
        );
    }
}
