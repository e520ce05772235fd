package io.agora.rtmtutorial;

import android.content.Context;

/**
 * The chat part's share of the application: it holds the ChatManager. The app's Application
 * calls init(this) in its onCreate; the() then gives the instance.
 */
public class AGApplication {
    private static AGApplication sInstance;

    private final ChatManager mChatManager;

    private AGApplication(Context context) {
        mChatManager = new ChatManager(context);
    }

    public static void init(Context context) {
        sInstance = new AGApplication(context.getApplicationContext());
    }

    public static AGApplication the() {
        return sInstance;
    }

    public ChatManager getChatManager() {
        return mChatManager;
    }
}
