/*
 * Turns an RTM message into a chat line: the constructor keeps the message, names the line after
 * the sender account, and for type-1 messages may replace name, message, textType and image from a
 * JSON body. The cache file is set later, through setCacheFile.
 */
package io.agora.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.agora.rtm.RtmMessage;

/**
 * One line of the class chat. A text message whose text is a JSON object carries its own fields
 * (name, message, textType, image); any other text is the message itself, shown under the
 * sender's account.
 */
public class MessageBean {
    private final RtmMessage rtmessage;
    private String name;
    private String message;
    private String textType;
    private String image;
    private String cacheFile;

    public MessageBean(String account, RtmMessage rtmessage, boolean beSelf) {
        this.rtmessage = rtmessage;
        this.name = account;
        if (rtmessage.getMessageType() == 1) {
            String text = rtmessage.getText();
            this.message = text;
            Content content = null;
            // Only text that begins with a brace after trimming goes to Gson, so hello stays
            // plain; a malformed body such as {oops is caught and read as plain text.
            if (text != null && text.trim().startsWith("{")) {
                try {
                    content = new Gson().fromJson(text, Content.class);
                } catch (JsonSyntaxException e) {
                    content = null;
                }
            }
            if (content != null) {
                // An absent or empty name keeps the account: {"message":"hi"} from account a gives
                // name a and message hi.
                if (content.name != null && !content.name.isEmpty()) {
                    this.name = content.name;
                }
                // Parsed JSON always replaces message, so a body without it leaves message null.
                this.message = content.message;
                this.textType = content.textType;
                this.image = content.image;
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getTextType() {
        return textType;
    }

    public String getImage() {
        return image;
    }

    public RtmMessage getRtmessage() {
        return rtmessage;
    }

    public void setCacheFile(String cacheFile) {
        this.cacheFile = cacheFile;
    }

    private static class Content {
        String name;
        String message;
        String textType;
        String image;
    }
}
