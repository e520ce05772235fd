/*
 * Gives the image-only class room its chat wiring: the layout, the list adapter, the member count,
 * image download and upload, and sending to a peer or to the channel. Each RTM call gets its own
 * static callback class holding the activity. Callbacks that change the list or show text do so
 * inside runOnUiThread. removeEmpty runs at setup, after each added message and after each own
 * upload, so the empty placeholder goes away once the list has a line. A picked image is listed
 * first and then sent by peer or channel according to mIsPeerToPeerMode.
 */
package io.agora.activity;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.agora.adapter.MessageHorzitalAdapter;
import io.agora.model.MessageBean;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmRequestId;
import io.agora.rtmtutorial.R;

import java.util.List;

/**
 * The class room for every class_type but 2: the class chat of the room's RTM channel (images
 * only, no text input), with the teacher's header, the member count and the PPT and web panels
 * the teacher opens; message_empty shows while the chat has no line.
 * Opened by LoginDialogActivity with the extras roomId (the channel) and userId.
 */
public class MessageotherHoriztalActivity extends ClassRoomActivity {
    @BindView(R.id.rl_scl)
    RelativeLayout rl_scl;
    @BindView(R.id.message_empty)
    RelativeLayout message_empty;

    @Override
    int getLayoutId() {
        return R.layout.activity_message_other_l_horiztal;
    }

    @Override
    RecyclerView.Adapter createMessageAdapter() {
        // The adapter is built over mMessageBeanList, so code that adds to that list must then
        // notify mMessageAdapter itself; tapping an item does nothing.
        return new MessageHorzitalAdapter(this, mMessageBeanList, item -> { });
    }

    @Override
    void initRoomViews() {
        // Run at setup so a list that already holds lines starts with the placeholder hidden.
        removeEmpty();
    }

    @Override
    void getChannelMemberList() {
        // Only the size of the returned member list is kept; see MembersCallback.
        mRtmChannel.getMembers(new MembersCallback(this));
    }

    @Override
    void addMessage(MessageBean messageBean) {
        super.addMessage(messageBean);
        // Runs after super so the check sees the list as the base method leaves it.
        removeEmpty();
    }

    /**
     * The placeholder is only ever hidden here, never shown again: once GONE it stays GONE even if
     * the list is later empty.
     */
    void removeEmpty() {
        if (!mMessageBeanList.isEmpty()) {
            message_empty.setVisibility(View.GONE);
        }
    }

    @Override
    void cacheImage(MessageBean messageBean, RtmImageMessage message) {
        // downloadImage reports to ImageCacheCallback, which stores the cache file on this same
        // bean; a failed download leaves the bean as it was.
        downloadImage(message, new ImageCacheCallback(this, messageBean));
    }

    @Override
    void uploadImage(String file) {
        // Each upload gets a new RtmRequestId, and the local path travels in the callback so the
        // sender's own bean can point at that file.
        mRtmClient.createImageMessageByUploading(file, new RtmRequestId(), new ImageUploadCallback(this, file));
    }

    @Override
    void sendPeerMessage(RtmMessage message) {
        mRtmClient.sendMessageToPeer(mPeerId, message, mSendMessageOptions, new PeerSendCallback(this));
    }

    @Override
    void sendChannelMessage(RtmMessage message) {
        mRtmChannel.sendMessage(message, new ChannelSendCallback(this));
    }

    static class ImageCacheCallback implements ResultCallback<String> {
        final MessageotherHoriztalActivity activity;

        final MessageBean message;

        ImageCacheCallback(MessageotherHoriztalActivity outerActivity, MessageBean bean) {
            activity = outerActivity;
            message = bean;
        }

        public void onSuccess(String cacheFile) {
            message.setCacheFile(cacheFile);
        }

        public void onFailure(ErrorInfo errorInfo) {}
    }

    static class ImageUploadCallback implements ResultCallback<RtmImageMessage> {
        final MessageotherHoriztalActivity activity;

        final String file;

        ImageUploadCallback(MessageotherHoriztalActivity outerActivity, String filePath) {
            activity = outerActivity;
            file = filePath;
        }

        public void onSuccess(RtmImageMessage msg) {
            // The list, placeholder, adapter and scroll position are changed on the main thread,
            // where view changes belong.
            activity.runOnUiThread(() -> {
                        MessageBean message = new MessageBean(activity.mUserId, msg, true);
                        // The sender's bean uses the local file as its cache file, the same field
                        // a received image gets from ImageCacheCallback.
                        message.setCacheFile(file);
                        activity.mMessageBeanList.add(message);
                        Log.e("kwg==", "1");
                        // Called after the add, so the list is no longer empty and the placeholder
                        // is hidden before the new row is notified.
                        activity.removeEmpty();
                        // The index is size - 1 taken after the add: with 0 lines the new bean
                        // lands at 0, which is both notified and scrolled to.
                        activity.mMessageAdapter.notifyItemInserted(activity.mMessageBeanList.size() - 1);
                        activity.mMessageList.scrollToPosition(activity.mMessageBeanList.size() - 1);
                        // The image is listed before it is sent, so it stays in the chat even if
                        // the send then fails; a failed send only shows a toast.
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

    static class PeerSendCallback implements ResultCallback<Void> {
        final MessageotherHoriztalActivity activity;

        PeerSendCallback(MessageotherHoriztalActivity outerActivity) {
            activity = outerActivity;
        }

        public void onSuccess(Void responseInfo) {}

        public void onFailure(ErrorInfo errorInfo) {
            final int errorCode = errorInfo.getErrorCode();
            activity.runOnUiThread(() -> {
                        // Codes 3 and 4 get their own toasts, 1 and 2 leave the switch and reach
                        // the generic failure toast, and any other code shows nothing.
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

    static class MembersCallback implements ResultCallback<List<RtmChannelMember>> {
        final MessageotherHoriztalActivity activity;

        MembersCallback(MessageotherHoriztalActivity outerActivity) {
            activity = outerActivity;
        }

        public void onSuccess(List<RtmChannelMember> responseInfo) {
            activity.runOnUiThread(() -> {
                        // The count is set before refreshChannelTitle runs so the title reads the
                        // new size; an empty member list gives 0.
                        activity.mChannelMemberCount = responseInfo.size();
                        activity.refreshChannelTitle();
                    });
        }

        public void onFailure(ErrorInfo errorInfo) {
            Log.e(activity.TAG, "failed to get channel members, err: " + errorInfo.getErrorCode());
        }
    }

    static class ChannelSendCallback implements ResultCallback<Void> {
        final MessageotherHoriztalActivity activity;

        ChannelSendCallback(MessageotherHoriztalActivity outerActivity) {
            activity = outerActivity;
        }

        public void onSuccess(Void responseInfo) {
            Log.e("e", "sendChannelMessageonSuccess");
        }

        public void onFailure(ErrorInfo errorInfo) {
            final int errorCode = errorInfo.getErrorCode();
            activity.runOnUiThread(() -> {
                        // Only codes 1 and 2 reach the failure toast here; every other code, 3 and
                        // 4 included, which the peer path answers, shows nothing.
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
}
