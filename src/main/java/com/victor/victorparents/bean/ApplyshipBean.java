/*
 * Holds one audit request: its uuid, the requester's name, phone, avatar, title and creation text.
 * It is a Serializable holder of six strings with a toString that quotes each one, so unset fields
 * print as 'null'.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class ApplyshipBean implements Serializable {

    public String parents_audit_uuid;
    public String name;
    public String phone;
    public String created_at_text;
    public String avatar;
    public String title;

    @Override
    public String toString() {
        return "ApplyshipBean{" +
                "parents_audit_uuid='" + parents_audit_uuid + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", created_at_text='" + created_at_text + '\'' +
                ", avatar='" + avatar + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
