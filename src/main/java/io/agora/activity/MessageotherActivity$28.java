package io.agora.activity;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtmtutorial.R;

class MessageotherActivity$28 implements ResultCallback<Void> {
  final MessageotherActivity activity;

  MessageotherActivity$28(MessageotherActivity outerActivity) {
    activity = outerActivity;
  }

  public void onSuccess(Void responseInfo) {}

  /**
   * Turns the error code into a toast: 3 shows peer_offline, 4 shows message_cached, and 1 or 2
   * show send_msg_failed. Any other code shows nothing.
   */
  public void onFailure(ErrorInfo errorInfo) {
    // Read before posting, so the lambda captures only the int.
    final int errorCode = errorInfo.getErrorCode();
    activity.runOnUiThread(() -> {
          switch (errorCode) {
            default:
              return;
            case 3:
              activity.showToast(activity.getString(R.string.peer_offline));
              return;
            case 4:
              activity.showToast(activity.getString(R.string.message_cached));
              return;
            case 1:
            case 2:
              break;
          } 
          activity.showToast(activity.getString(R.string.send_msg_failed));
        });
  }
}
