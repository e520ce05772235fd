/*
 * Holds one community user relationship entry with status, timestamps, and the other user's
 * avatar, name, notes and uuid. It adds an attention_state string with a preset default.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class ComlikeRecomendbean implements Serializable {
    public String community_user_relationship_uuid;
    public int is_delete;
    public int status;
    public int created_at;
    public int updated_at;
    public String created_at_text;
    public String updated_at_text;
    public String status_text;
    public String avatar;
    public String user_name;
    public String user_notes;
    public String user_uuid;
    /**
     * Every instance built through the constructor starts with "1" here until the field is
     * reassigned. Java deserialization of this Serializable class does not run the initializer; it
     * restores whatever value was stored.
     */
    public String attention_state="1";

    @Override
    public String toString() {
        return "ComlikeRecomendbean{" +
                "community_user_relationship_uuid='" + community_user_relationship_uuid + '\'' +
                ", is_delete=" + is_delete +
                ", status=" + status +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", status_text='" + status_text + '\'' +
                ", avatar='" + avatar + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_notes='" + user_notes + '\'' +
                ", user_uuid='" + user_uuid + '\'' +
                ", attention_state='" + attention_state + '\'' +
                '}';
    }
}
