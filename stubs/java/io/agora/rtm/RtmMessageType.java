// Stand-in for the Agora RTM chat service (the SDK and its chat server can't be had): only the members this app calls.
// Clients in one process deliver channel and peer messages to each other; it answers only from what a run gives it.
package io.agora.rtm;

public class RtmMessageType {
    public static final int TEXT = 1;
    public static final int IMAGE = 4;
}
