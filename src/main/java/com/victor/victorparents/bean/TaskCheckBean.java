/*
 * Holds one task check entry with a uuid, int status, text times, task name and introduction, and
 * prints them in one line. Only the text forms of the times are kept.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

/**
 * 动手作业状态
 */
public class TaskCheckBean implements Serializable {

    public String class_user_task_check_uuid;
    public int status;
    public String created_at_text;
    public String updated_at_text;
    public String task_name;
    public String introduction;

    @Override
    public String toString() {
        return "TaskCheckBean{" +
                "class_user_task_check_uuid='" + class_user_task_check_uuid + '\'' +
                ", status=" + status +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", task_name='" + task_name + '\'' +
                ", introduction='" + introduction + '\'' +
                '}';
    }
}
