package io.agora.activity;

import android.util.Log;
import android.widget.Toast;

import io.agora.model.MessageBean;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmImageMessage;

/**
 * Adds the created image message to the list as the user's own and calls removeEmpty after the
 * add. The message is then sent to the peer or the channel, depending on mIsPeerToPeerMode.
 */
class MessageotherHoriztalActivity$24 implements ResultCallback<RtmImageMessage> {
  final MessageotherHoriztalActivity activity;

  final String file;

  MessageotherHoriztalActivity$24(MessageotherHoriztalActivity outerActivity, String filePath) {
    activity = outerActivity;
    file = filePath;
  }

  public void onSuccess(RtmImageMessage msg) {
    // The list change and the view updates go through runOnUiThread.
    activity.runOnUiThread(() -> {
          MessageBean message = new MessageBean(activity.mUserId, msg, true);
          message.setCacheFile(file);
          activity.mMessageBeanList.add(message);
          Log.e("kwg==", "1");
          activity.removeEmpty();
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
   * On failure the image is neither shown nor sent, and a toast says so.
   */
  public void onFailure(ErrorInfo errorInfo) {
    activity.runOnUiThread(() -> Toast.makeText(activity,
        "Failed to send image: " + errorInfo.getErrorDescription(),
        Toast.LENGTH_SHORT).show());
  }
}
