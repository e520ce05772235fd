/*
 * Holds one follow-relationship entry: relationship uuid, delete and status codes, times and their
 * texts, the other user's avatar, name, notes, uuid and attention state.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class OtherLikeorFanBean implements Serializable {

    /**
     * community_user_relationship_uuid : e0e0c507-8bbb-b838-b14e-7500a07b340c
     * is_delete : 2
     * status : 3
     * created_at : 1544678186
     * updated_at : 1544678186
     * created_at_text : 18-12-13 14:56
     * updated_at_text : 18-12-13 14:56
     * status_text : 取消关注
     * user_name : 女
     * user_notes : 关注了aaa
     * user_uuid : c9cfd0f2-7f87-585b-26be-3cda81976a84
     * attention_state : 1
     */

    public String community_user_relationship_uuid;
    public int is_delete;
    /**
     * status_text holds its display form, and nothing keeps the two in step.
     */
    public int status;
    public int created_at;
    public int updated_at;
    public String created_at_text;
    public String updated_at_text;
    public String status_text;
    public String avatar;
    /**
     * Free text; the sample holds a short word here.
     */
    public String user_name;
    public String user_notes;
    public String user_uuid;
    /**
     * A String although the sample holds 1, so it is compared as text, for example
     * "1".equals(attention_state).
     */
    public String attention_state;

    @Override
    public String toString() {
        return "OtherLikeorFanBean{" +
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
