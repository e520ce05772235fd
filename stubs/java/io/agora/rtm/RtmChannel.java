// Stand-in for the Agora RTM chat service (the SDK and its chat server can't be had): only the members this app calls.
// Clients in one process deliver channel and peer messages to each other; it answers only from what a run gives it.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks from join, leave, sendMessage and getMembers, and the listener calls they set off in
 * other channel objects, all run at once on the calling thread before the method returns. The
 * Agora SDK instead delivers them asynchronously on its own thread, so code that expects a
 * callback only after its call has returned sees it here during the call.
 */
public class RtmChannel {
    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    private String memberId;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public String getId() {
        return channelId;
    }

    public void join(ResultCallback<Void> resultCallback) {
        List<RtmChannel> others;
        RtmChannelMember member;
        synchronized (RtmClient.LOCK) {
            if (client.userId == null) {
                others = null;
                member = null;
            } else {
                List<RtmChannel> channel = RtmClient.CHANNELS.get(channelId);
                if (channel == null) {
                    channel = new ArrayList<>();
                    RtmClient.CHANNELS.put(channelId, channel);
                }
                others = new ArrayList<>(channel);
                if (!channel.contains(this)) {
                    channel.add(this);
                    client.joined.add(this);
                }
                memberId = client.userId;
                member = new RtmChannelMember(memberId, channelId);
            }
        }
        if (member == null) {
            if (resultCallback != null) {
                resultCallback.onFailure(new ErrorInfo(RtmClient.ERR_NOT_LOGGED_IN, "not logged in"));
            }
            return;
        }
        if (resultCallback != null) {
            resultCallback.onSuccess(null);
        }
        others.remove(this);
        for (RtmChannel other : others) {
            if (other.listener != null) {
                other.listener.onMemberJoined(member);
            }
        }
        countUpdated();
    }

    public void leave(ResultCallback<Void> resultCallback) {
        List<RtmChannel> others;
        RtmChannelMember member = null;
        synchronized (RtmClient.LOCK) {
            List<RtmChannel> channel = RtmClient.CHANNELS.get(channelId);
            if (channel != null && channel.remove(this)) {
                member = new RtmChannelMember(memberId, channelId);
                client.joined.remove(this);
                if (channel.isEmpty()) {
                    RtmClient.CHANNELS.remove(channelId);
                }
            }
            others = channel == null ? new ArrayList<>() : new ArrayList<>(channel);
        }
        if (member == null) {
            if (resultCallback != null) {
                resultCallback.onFailure(new ErrorInfo(RtmClient.ERR_FAILURE, "not in channel"));
            }
            return;
        }
        if (resultCallback != null) {
            resultCallback.onSuccess(null);
        }
        for (RtmChannel other : others) {
            if (other.listener != null) {
                other.listener.onMemberLeft(member);
            }
        }
        countUpdated();
    }

    private void countUpdated() {
        List<RtmChannel> members;
        synchronized (RtmClient.LOCK) {
            List<RtmChannel> channel = RtmClient.CHANNELS.get(channelId);
            members = channel == null ? new ArrayList<>() : new ArrayList<>(channel);
        }
        for (RtmChannel m : members) {
            if (m.listener != null) {
                m.listener.onMemberCountUpdated(members.size());
            }
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> resultCallback) {
        sendMessage(message, null, resultCallback);
    }

    public void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> resultCallback) {
        List<RtmChannel> others;
        synchronized (RtmClient.LOCK) {
            List<RtmChannel> channel = RtmClient.CHANNELS.get(channelId);
            others = channel == null || !channel.contains(this) ? null : new ArrayList<>(channel);
        }
        if (others == null) {
            if (resultCallback != null) {
                resultCallback.onFailure(new ErrorInfo(RtmClient.ERR_FAILURE, "not in channel"));
            }
            return;
        }
        if (resultCallback != null) {
            resultCallback.onSuccess(null);
        }
        RtmChannelMember from = new RtmChannelMember(memberId, channelId);
        others.remove(this);
        for (RtmChannel other : others) {
            if (other.listener == null) {
                continue;
            }
            if (message instanceof RtmImageMessage) {
                other.listener.onImageMessageReceived((RtmImageMessage) message, from);
            } else {
                other.listener.onMessageReceived(message, from);
            }
        }
    }

    public void getMembers(ResultCallback<List<RtmChannelMember>> resultCallback) {
        List<RtmChannelMember> members = null;
        synchronized (RtmClient.LOCK) {
            List<RtmChannel> channel = RtmClient.CHANNELS.get(channelId);
            if (channel != null && channel.contains(this)) {
                members = new ArrayList<>();
                for (RtmChannel m : channel) {
                    members.add(new RtmChannelMember(m.memberId, channelId));
                }
            }
        }
        if (resultCallback == null) {
            return;
        }
        if (members == null) {
            resultCallback.onFailure(new ErrorInfo(RtmClient.ERR_FAILURE, "not in channel"));
        } else {
            resultCallback.onSuccess(members);
        }
    }

    public void release() {
        leave(null);
    }
}
