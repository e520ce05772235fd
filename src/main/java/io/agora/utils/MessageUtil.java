package io.agora.utils;

import io.agora.model.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the lines of the class chat for the process, so a room that is created again shows them
 * again. They are cleaned when the user leaves the chat.
 */
public class MessageUtil {
    private static final List<MessageBean> messageListBeanList = new ArrayList<>();

    public static List<MessageBean> getMessageListBeanList() {
        return messageListBeanList;
    }

    public static void cleanMessageListBeanList() {
        messageListBeanList.clear();
    }
}
