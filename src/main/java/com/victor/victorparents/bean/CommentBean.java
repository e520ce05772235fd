/*
 * Holds one comment on a community post, with its uuid, text, status and timestamps, and the
 * commenter's uuid, name, avatar and fan and follow counts.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class CommentBean implements Serializable {

    public String community_post_comment_record_uuid;
    public String comment;
    public int status;
    public int created_at;
    public int updated_at;
    public String created_at_text;
    public String updated_at_text;
    public String user_uuid;
    public String name;
    public String avatar;
    /**
     * fans_num and focus_num are plain int counts copied onto each comment; nothing here keeps
     * them in step with other records of the same user.
     */
    public int fans_num;
    public int focus_num;

    @Override
    public String toString() {
        // Prints every field in declaration order, so an unset comment prints comment='null' and
        // fans_num=0.
        return "CommentBean{" +
                "community_post_comment_record_uuid='" + community_post_comment_record_uuid + '\'' +
                ", comment='" + comment + '\'' +
                ", status=" + status +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", user_uuid='" + user_uuid + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", fans_num=" + fans_num +
                ", focus_num=" + focus_num +
                '}';
    }
}
