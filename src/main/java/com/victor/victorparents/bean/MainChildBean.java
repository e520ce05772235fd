/*
 * Holds a bound child's profile: uuid, name, avatar, sex code and text, birthday, status, the
 * created, updated and bind times and their display texts.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class MainChildBean implements Serializable {

    /**
     * user_uuid : 238266bc-a559-29b5-4ceb-52f47e4aa5d0
     * avatar : 2
     * sex : 2
     * sex_text : 女
     * birthday : 1546272000
     * status : 1
     * created_at : 1475813832
     * updated_at : 1475813832
     * created_at_text : 2016-10-07 10:23:52
     * updated_at_text : 2016-10-07 10:23:52
     * birthday_cn : 2019年01月01日
     * bind_time : 1469812061
     * bind_time_text : 2016-07-29 10:47:41
     */

    public String user_uuid;
    public String name;
    /**
     * A String, although the sample holds a bare 2.
     */
    public String avatar;
    public int sex;
    /**
     * Display text for sex; nothing here keeps it matched to the int code.
     */
    public String sex_text;
    /**
     * The raw birthday value; birthday_cn holds its display form, and nothing here derives one
     * from the other.
     */
    public int birthday;
    public int status;
    public int created_at;
    public int updated_at;
    public String created_at_text;
    public String updated_at_text;
    public String birthday_cn;
    /**
     * bind_time_text is its display form, kept separately.
     */
    public int bind_time;
    public String bind_time_text;

    @Override
    public String toString() {
        return "MainChildBean{" +
                "user_uuid='" + user_uuid + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sex=" + sex +
                ", sex_text='" + sex_text + '\'' +
                ", birthday=" + birthday +
                ", status=" + status +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", birthday_cn='" + birthday_cn + '\'' +
                ", bind_time=" + bind_time +
                ", bind_time_text='" + bind_time_text + '\'' +
                '}';
    }
}
