// Stand-in for the Agora RTM chat service (the SDK and its chat server can't be had): only the members this app calls.
// Clients in one process deliver channel and peer messages to each other; it answers only from what a run gives it.
package io.agora.rtm;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Login, logout and peer sends finish synchronously on the calling thread, and every listener and
 * result callback runs before the call returns, unlike the Agora SDK, which calls back later on
 * its own thread.
 */
public class RtmClient {
    static final int CONNECTION_STATE_DISCONNECTED = 1;
    static final int CONNECTION_STATE_CONNECTED = 3;
    static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    static final int CONNECTION_CHANGE_REASON_LOGOUT = 6;
    static final int CONNECTION_CHANGE_REASON_REMOTE_LOGIN = 8;

    static final int ERR_FAILURE = 1;
    static final int ERR_INVALID_ARGUMENT = 3;
    static final int ERR_PEER_UNREACHABLE = 3;
    static final int ERR_CACHED_BY_SERVER = 4;
    static final int ERR_NOT_LOGGED_IN = 102;

    /** The chat server's state, shared by every client of the process. */
    static final Object LOCK = new Object();
    static final Map<String, RtmClient> LOGGED_IN = new HashMap<>();
    static final Map<String, List<RtmChannel>> CHANNELS = new HashMap<>();
    static final Map<String, List<Object[]>> OFFLINE = new HashMap<>();
    static final Map<String, byte[]> MEDIA = new HashMap<>();

    private final String appId;
    private final RtmClientListener listener;
    String userId;
    final List<RtmChannel> joined = new ArrayList<>();

    private RtmClient(String appId, RtmClientListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(appId, listener);
    }

