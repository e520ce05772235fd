/*
 * Holds one user's status record (uuid, avatar, name, status and timestamps) as public fields,
 * with a field-by-field toString.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class AliveBean implements Serializable {

    public String user_uuid;
    public String avatar;
    public String name;
    public int status;
    /**
     * created_at and updated_at are ints kept apart from created_at_text and updated_at_text;
     * nothing in this class derives one form from the other, so whoever sets one must set its
     * partner to keep them matching.
     */
    public int created_at;
    public int updated_at;
    public String created_at_text;
    public String updated_at_text;
    public String birthday_cn;

    @Override
    public String toString() {
        return "AliveBean{" +
                "user_uuid='" + user_uuid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", birthday_cn='" + birthday_cn + '\'' +
                '}';
    }
}
