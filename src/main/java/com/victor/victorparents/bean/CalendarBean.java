/*
 * Holds one calendar entry for a class task. date_at is a String, not an int, alongside
 * date_at_text, while is_live is an int flag.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class CalendarBean implements Serializable {

    public String user_class_task_uuid;
    public String date_at;
    public String date_at_text;
    public int is_live;
    public String type;

    @Override
    public String toString() {
        return "CalendarBean{" +
                "user_class_task_uuid='" + user_class_task_uuid + '\'' +
                ", date_at='" + date_at + '\'' +
                ", date_at_text='" + date_at_text + '\'' +
                ", is_live=" + is_live +
                ", type='" + type + '\'' +
                '}';
    }
}
