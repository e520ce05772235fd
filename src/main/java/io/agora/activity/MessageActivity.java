/*
 * The game class room fills in what its base class leaves open: the layout, a chat adapter whose
 * item clicks open the big image, and the RTM calls for members, uploads and sends. Each of those
 * calls reports to a callback object that holds this activity. No method of this class touches the
 * bound game views.
 */
package io.agora.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
 * The class room with the group game views (ranks, vs, rewards): the class chat of the room's RTM
 * channel, the teacher's header, the member count and the PPT and web panels the teacher opens.
 * A tap on an image line shows the picture big. Extras roomId (the channel) and userId; nothing
 * opens it yet.
 */
public class MessageActivity extends ClassRoomActivity {
    @BindView(R.id.rg_orientation)
    RadioGroup mRgOrientation;
    @BindView(R.id.rl_redpacket)
    FrameLayout mRlRedpacket;
    @BindView(R.id.rlc_rank_one)
    RecyclerView mRlcRankOne;
    @BindView(R.id.rlc_rank_two)
    RecyclerView mRlcRankTwo;
    @BindView(R.id.ll_point)
    LinearLayout mLlPoint;
    @BindView(R.id.message_edittiext)
    TextView mMessageEdittiext;
    @BindView(R.id.rg_check_level)
    RadioGroup mRgCheckLevel;
    @BindView(R.id.tv_user_team)
    TextView mTvUserTeam;
    @BindView(R.id.rl_user_team)
    RelativeLayout mRlUserTeam;
    @BindView(R.id.tv_ranks_1)
    TextView mTvRanks1;
    @BindView(R.id.tv_left_score)
    TextView mTvLeftScore;
    @BindView(R.id.iv_gif_vs_left)
    ImageView mIvGifVsLeft;
    @BindView(R.id.rl_vs_left)
    RelativeLayout mRlVsLeft;
    @BindView(R.id.iv_gif_vs_right)
    ImageView mIvGifVsRight;
    @BindView(R.id.tv_right_score)
    TextView mTvRightScore;
    @BindView(R.id.rl_vs_right)
    RelativeLayout mRlVsRight;
    @BindView(R.id.rl_vs_progress)
    LinearLayout mRlVsProgress;
    @BindView(R.id.tv_ranks_2)
    TextView mTvRanks2;
    @BindView(R.id.rl_input)
    LinearLayout mRlInput;
    @BindView(R.id.rlc_reward)
    RecyclerView rlcReward;
    @BindView(R.id.tv_toast)
    TextView tvToast;
    @BindView(R.id.rl_toast)
    RelativeLayout rlToast;
    @BindView(R.id.rl_drawing_board)
    LinearLayout rlDrawingBoard;
    @BindView(R.id.iv_net)
    ImageView ivNet;
    @BindView(R.id.net_desc)
    TextView netDesc;
    @BindView(R.id.tv_curent_time)
    TextView tvCurentTime;
    /**
     * Looked up in initRoomViews rather than bound; tapping it hides it again.
     */
    ImageView mBigImage;

    @Override
    int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    RecyclerView.Adapter createMessageAdapter() {
        // A click on a chat item goes to showBigImage.
        return new MessageOtherAdapter(this, mMessageBeanList, this::showBigImage);
    }

    @Override
    void initRoomViews() {
        mBigImage = findViewById(R.id.iv_big_image);
        mBigImage.setOnClickListener(v -> mBigImage.setVisibility(View.GONE));
        // The input's send action puts the text in the list and sends it to the channel.
        sendOnEditorAction(mMessageEdittiext);
    }

    @Override
    void getChannelMemberList() {
        // The member list arrives asynchronously in the callback, which gets this activity.
        mRtmChannel.getMembers(new ChannelMembersCallback(this));
    }

    private void showBigImage(MessageBean messageBean) {
        // Text lines are ignored; only image lines have media to download.
        if (!(messageBean.getRtmessage() instanceof RtmImageMessage)) {
            return;
        }
        RtmImageMessage message = (RtmImageMessage) messageBean.getRtmessage();
        // Each tap downloads the image again into the cache dir under its media id, and the
        // callback gets the file's path.
        downloadImage(message, new MessageImageCacheCallback(this, messageBean));
    }

    @Override
    void uploadImage(String file) {
        // Uploading creates the image message; the callback receives it along with the local path,
        // and the image is only listed or sent from there.
        mRtmClient.createImageMessageByUploading(file, new RtmRequestId(), new ImageSendCallback(this, file));
    }

    @Override
    void sendPeerMessage(RtmMessage message) {
        // Sends to mPeerId with the shared options object.
        mRtmClient.sendMessageToPeer(mPeerId, message, mSendMessageOptions, new PeerMessageCallback(this));
    }

    @Override
    void sendChannelMessage(RtmMessage message) {
        mRtmChannel.sendMessage(message, new ChannelMessageCallback(this));
    }
}
