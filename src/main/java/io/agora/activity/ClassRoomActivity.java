/*
 * onCreate sets the subclass's layout, binds views, reads the extras and takes the RTM client from
 * the application. It then puts the chat list on MessageUtil's message list, wires the buttons,
 * lets the subclass prepare its views, and finally creates and joins the channel. Incoming text
 * goes through showRoomMessage, which consumes the teacher's control messages; other text and all
 * images are appended with addMessage. A picked image is copied into the cache dir and its path
 * handed to uploadImage. onDestroy always leaves and releases the channel, but it logs out and
 * clears the shared list only when the activity is finishing.
 */
package io.agora.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
 * What the class rooms share: the class chat of the room's RTM channel, the teacher's header, the
 * member count and the PPT and web panels the teacher opens. Extras roomId (the channel) and userId.
 * Each room gives its layout, its chat adapter, its own views and the callbacks of its requests;
 * its checked-in _ViewBinding binds the shared views below together with its own.
 */
public abstract class ClassRoomActivity extends Activity {
    /**
     * Uses the runtime class's simple name, so each subclass logs under its own name.
     */
    final String TAG = getClass().getSimpleName();
    /**
     * onActivityResult acts only on results that carry this request code.
     */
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

    /**
     * This activity never logs this client in; it only logs it out in onDestroy when finishing.
     */
    RtmClient mRtmClient;
    RtmChannel mRtmChannel;
    /**
     * One options object is reused for every peer send.
     */
    SendMessageOptions mSendMessageOptions;
    String mUserId;
    String mChannelName;
    // The class room chats in its channel; a peer is never chosen here.
    boolean mIsPeerToPeerMode = false;
    String mPeerId;
    /**
     * refreshChannelTitle shows this number.
     */
    int mChannelMemberCount;
    /**
     * Taken from MessageUtil, which clears it when the room finishes. The adapter reads this list
     * and addMessage appends to it, so changes must be made on the UI thread.
     */
    List<MessageBean> mMessageBeanList;
    RecyclerView.Adapter mMessageAdapter;

    /**
     * setContentView uses this layout before ButterKnife binds, so it must hold every view bound
     * here as well as the room's own views.
     */
    abstract int getLayoutId();

    /** The chat list's adapter over mMessageBeanList. */
    abstract RecyclerView.Adapter createMessageAdapter();

    /** Sets up the room's own views, before the channel is joined. */
    abstract void initRoomViews();

    /** Reads the channel's members into mChannelMemberCount and the title. */
    abstract void getChannelMemberList();

    /** Creates the picked image's message from the uploaded file, then lists and sends it. */
    abstract void uploadImage(String file);

    /**
     * Only called while mIsPeerToPeerMode is true.
     */
    abstract void sendPeerMessage(RtmMessage message);

    /**
     * This is the path every text line takes while mIsPeerToPeerMode stays false.
     */
    abstract void sendChannelMessage(RtmMessage message);

