package io.agora.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.agora.adapter.MessageHorzitalAdapter;
import io.agora.model.MessageBean;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmRequestId;
import io.agora.rtm.SendMessageOptions;
import io.agora.rtmtutorial.AGApplication;
import io.agora.rtmtutorial.R;
import io.agora.utils.MessageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The class room for every class_type but 2: the class chat of the room's RTM channel (images
 * only, no text input), with the teacher's header, the member count and the PPT and web panels
 * the teacher opens; message_empty shows while the chat has no line.
 * Opened by LoginDialogActivity with the extras roomId (the channel) and userId.
 */
public class MessageotherHoriztalActivity extends Activity {
    final String TAG = MessageotherHoriztalActivity.class.getSimpleName();
    private static final int REQUEST_IMAGE = 1;

    @BindView(R.id.web_ponseloasis)
    WebView mWebvClassroom;
    @BindView(R.id.web_ponseloasis_l)
    WebView mWebvClassroom_l;
    @BindView(R.id.message_list)
    RecyclerView mMessageList;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    @BindView(R.id.tv_look_num)
    TextView mTvLookNum;
    @BindView(R.id.iv_teacher_head)
    ImageView ivTeacherHead;
    @BindView(R.id.selection_chat_btn)
    TextView selectionChatBtn;
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.rel_web)
    FrameLayout rel_web;
    @BindView(R.id.iv_web_exit)
    ImageView ivWebExit;
    @BindView(R.id.tv_ppt)
    TextView tv_ppt;
    @BindView(R.id.rl_ppt)
    RelativeLayout rl_ppt;
    @BindView(R.id.iv_takepart1)
    ImageView iv_takepart1;
    @BindView(R.id.iv_takepart2)
    ImageView iv_takepart2;
    @BindView(R.id.iv_takepart3)
    ImageView iv_takepart3;
    @BindView(R.id.rl_scl)
    RelativeLayout rl_scl;
    @BindView(R.id.message_empty)
    RelativeLayout message_empty;

    RtmClient mRtmClient;
    RtmChannel mRtmChannel;
    SendMessageOptions mSendMessageOptions;
    String mUserId;
    String mChannelName;
    // The class room chats in its channel; a peer is never chosen here.
    boolean mIsPeerToPeerMode = false;
    String mPeerId;
    int mChannelMemberCount;
    List<MessageBean> mMessageBeanList;
    RecyclerView.Adapter mMessageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_other_l_horiztal);
        ButterKnife.bind(this);

        mUserId = getIntent().getStringExtra("userId");
        mChannelName = getIntent().getStringExtra("roomId");
        mRtmClient = AGApplication.the().getChatManager().getRtmClient();
        mSendMessageOptions = new SendMessageOptions();

        mMessageBeanList = MessageUtil.getMessageListBeanList();
        mMessageAdapter = new MessageHorzitalAdapter(this, mMessageBeanList, item -> { });
        mMessageList.setLayoutManager(new LinearLayoutManager(this));
        mMessageList.setAdapter(mMessageAdapter);

        ivExit.setOnClickListener(v -> finish());
        ivWebExit.setOnClickListener(v -> rel_web.setVisibility(View.GONE));
        tv_ppt.setOnClickListener(v -> rl_ppt.setVisibility(rl_ppt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        selectionChatBtn.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_IMAGE);
        });
        removeEmpty();

        createAndJoinChannel();
    }

    private void createAndJoinChannel() {
        mRtmChannel = mRtmClient.createChannel(mChannelName, new RtmChannelListener() {
            @Override
            public void onMemberCountUpdated(int memberCount) {
                // The count is read with getMembers on joining and whenever a member joins or leaves.
            }

            @Override
            public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
                runOnUiThread(() -> {
                    MessageBean messageBean = new MessageBean(fromMember.getUserId(), message, false);
                    if (!showRoomMessage(messageBean)) {
                        addMessage(messageBean);
                    }
                });
            }

            @Override
            public void onImageMessageReceived(RtmImageMessage message, RtmChannelMember fromMember) {
                runOnUiThread(() -> {
                    MessageBean messageBean = new MessageBean(fromMember.getUserId(), message, false);
                    addMessage(messageBean);
                    cacheImage(messageBean, message);
                });
            }

            @Override
            public void onMemberJoined(RtmChannelMember member) {
                getChannelMemberList();
            }

            @Override
            public void onMemberLeft(RtmChannelMember member) {
                getChannelMemberList();
            }
        });
        if (mRtmChannel == null) {
            showToast(getString(R.string.join_channel_failed));
            finish();
            return;
        }
        mRtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                getChannelMemberList();
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                runOnUiThread(() -> {
                    showToast(getString(R.string.join_channel_failed));
                    finish();
                });
            }
        });
    }

    private void getChannelMemberList() {
        mRtmChannel.getMembers(new MessageotherHoriztalActivity$28(this));
    }

    void refreshChannelTitle() {
        mTvLookNum.setText(String.valueOf(mChannelMemberCount));
    }

    /**
     * The teacher's room messages: "teacher" sets the header (name, image), "ppt" and "web" open
     * their panel at the url in message. Returns false for a chat line.
     */
    private boolean showRoomMessage(MessageBean messageBean) {
        String type = messageBean.getTextType();
        if ("teacher".equals(type)) {
            mTvTeacher.setText(messageBean.getName());
            Glide.with(this).load(messageBean.getImage()).into(ivTeacherHead);
            return true;
        }
        if ("ppt".equals(type)) {
            rl_ppt.setVisibility(View.VISIBLE);
            mWebvClassroom.loadUrl(messageBean.getMessage());
            return true;
        }
        if ("web".equals(type)) {
            rel_web.setVisibility(View.VISIBLE);
            mWebvClassroom_l.loadUrl(messageBean.getMessage());
            return true;
        }
        return false;
    }

    private void addMessage(MessageBean messageBean) {
        mMessageBeanList.add(messageBean);
        mMessageAdapter.notifyItemInserted(mMessageBeanList.size() - 1);
        mMessageList.scrollToPosition(mMessageBeanList.size() - 1);
        removeEmpty();
    }

    void removeEmpty() {
        if (!mMessageBeanList.isEmpty()) {
            message_empty.setVisibility(View.GONE);
        }
    }

    private void cacheImage(MessageBean messageBean, RtmImageMessage message) {
        String file = new File(getCacheDir(), message.getMediaId()).getAbsolutePath();
        ResultCallback<String> callback = new MessageotherHoriztalActivity$18(this, messageBean);
        mRtmClient.downloadMediaToFile(message.getMediaId(), file, new RtmRequestId(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                callback.onSuccess(file);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                callback.onFailure(errorInfo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String file = copyToCache(data.getData());
            if (file != null) {
                mRtmClient.createImageMessageByUploading(file, new RtmRequestId(), new MessageotherHoriztalActivity$24(this, file));
            }
        }
    }

    private String copyToCache(Uri uri) {
        File file = new File(getCacheDir(), "image_" + System.currentTimeMillis());
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            showToast(getString(R.string.send_msg_failed));
            return null;
        }
        return file.getAbsolutePath();
    }

    void sendPeerMessage(RtmMessage message) {
        mRtmClient.sendMessageToPeer(mPeerId, message, mSendMessageOptions, new MessageotherHoriztalActivity$26(this));
    }

    void sendChannelMessage(RtmMessage message) {
        mRtmChannel.sendMessage(message, new MessageotherHoriztalActivity$29(this));
    }

    void showToast(final String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRtmChannel != null) {
            mRtmChannel.leave(null);
            mRtmChannel.release();
            mRtmChannel = null;
        }
        if (isFinishing()) {
            mRtmClient.logout(null);
            MessageUtil.cleanMessageListBeanList();
        }
    }
}
