/*
 * Holds one user entry (name, avatar, notes, uuid and attention_state) and prints all five fields
 * in one line for logging.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class RecomendFousBean implements Serializable {

    public String user_name;
    public String avatar;
    public String user_notes;
    public String user_uuid;
    /**
     * Starts as "0", so an entry whose state is never filled in reports "0" rather than null.
     */
    public String attention_state = "0";


    @Override
    public String toString() {
        return "RecomendFousBean{" +
                "user_name='" + user_name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", user_notes='" + user_notes + '\'' +
                ", user_uuid='" + user_uuid + '\'' +
                ", attention_state='" + attention_state + '\'' +
                '}';
    }
}