    /**
     * Order matters. The layout must exist before binding. The list and adapter must be ready
     * before joining, because messages can arrive as soon as the channel is joined. initRoomViews
     * also runs before joining.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        mUserId = getIntent().getStringExtra("userId");
        mChannelName = getIntent().getStringExtra("roomId");
        // The channel below is created on this shared client.
        mRtmClient = AGApplication.the().getChatManager().getRtmClient();
        mSendMessageOptions = new SendMessageOptions();

        mMessageBeanList = MessageUtil.getMessageListBeanList();
        mMessageAdapter = createMessageAdapter();
        mMessageList.setLayoutManager(new LinearLayoutManager(this));
        mMessageList.setAdapter(mMessageAdapter);

        // Leaving only finishes the activity; onDestroy then leaves the channel and, because the
        // activity is finishing, logs the client out.
        ivExit.setOnClickListener(v -> finish());
        ivWebExit.setOnClickListener(v -> rel_web.setVisibility(View.GONE));
        // Toggles the PPT panel by hand; a "ppt" message always opens it, whatever its current
        // state.
        tv_ppt.setOnClickListener(v -> rl_ppt.setVisibility(rl_ppt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        selectionChatBtn.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_IMAGE);
        });
        initRoomViews();

        createAndJoinChannel();
    }

    private void createAndJoinChannel() {
        // createChannel may return null, which is handled below. The message callbacks post to the
        // UI thread before they touch the list or views.
        mRtmChannel = mRtmClient.createChannel(mChannelName, new RtmChannelListener() {
            @Override
            public void onMemberCountUpdated(int memberCount) {
                // The count is read with getMembers on joining and whenever a member joins or leaves.
            }

            @Override
            public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
                // The third argument, false, marks a received line; the user's own sends pass
                // true.
                runOnUiThread(() -> {
                    MessageBean messageBean = new MessageBean(fromMember.getUserId(), message, false);
                    // Teacher control messages are consumed here and never appear in the chat
                    // list.
                    if (!showRoomMessage(messageBean)) {
                        addMessage(messageBean);
                    }
                });
            }

            @Override
            public void onImageMessageReceived(RtmImageMessage message, RtmChannelMember fromMember) {
                runOnUiThread(() -> {
                    MessageBean messageBean = new MessageBean(fromMember.getUserId(), message, false);
                    // The image line is listed before caching starts, so it shows even if the
                    // download fails.
                    addMessage(messageBean);
                    cacheImage(messageBean, message);
                });
            }

            @Override
            public void onMemberJoined(RtmChannelMember member) {
                // Any join or leave triggers a full re-read of the members rather than a change to
                // the count.
                getChannelMemberList();
            }

            @Override
            public void onMemberLeft(RtmChannelMember member) {
                getChannelMemberList();
            }
        });
        // Without a channel there is nothing to join, so the room closes with a toast.
        if (mRtmChannel == null) {
            showToast(getString(R.string.join_channel_failed));
            finish();
            return;
        }
        // Joining is asynchronous; the member count is first read only after the join succeeds.
        mRtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                getChannelMemberList();
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // The toast and finish run on the UI thread.
                runOnUiThread(() -> {
                    showToast(getString(R.string.join_channel_failed));
                    finish();
                });
            }
        });
    }

    void refreshChannelTitle() {
        mTvLookNum.setText(String.valueOf(mChannelMemberCount));
    }

    /**
     * The teacher's room messages: "teacher" sets the header (name, image), "ppt" and "web" open
     * their panel at the url in message. Returns false for a chat line.
     */
    private boolean showRoomMessage(MessageBean messageBean) {
        // The literal's equals is used, so a null type falls through to false and the message
        // counts as chat.
        String type = messageBean.getTextType();
        if ("teacher".equals(type)) {
            mTvTeacher.setText(messageBean.getName());
            // Glide loads the image asynchronously and ties the request to this activity's
            // lifecycle.
            Glide.with(this).load(messageBean.getImage()).into(ivTeacherHead);
            return true;
        }
        if ("ppt".equals(type)) {
            rl_ppt.setVisibility(View.VISIBLE);
            // The message text is used as the url unchanged.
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

    /**
     * Appends the item, notifies the adapter of only the new row, then scrolls to it. For example,
     * with 4 items the new one lands at position 4 and the view scrolls to 4. The add must come
     * before the notify.
     */
    void addMessage(MessageBean messageBean) {
        mMessageBeanList.add(messageBean);
        mMessageAdapter.notifyItemInserted(mMessageBeanList.size() - 1);
        mMessageList.scrollToPosition(mMessageBeanList.size() - 1);
    }

    /** A received image is only listed, unless the room keeps it in its cache dir. */
    void cacheImage(MessageBean messageBean, RtmImageMessage message) {
    }

    /** Downloads the image into the cache dir and hands the file's path to callback. */
    void downloadImage(RtmImageMessage message, ResultCallback<String> callback) {
        // The media id is the file name, so downloading the same image twice writes to the same
        // cache file.
        String file = new File(getCacheDir(), message.getMediaId()).getAbsolutePath();
        // Results are passed straight to callback with no thread switch, so any caller that
        // touches views must post to the UI thread itself.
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

    /** For the rooms with a text input: its send action sends the text as a chat line. */
    void sendOnEditorAction(TextView input) {
        // Only the send action is consumed; returning false for any other action lets the default
        // handling run.
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendTextMessage(input);
                return true;
            }
            return false;
        });
    }

    private void sendTextMessage(TextView input) {
        String text = input.getText().toString();
        // Blank input is ignored; non-blank text is sent with its spaces kept.
        if (text.trim().isEmpty()) {
            return;
        }
        // The line is listed and the input cleared before sending, so the line shows even if the
        // send later fails.
        RtmMessage message = mRtmClient.createMessage(text);
        addMessage(new MessageBean(mUserId, message, true));
        input.setText("");
        if (mIsPeerToPeerMode) {
            sendPeerMessage(message);
        } else {
            sendChannelMessage(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a uri are ignored.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String file = copyToCache(data.getData());
            if (file != null) {
                uploadImage(file);
            }
        }
    }

    private String copyToCache(Uri uri) {
        // The millisecond time in the name keeps successive picks apart.
        File file = new File(getCacheDir(), "image_" + System.currentTimeMillis());
        // try-with-resources closes both streams even on failure. If openInputStream returns null,
        // the read throws a NullPointerException, which the RuntimeException catch turns into the
        // failure toast.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            showToast(getString(R.string.send_msg_failed));
            // null tells onActivityResult not to upload.
            return null;
        }
        return file.getAbsolutePath();
    }

    void showToast(final String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // onDestroy also runs on configuration changes. The channel is left every time, but the
        // shared client and message list are only torn down when the activity is really finishing.
        super.onDestroy();
        if (mRtmChannel != null) {
            // The leave result is ignored. After release the field is set to null, so this block
            // never runs twice on the same channel.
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
