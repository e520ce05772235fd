package com.victor.victorparents.bean;

import java.io.Serializable;

public class LockBean implements Serializable {

    /**
     * user_student_lock_screen_uuid : 1238897691
     * start_at : 1469034000
     * end_at : 1472688000
     * remark : 英语不及格
     * status : 1
     * created_at : 1469012408
     * updated_at : 1469012408
     * created_at_text : 2016-07-20 13:13:28
     * updated_at_text : 2016-07-20 13:13:28
     */

    public String user_student_lock_screen_uuid;
    /**
     * start_at and end_at are seconds, long so that the screens' ×1000 gives milliseconds without
     * int overflow; the sample spans 1472688000 − 1469034000 = 3654000 s, about 42.3 days. Nothing
     * here keeps end_at after start_at.
     */
    public long start_at;
    public long end_at;
    public String remark;
    public int status;
    public int created_at;
    public int updated_at;
    public String created_at_text;
    public String updated_at_text;
    /**
     * start_at_text and end_at_text are absent from the sample and stay null until assigned.
     */
    public String start_at_text;
    public String end_at_text;

    @Override
    public String toString() {
        return "LockBean{" +
                "user_student_lock_screen_uuid='" + user_student_lock_screen_uuid + '\'' +
                ", start_at=" + start_at +
                ", end_at=" + end_at +
                ", remark='" + remark + '\'' +
                ", status=" + status +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", start_at_text='" + start_at_text + '\'' +
                ", end_at_text='" + end_at_text + '\'' +
                '}';
    }
}
