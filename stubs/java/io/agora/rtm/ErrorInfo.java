// Stand-in for the Agora RTM chat service (the SDK and its chat server can't be had): only the members this app calls.
// Clients in one process deliver channel and peer messages to each other; it answers only from what a run gives it.
package io.agora.rtm;

public class ErrorInfo {
    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode) {
        this(errorCode, "");
    }

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", errorDescription='" + errorDescription + "'}";
    }
}
