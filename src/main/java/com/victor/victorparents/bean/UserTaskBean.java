/*
 * Carries one user task as public fields and prints them through toString. Most of its scalar
 * fields match TaskDetailBean by name and type, but it has none of that class's lists or check
 * data. It adds experience, attendance_status, include_task_card, class_schedule_uuid and
 * class_type, so copying between the two must go field by field.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

/**
 * There is only the default constructor, so every int starts at 0 and every String at null until
 * assigned; a 0 status or attendance_status can't be told apart from one never set.
 */
public class UserTaskBean implements Serializable {

    public String user_class_task_uuid;

    public int user_type;

    public int course_id;

    public int class_base_id;

    public int task_id;

    public  int class_task_id;

    public String task_name;

    public int attribute;

    public int task_type;

    public int  duration;

    public int   standard;

    public String standard_value;

    public int status;

    public int is_delete;

    public int operator_id;

    /**
     * created_at and updated_at are ints, and their *_text forms are separate Strings; nothing
     * here keeps them in step.
     */
    public int created_at;

    public int updated_at;

    public String created_at_text;

    public String updated_at_text;

    public String status_text;

    public String date_at_text;

    public String start_at_text;

    public String end_at_text;

    public String introduction;

    public String target;

    public int experience;

    public int begin_class;

    public String room_id;

    public String courseware_url;

    public String courseware_name;

    public String courseware_interactive_name;

    public int attendance_status;

    public int include_task_card;

    /**
     * This is a String uuid, whereas TaskDetailBean carries class_schedule_id as an int; this code
     * does not map one onto the other.
     */
    public String class_schedule_uuid;

    public int class_type;

    /**
     * Joins all 35 fields in declaration order; String values are single-quoted and null ones
     * print as null.
     */
    @Override
    public String toString() {
        return "UserTaskBean{" +
                "user_class_task_uuid='" + user_class_task_uuid + '\'' +
                ", user_type=" + user_type +
                ", course_id=" + course_id +
                ", class_base_id=" + class_base_id +
                ", task_id=" + task_id +
                ", class_task_id=" + class_task_id +
                ", task_name='" + task_name + '\'' +
                ", attribute=" + attribute +
                ", task_type=" + task_type +
                ", duration=" + duration +
                ", standard=" + standard +
                ", standard_value='" + standard_value + '\'' +
                ", status=" + status +
                ", is_delete=" + is_delete +
                ", operator_id=" + operator_id +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", status_text='" + status_text + '\'' +
                ", date_at_text='" + date_at_text + '\'' +
                ", start_at_text='" + start_at_text + '\'' +
                ", end_at_text='" + end_at_text + '\'' +
                ", introduction='" + introduction + '\'' +
                ", target='" + target + '\'' +
                ", experience=" + experience +
                ", begin_class=" + begin_class +
                ", room_id='" + room_id + '\'' +
                ", courseware_url='" + courseware_url + '\'' +
                ", courseware_name='" + courseware_name + '\'' +
                ", courseware_interactive_name='" + courseware_interactive_name + '\'' +
                ", attendance_status=" + attendance_status +
                ", include_task_card=" + include_task_card +
                ", class_schedule_uuid='" + class_schedule_uuid + '\'' +
                ", class_type=" + class_type +
                '}';
    }
}
