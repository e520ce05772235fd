package io.agora.activity;

import android.widget.Toast;

import io.agora.model.MessageBean;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmImageMessage;

/**
 * Once an image message has been created, adds it to the list as the user's own message. It is
 * then sent to the peer or to the channel, depending on mIsPeerToPeerMode.
 */
class MessageotherActivity$26 implements ResultCallback<RtmImageMessage> {
  final MessageotherActivity activity;

  final String file;

  MessageotherActivity$26(MessageotherActivity outerActivity, String filePath) {
    activity = outerActivity;
    file = filePath;
  }

  public void onSuccess(RtmImageMessage msg) {
    // runOnUiThread moves the list change and view updates onto the UI thread.
    activity.runOnUiThread(() -> {
          MessageBean message = new MessageBean(activity.mUserId, msg, true);
          message.setCacheFile(file);
          activity.mMessageBeanList.add(message);
          activity.mMessageAdapter.notifyItemInserted(activity.mMessageBeanList.size() - 1);
          activity.mMessageList.scrollToPosition(activity.mMessageBeanList.size() - 1);
          if (activity.mIsPeerToPeerMode) {
            activity.sendPeerMessage(msg);
          } else {
            activity.sendChannelMessage(msg);
          } 
        });
  }

  /**
   * On failure the image is neither added to the list nor sent, and a toast says so.
   */
  public void onFailure(ErrorInfo errorInfo) {
    activity.runOnUiThread(() -> Toast.makeText(activity,
        "Failed to send image: " + errorInfo.getErrorDescription(),
        Toast.LENGTH_SHORT).show());
  }
}
