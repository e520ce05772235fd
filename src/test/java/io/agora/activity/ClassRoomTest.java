/*
 * Tests the way into a live class room and the chat inside it, with backend replies set per test
 * and a second RtmClient acting as the teacher. On the home path, a live class card (class_type 5,
 * scheduled around now) opens LoginDialogActivity. That dialog posts api/user/login and
 * api/room/rtm-token, then opens the horizontal room with the room id and the uid from the
 * rtm-token reply. An empty rtm token instead ends in a login-failed toast. The chat test starts
 * the dialog directly for a class_type 2 task, which opens the vertical room. Text, JSON control
 * messages and an image then pass between the teacher and the student, until a second login with
 * the same uid makes sending fail.
 */
package io.agora.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.AppTest;
import com.victor.victorparents.MainActivity;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmRequestId;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.ErrorInfo;
import io.agora.rtmtutorial.R;
import io.agora.utils.MessageUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Entering a live class room, and the class chat. */
public class ClassRoomTest extends AppTest {

    /**
     * The rtm-token reply decides the outcome. Its token is empty in the refusal test, and its uid
     * becomes the room's userId and the sender id the teacher sees (101, 201). The app_id "app-1"
     * is the same one the teacher's client uses.
     */
    private void classBackend(String rtmToken, String uid) {
        backend.reply("api/user/login", "{\"code\":0,\"message\":\"操作成功\",\"data\":{}}");
        backend.reply("api/room/rtm-token", "{\"code\":0,\"message\":\"操作成功\",\"data\":{\"token\":\"" + rtmToken + "\",\"uid\":\"" + uid + "\"}}");
        backend.reply("api/room/rtc-token", "{\"code\":0,\"message\":\"操作成功\",\"data\":{\"app_id\":\"app-1\"}}");
    }

