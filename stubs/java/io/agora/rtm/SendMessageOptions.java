// Stand-in for the Agora RTM chat service (the SDK and its chat server can't be had): only the members this app calls.
// Clients in one process deliver channel and peer messages to each other; it answers only from what a run gives it.
package io.agora.rtm;

public class SendMessageOptions {
    /** A peer message to a peer that is not logged in is kept and handed over at its next login. */
    public boolean enableOfflineMessaging;
    public boolean enableHistoricalMessaging;
}
