/*
 * Holds one student entry with uuid, avatar, name, sex and status codes and bind_time, and prints
 * them in one line. Here bind_time is a String, not an int.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

/**
 * 学生查询
 */
public class StudentBean implements Serializable {

    public String user_uuid;
    public String avatar;
    public String name;
    public int sex;
    public int status;
    public String bind_time;

    @Override
    public String toString() {
        return "StudentBean{" +
                "user_uuid='" + user_uuid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", status=" + status +
                ", bind_time='" + bind_time + '\'' +
                '}';
    }
}
