package io.agora.activity;

import android.util.Log;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtmtutorial.R;

class MessageotherHoriztalActivity$29 implements ResultCallback<Void> {
  final MessageotherHoriztalActivity activity;

  MessageotherHoriztalActivity$29(MessageotherHoriztalActivity outerActivity) {
    activity = outerActivity;
  }

  /**
   * Success is only logged.
   */
  public void onSuccess(Void responseInfo) {
    Log.e("e", "sendChannelMessageonSuccess");
  }

  /**
   * Only codes 1 and 2 show the send_msg_failed toast. Every other code is dropped without any
   * message to the user.
   */
  public void onFailure(ErrorInfo errorInfo) {
    final int errorCode = errorInfo.getErrorCode();
    activity.runOnUiThread(() -> {
          switch (errorCode) {
            default:
              return;
            case 1:
            case 2:
              break;
          } 
          activity.showToast(activity.getString(R.string.send_msg_failed));
        });
  }
}