    public void login(String token, String userId, ResultCallback<Void> resultCallback) {
        // A null or empty token fails here with ERR_INVALID_ARGUMENT, whereas the Agora SDK
        // accepts a null or empty token for a project that has no App Certificate.
        if (userId == null || userId.trim().isEmpty() || token == null || token.isEmpty()) {
            if (resultCallback != null) {
                resultCallback.onFailure(new ErrorInfo(ERR_INVALID_ARGUMENT, "invalid token or user id"));
            }
            return;
        }
        RtmClient kicked;
        List<Object[]> pending;
        synchronized (LOCK) {
            if (this.userId != null) {
                LOGGED_IN.remove(this.userId);
            }
            this.userId = userId;
            kicked = LOGGED_IN.put(userId, this);
            pending = OFFLINE.remove(userId);
        }
        if (kicked != null && kicked != this) {
            kicked.logout(null);
            if (kicked.listener != null) {
                // The displaced client first goes through logout, so its listener sees
                // DISCONNECTED with reason LOGOUT and then DISCONNECTED with REMOTE_LOGIN. The
                // Agora SDK reports a remote login with the state ABORTED instead.
                kicked.listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_REMOTE_LOGIN);
            }
        }
        if (listener != null) {
            listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
        }
        if (resultCallback != null) {
            resultCallback.onSuccess(null);
        }
        if (pending != null) {
            for (Object[] m : pending) {
                deliverFromPeer((RtmMessage) m[0], (String) m[1]);
            }
        }
    }

    public void logout(ResultCallback<Void> resultCallback) {
        List<RtmChannel> channels;
        synchronized (LOCK) {
            if (userId == null) {
                channels = null;
            } else {
                channels = new ArrayList<>(joined);
            }
        }
        if (channels == null) {
            if (resultCallback != null) {
                resultCallback.onFailure(new ErrorInfo(ERR_NOT_LOGGED_IN, "not logged in"));
            }
            return;
        }
        for (RtmChannel channel : channels) {
            channel.leave(null);
        }
        synchronized (LOCK) {
            if (LOGGED_IN.get(userId) == this) {
                LOGGED_IN.remove(userId);
            }
            userId = null;
        }
        if (listener != null) {
            listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
        }
        if (resultCallback != null) {
            resultCallback.onSuccess(null);
        }
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (channelId == null || channelId.isEmpty()) {
            return null;
        }
        return new RtmChannel(this, channelId, channelListener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public RtmMessage createMessage(String text) {
        RtmMessage message = new RtmMessage();
        message.setText(text);
        return message;
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> resultCallback) {
        RtmClient peer;
        String from;
        synchronized (LOCK) {
            from = userId;
            peer = peerId == null ? null : LOGGED_IN.get(peerId);
            if (from != null && peer == null && peerId != null && options != null && options.enableOfflineMessaging) {
                List<Object[]> list = OFFLINE.get(peerId);
                if (list == null) {
                    list = new ArrayList<>();
                    OFFLINE.put(peerId, list);
                }
                list.add(new Object[]{message, from});
            }
        }
        if (from == null) {
            if (resultCallback != null) {
                resultCallback.onFailure(new ErrorInfo(ERR_NOT_LOGGED_IN, "not logged in"));
            }
            return;
        }
        if (peer == null) {
            if (resultCallback != null) {
                boolean cached = peerId != null && options != null && options.enableOfflineMessaging;
                resultCallback.onFailure(cached ? new ErrorInfo(ERR_CACHED_BY_SERVER, "cached by server")
                        : new ErrorInfo(ERR_PEER_UNREACHABLE, "peer unreachable"));
            }
            return;
        }
        peer.deliverFromPeer(message, from);
        if (resultCallback != null) {
            resultCallback.onSuccess(null);
        }
    }

    private void deliverFromPeer(RtmMessage message, String peerId) {
        if (listener == null) {
            return;
        }
        if (message instanceof RtmImageMessage) {
            listener.onImageMessageReceivedFromPeer((RtmImageMessage) message, peerId);
        } else {
            listener.onMessageReceived(message, peerId);
        }
    }

    /** Keeps the file's bytes on the "server" under a new media id; the thumbnail is the picture itself. */
    public void createImageMessageByUploading(String filePath, RtmRequestId requestId, ResultCallback<RtmImageMessage> resultCallback) {
        // requestId is ignored here, so an upload cannot be cancelled through it as it can with
        // the Agora SDK's cancel call.
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(new File(filePath).toPath());
        } catch (IOException | RuntimeException e) {
            if (resultCallback != null) {
                resultCallback.onFailure(new ErrorInfo(ERR_FAILURE, "cannot read " + filePath));
            }
            return;
        }
        String mediaId = UUID.randomUUID().toString();
        synchronized (LOCK) {
            MEDIA.put(mediaId, bytes);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        RtmImageMessage message = new RtmImageMessage();
        message.setMediaId(mediaId);
        message.setFileName(new File(filePath).getName());
        message.setSize(bytes.length);
        message.setWidth(bounds.outWidth);
        message.setHeight(bounds.outHeight);
        message.setThumbnail(bytes);
        message.setThumbnailWidth(bounds.outWidth);
        message.setThumbnailHeight(bounds.outHeight);
        if (resultCallback != null) {
            resultCallback.onSuccess(message);
        }
    }

    /**
     * requestId is ignored here as well, so a download cannot be cancelled through it.
     */
    public void downloadMediaToFile(String mediaId, String filePath, RtmRequestId requestId, ResultCallback<Void> resultCallback) {
        byte[] bytes;
        synchronized (LOCK) {
            bytes = mediaId == null ? null : MEDIA.get(mediaId);
        }
        if (bytes == null) {
            if (resultCallback != null) {
                resultCallback.onFailure(new ErrorInfo(ERR_FAILURE, "no media " + mediaId));
            }
            return;
        }
        try (OutputStream out = new FileOutputStream(filePath)) {
            out.write(bytes);
        } catch (IOException e) {
            if (resultCallback != null) {
                resultCallback.onFailure(new ErrorInfo(ERR_FAILURE, e.getMessage()));
            }
            return;
        }
        if (resultCallback != null) {
            resultCallback.onSuccess(null);
        }
    }

    public void release() {
        if (userId != null) {
            logout(null);
        }
    }
}
