/*
 * Reports how sending a channel message turned out. Success only writes a log line. On failure the
 * error code is passed to the UI thread, where codes 1 and 2 show the send-failed toast and any
 * other code is ignored.
 */
package io.agora.activity;

import android.util.Log;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtmtutorial.R;

class ChannelMessageCallback implements ResultCallback<Void> {
    final MessageActivity activity;

    ChannelMessageCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void v) {
        Log.e("e","sendChannelMessageonSuccess");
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

                    default:
                        break;
                }
            }
        );
    }

}
