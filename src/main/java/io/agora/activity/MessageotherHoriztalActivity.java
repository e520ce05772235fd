package io.agora.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.agora.adapter.MessageHorzitalAdapter;
import io.agora.model.MessageBean;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmRequestId;
import io.agora.rtmtutorial.R;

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
        return new MessageHorzitalAdapter(this, mMessageBeanList, item -> { });
    }

    @Override
    void initRoomViews() {
        removeEmpty();
    }

    @Override
    void getChannelMemberList() {
        mRtmChannel.getMembers(new MessageotherHoriztalActivity$28(this));
    }

    @Override
    void addMessage(MessageBean messageBean) {
        super.addMessage(messageBean);
        removeEmpty();
    }

    void removeEmpty() {
        if (!mMessageBeanList.isEmpty()) {
            message_empty.setVisibility(View.GONE);
        }
    }

    @Override
    void cacheImage(MessageBean messageBean, RtmImageMessage message) {
        downloadImage(message, new MessageotherHoriztalActivity$18(this, messageBean));
    }

    @Override
    void uploadImage(String file) {
        mRtmClient.createImageMessageByUploading(file, new RtmRequestId(), new MessageotherHoriztalActivity$24(this, file));
    }

    @Override
    void sendPeerMessage(RtmMessage message) {
        mRtmClient.sendMessageToPeer(mPeerId, message, mSendMessageOptions, new MessageotherHoriztalActivity$26(this));
    }

    @Override
    void sendChannelMessage(RtmMessage message) {
        mRtmChannel.sendMessage(message, new MessageotherHoriztalActivity$29(this));
    }
}
