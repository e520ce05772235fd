/*
 * Holds a logged-in user's account record: ids, contact fields, credential and token strings,
 * confirmation and login times, status and flags, codes, group and type, and an activation flag.
 * toString prints every field.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {


    /**
     * user_id : 5
     * user_uuid : 2559ed22-f2b7-5f2a-8d37-af3de03de56d
     * username :
     * email : null
     * confirmed_at : 1478777861
     * unconfirmed_email : null
     * blocked_at : null
     * registration_ip : null
     * flags : 1
     * last_login_at : 1478777861
     * status : 1
     * login_count : 0
     * created_at : 1478765694
     * updated_at : 1478777861
     * user_group_id : 16
     * utype : 1
     * is_have_activated_student : 1
     */

    public int user_id;
    public String user_uuid;
    public String username;
    public String phone;
    /**
     * Object, as the sample shows these as null; toString prints whatever the parser stored
     * through that object's own toString.
     */
    public Object email;
    public String password_hash;
    public String auth_key;
    /**
     * The int times here are raw numbers with no _text companions.
     */
    public int confirmed_at;
    public Object unconfirmed_email;
    public Object blocked_at;
    public Object registration_ip;
    public int flags;
    public int last_login_at;
    public int status;
    public String bind_code;
    public String follow_code;
    public int login_count;
    public int created_at;
    public int updated_at;
    /**
     * Not in the sample record; it stays null when the data has no token key.
     */
    public String token;
    public int user_group_id;
    public int utype;
    public int check_code;
    /**
     * An int flag; the sample holds 1.
     */
    public int is_have_activated_student;

    @Override
    public String toString() {
        return "LoginBean{" +
                "user_id=" + user_id +
                ", user_uuid='" + user_uuid + '\'' +
                ", username='" + username + '\'' +
                ", phone='" + phone + '\'' +
                ", email=" + email +
                ", password_hash='" + password_hash + '\'' +
                ", auth_key='" + auth_key + '\'' +
                ", confirmed_at=" + confirmed_at +
                ", unconfirmed_email=" + unconfirmed_email +
                ", blocked_at=" + blocked_at +
                ", registration_ip=" + registration_ip +
                ", flags=" + flags +
                ", last_login_at=" + last_login_at +
                ", status=" + status +
                ", bind_code='" + bind_code + '\'' +
                ", follow_code='" + follow_code + '\'' +
                ", login_count=" + login_count +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", token='" + token + '\'' +
                ", user_group_id=" + user_group_id +
                ", utype=" + utype +
                ", check_code=" + check_code +
                ", is_have_activated_student=" + is_have_activated_student +
                '}';
    }
}
