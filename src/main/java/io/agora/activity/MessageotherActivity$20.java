package io.agora.activity;

import io.agora.model.MessageBean;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/**
 * On success, stores the returned path as the message's cache file. On failure, the message is
 * left unchanged.
 */
class MessageotherActivity$20 implements ResultCallback<String> {
  final MessageotherActivity activity;

  final MessageBean message;

  MessageotherActivity$20(MessageotherActivity outerActivity, MessageBean bean) {
    activity = outerActivity;
    message = bean;
  }

  public void onSuccess(String cacheFile) {
    message.setCacheFile(cacheFile);
  }

  public void onFailure(ErrorInfo errorInfo) {}
}
