/*
 * Builds one RTM client per instance in the constructor, using the app id from the string
 * resources, and hands that client out unchanged through getRtmClient.
 */
package io.agora.rtmtutorial;

import android.content.Context;
import android.util.Log;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;

/**
 * Holds the one RTM client of the app, created with the app id from agora_app_id.
 */
public class ChatManager {
    private static final String TAG = ChatManager.class.getSimpleName();

    private final RtmClient mRtmClient;

    public ChatManager(Context context) {
        // The listener only writes info logs for connection state changes and for peer text and
        // image messages; none of them reaches a screen through this class.
        mRtmClient = RtmClient.createInstance(context, context.getString(R.string.agora_app_id), new RtmClientListener() {
            @Override
            public void onConnectionStateChanged(int state, int reason) {
                Log.i(TAG, "connection state changed to " + state + " reason: " + reason);
            }

            @Override
            public void onMessageReceived(RtmMessage message, String peerId) {
                Log.i(TAG, "peer message from " + peerId);
            }

            @Override
            public void onImageMessageReceivedFromPeer(RtmImageMessage message, String peerId) {
                Log.i(TAG, "peer image message from " + peerId);
            }
        });
    }

    public RtmClient getRtmClient() {
        return mRtmClient;
    }
}