    private MainActivity homeWithLiveClass(String room) {
        signIn(1);
        // Times are in seconds. With now = 1000 the class runs from 940 to 4600, so it has started
        // and not yet ended when the home list is shown.
        long now = System.currentTimeMillis() / 1000;
        ok("classes/class-base/get-list", "{\"list\":[{\"class_type\":5,\"room_id\":\"" + room + "\",\"schedule_start_time\":"
                + (now - 60) + ",\"schedule_end_time\":" + (now + 3600) + ",\"student_number_existing\":3}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 0)).setup().get();
        // The home list comes from the backend reply, so the test waits on the card's state label
        // before clicking rl_live.
        idleUntil(() -> "直播中".equals(((TextView) main.findViewById(R.id.tv_state)).getText().toString()));
        return main;
    }

    @Test
    public void homeLiveCardSignsInAndOpensTheRoom() {
        classBackend("rtm-tk", "101");
        MainActivity main = homeWithLiveClass("room-5");
        main.findViewById(R.id.rl_live).performClick();
        LoginDialogActivity login = next(LoginDialogActivity.class);
        // Both sign-in requests are checked through the form fields they sent: the user's token
        // goes to the login, and the card's room id goes to the rtm-token request.
        assertEquals("token-1", request("api/user/login").get("token"));
        assertEquals("room-5", request("api/room/rtm-token").get("room_id"));
        Intent room = nextScreen();
        assertEquals(MessageotherHoriztalActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("room-5", room.getStringExtra("roomId"));
        // The userId is the uid from the rtm-token reply ("101"), not an id of the signed-in user.
        assertEquals("101", room.getStringExtra("userId"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusedChatSignInShowsLoginFailedAndCloses() {
        classBackend("", "102");
        MainActivity main = homeWithLiveClass("room-6");
        main.findViewById(R.id.rl_live).performClick();
        LoginDialogActivity login = next(LoginDialogActivity.class);
        // With the refused sign-in the dialog finishes by itself; the test waits for that before
        // reading the toast.
        idleUntil(login::isFinishing);
        assertEquals(login.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
    }

    /** The teacher: a second client of the chat stand-in in the room's channel, keeping what it receives. */
    private final List<String> teacherHeard = new ArrayList<>();
    private RtmClient teacher;
    private RtmChannel teacherChannel;

    /**
     * Login comes before createChannel and join, as the client's order of calls. The channel name
     * is the room id, so the teacher ends up in the same channel as the student's room. The
     * teacher records only channel text messages, each as "userId: text".
     */
    private void teacherJoins(String room) {
        teacher = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "app-1", new RtmClientListener() {
            public void onConnectionStateChanged(int state, int reason) { }
            public void onMessageReceived(RtmMessage message, String peerId) { }
            public void onImageMessageReceivedFromPeer(RtmImageMessage message, String peerId) { }
        });
        teacher.login("t-tk", "teacher-" + room, null);
        teacherChannel = teacher.createChannel(room, new RtmChannelListener() {
            public void onMemberCountUpdated(int memberCount) { }
            public void onMessageReceived(RtmMessage message, RtmChannelMember from) {
                teacherHeard.add(from.getUserId() + ": " + message.getText());
            }
            public void onImageMessageReceived(RtmImageMessage message, RtmChannelMember from) { }
            public void onMemberJoined(RtmChannelMember member) { }
            public void onMemberLeft(RtmChannelMember member) { }
        });
        teacherChannel.join(null);
    }

    private void teacherSays(String text) {
        // Every teacher message is sent as plain text. The room decides from the JSON inside
        // whether it is a chat line or a control.
        teacherChannel.sendMessage(teacher.createMessage(text), null);
    }

    private static String chatLine(RecyclerView list, int i) {
        // getChildAt only returns rows that are laid out, so this works only while every chat row
        // fits on screen, as the three rows here do.
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_msg)).getText().toString();
    }

    @Test
    public void classChatWithTheTeacher() throws IOException {
        // Chat messages are kept in MessageUtil across activities. Clearing them first keeps the
        // count of three rows below exact.
        MessageUtil.cleanMessageListBeanList();
        classBackend("rtm-tk", "201");
        // the home task card of a live task (class_type 2) opens the sign-in with these extras
        LoginDialogActivity login = Robolectric.buildActivity(LoginDialogActivity.class, new Intent()
                .putExtra("class_schedule_uuid", "cs-1").putExtra("room_id", "room-2")
                .putExtra("class_type", 2).putExtra("token", "token-1")).setup().get();
        request("api/user/login");
        // The schedule uuid from the intent extra is expected as a field of the login form.
        assertEquals("cs-1", backend.requests("api/user/login").get(0).get("class_schedule_uuid"));
        // A class_type 2 task opens the vertical MessageotherActivity, whereas the class_type 5
        // home card opens the horizontal room.
        MessageotherActivity room = next(MessageotherActivity.class);
        assertTrue(login.isFinishing());

        teacherJoins("room-2");
        TextView lookNum = room.findViewById(R.id.tv_look_num);
        // The count reads 2 once the teacher has joined alongside the student.
        idleUntil(() -> lookNum.getText().toString().equals("2"));
        // A message with textType "teacher" only sets the teacher's name label and adds no chat
        // row.
        teacherSays("{\"textType\":\"teacher\",\"name\":\"王老师\",\"image\":\"\"}");
        assertEquals("王老师", ((TextView) room.findViewById(R.id.tv_teacher)).getText().toString());
        // A message without textType is a chat line, shown as "name: message".
        teacherSays("{\"name\":\"王老师\",\"message\":\"大家好\"}");

        TextView input = room.findViewById(R.id.message_edittiext);
        input.setText("老师好");
        // The send action posts the text to the channel. The teacher hears it under the student's
        // uid, 201.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("201: 老师好", teacherHeard.get(0));

        // The small file only needs to exist; its path is what gets uploaded for the image
        // message.
        File picture = new File(room.getCacheDir(), "board.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        RtmImageMessage[] image = new RtmImageMessage[1];
        // image[0] is read right after this call, so the test relies on onSuccess having run
        // before createImageMessageByUploading returns.
        teacher.createImageMessageByUploading(picture.getPath(), new RtmRequestId(), new ResultCallback<RtmImageMessage>() {
            public void onSuccess(RtmImageMessage m) { image[0] = m; }
            public void onFailure(ErrorInfo e) { }
        });
        teacherChannel.sendMessage(image[0], null);

        RecyclerView list = room.findViewById(R.id.message_list);
        // There are three rows: the teacher's line, the student's own line, and the image. The
        // teacher-name control added none.
        idleUntil(() -> list.getChildCount() == 3);
        assertEquals("王老师: 大家好", chatLine(list, 0));
        assertEquals("201: 老师好", chatLine(list, 1));
        // The image row is recognised by its iv_msg view being shown.
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.iv_msg).getVisibility());

        teacherSays("{\"textType\":\"ppt\",\"message\":\"https://ppt.example/1\"}");
        // textType "ppt" opens the slide panel, and textType "web" below opens the web panel,
        // which iv_web_exit closes again.
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_ppt).getVisibility());
        teacherSays("{\"textType\":\"web\",\"message\":\"https://web.example/1\"}");
        assertEquals(View.VISIBLE, room.findViewById(R.id.rel_web).getVisibility());
        room.findViewById(R.id.iv_web_exit).performClick();
        assertEquals(View.GONE, room.findViewById(R.id.rel_web).getVisibility());
        // Neither control message added a row; the list still holds three.
        assertEquals(3, list.getAdapter().getItemCount());

        // signed in elsewhere with the same account: this room is out of the channel, sending fails
        RtmClient.createInstance(RuntimeEnvironment.getApplication(), "app-1", null).login("tk", "201", null);
        // After the same uid logs in from another client, the room's own client can no longer
        // send, so this send ends in the send_msg_failed toast.
        input.setText("还在吗");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(room.getString(R.string.send_msg_failed), ShadowToast.getTextOfLatestToast());

        room.findViewById(R.id.iv_exit).performClick();
        // The exit icon closes the room.
        assertTrue(room.isFinishing());
    }
}
