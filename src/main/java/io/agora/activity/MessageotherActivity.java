package io.agora.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.agora.adapter.MessageOtherAdapter;
import io.agora.model.MessageBean;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmRequestId;
import io.agora.rtmtutorial.R;

/**
 * The class room for class_type 2: the class chat of the room's RTM channel, with the teacher's
 * header, the member count and the PPT and web panels the teacher opens.
 * Opened by LoginDialogActivity with the extras roomId (the channel) and userId.
 */
public class MessageotherActivity extends ClassRoomActivity {
    @BindView(R.id.message_edittiext)
    TextView mMessageEdittiext;
    @BindView(R.id.rl_scl)
    RelativeLayout rl_scl;

    @Override
    int getLayoutId() {
        return R.layout.activity_message_other;
    }

    @Override
    RecyclerView.Adapter createMessageAdapter() {
        return new MessageOtherAdapter(this, mMessageBeanList, item -> { });
    }

    @Override
    void initRoomViews() {
        sendOnEditorAction(mMessageEdittiext);
    }

    @Override
    void getChannelMemberList() {
        mRtmChannel.getMembers(new MessageotherActivity$30(this));
    }

    @Override
    void cacheImage(MessageBean messageBean, RtmImageMessage message) {
        downloadImage(message, new MessageotherActivity$20(this, messageBean));
    }

    @Override
    void uploadImage(String file) {
        mRtmClient.createImageMessageByUploading(file, new RtmRequestId(), new MessageotherActivity$26(this, file));
    }

    @Override
    void sendPeerMessage(RtmMessage message) {
        mRtmClient.sendMessageToPeer(mPeerId, message, mSendMessageOptions, new MessageotherActivity$28(this));
    }

    @Override
    void sendChannelMessage(RtmMessage message) {
        mRtmChannel.sendMessage(message, new MessageotherActivity$31(this));
    }
}
