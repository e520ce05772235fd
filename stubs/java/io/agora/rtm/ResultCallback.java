// Stand-in for the Agora RTM chat service (the SDK and its chat server can't be had): only the members this app calls.
// Clients in one process deliver channel and peer messages to each other; it answers only from what a run gives it.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
