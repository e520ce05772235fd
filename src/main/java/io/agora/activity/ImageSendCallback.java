/*
 * Handles the result of preparing an image message. On success, on the UI thread, it wraps the
 * message in a MessageBean marked as the local user's and attaches the local file path. It then
 * appends the bean to the activity's list, updates the adapter and scroll position, and sends the
 * message to the peer or the channel depending on the activity's mode. On failure it shows a toast
 * with the error description.
 */
package io.agora.activity;

import android.widget.Toast;

import io.agora.model.MessageBean;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmImageMessage;

class ImageSendCallback implements ResultCallback<RtmImageMessage> {
    final MessageActivity activity;
    final String file;

    ImageSendCallback(MessageActivity activity, String file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onSuccess(final RtmImageMessage message) {
        activity.runOnUiThread(() -> {
                MessageBean messageBean;
                messageBean = new MessageBean(activity.mUserId, message, true);
                messageBean.setCacheFile(file);
                activity.mMessageBeanList.add(messageBean);

                // The new bean is the last element, so size() - 1 is its index; with two items
                // already listed, the list grows to three and row 2 is inserted and scrolled to.
                activity.mMessageAdapter.notifyItemInserted(activity.mMessageBeanList.size() - 1);
                activity.mMessageList.scrollToPosition(activity.mMessageBeanList.size() -1);
                // The image is added to the visible list before the send call, so it shows even if
                // sending later fails.
                if (activity.mIsPeerToPeerMode) {
                    activity.sendPeerMessage(message);
                } else {
                    activity.sendChannelMessage(message);
                }
            }
        );
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        activity.runOnUiThread(() -> Toast.makeText(activity,
                "Failed to send image: " + errorInfo.getErrorDescription(),
                Toast.LENGTH_SHORT).show());
    }

}
