/*
 * Receives the local path of a cached image for a message and records it on the MessageBean. It
 * then loads the image with Glide into the activity's large image view on the UI thread and makes
 * that view visible. Failures are ignored.
 */
package io.agora.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import io.agora.model.MessageBean;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

class MessageImageCacheCallback implements ResultCallback<String> {
    final MessageActivity activity;
    final MessageBean message;

    MessageImageCacheCallback(MessageActivity activity, MessageBean message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(String path) {
        // The path is stored before the UI post, so the bean holds it even if the view update runs
        // later.
        message.setCacheFile(path);
        activity.runOnUiThread(() -> {
                Glide.with(activity).load(path).into(activity.mBigImage);
                activity.mBigImage.setVisibility(View.VISIBLE);
            }
        );
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {

    }
}
