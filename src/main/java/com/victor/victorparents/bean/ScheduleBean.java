/*
 * Holds one scheduled lesson entry for a student: attendance state and time, int status and
 * timestamps, many preformatted text fields, room id, courseware name and url, and class ids and
 * type. It prints them all in one line. Only text forms are kept for start and end times here;
 * there are no int start or end fields. Here attendance_at is a String, while ScheduleDetailBean
 * declares it as Object. Code that moves data between the two classes has to convert it.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class ScheduleBean implements Serializable {

    public String class_schedule_list_uuid;
    public int attendance_status;
    /**
     * Typed as String, so toString quotes it; the same name in ScheduleDetailBean is an Object and
     * prints unquoted.
     */
    public String attendance_at;
    public int student_user_id;
    public int status;
    public int is_delete;
    public int created_at;
    public int updated_at;
    public String attendance_at_text;
    public String enter_at_text;
    public String out_at_text;
    public String room_id;
    public String created_at_text;
    public String updated_at_text;
    public String start_at_text;
    public String end_at_text;
    public String status_text;
    public String courseware_name;
    public String remark;
    public String target_text;
    public String version_text;
    public String courseware_url;
    /**
     * Int flag kept apart from status and attendance_status; this class gives its values no
     * meaning.
     */
    public int begin_class;
    public String class_schedule_uuid;
    public int class_type;

    @Override
    public String toString() {
        // Lists every field in declaration order; Strings in single quotes, ints bare, nulls as
        // null.
        return "ScheduleBean{" +
                "class_schedule_list_uuid='" + class_schedule_list_uuid + '\'' +
                ", attendance_status=" + attendance_status +
                ", attendance_at='" + attendance_at + '\'' +
                ", student_user_id=" + student_user_id +
                ", status=" + status +
                ", is_delete=" + is_delete +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", attendance_at_text='" + attendance_at_text + '\'' +
                ", enter_at_text='" + enter_at_text + '\'' +
                ", out_at_text='" + out_at_text + '\'' +
                ", room_id='" + room_id + '\'' +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", start_at_text='" + start_at_text + '\'' +
                ", end_at_text='" + end_at_text + '\'' +
                ", status_text='" + status_text + '\'' +
                ", courseware_name='" + courseware_name + '\'' +
                ", remark='" + remark + '\'' +
                ", target_text='" + target_text + '\'' +
                ", version_text='" + version_text + '\'' +
                ", courseware_url='" + courseware_url + '\'' +
                ", begin_class=" + begin_class +
                ", class_schedule_uuid='" + class_schedule_uuid + '\'' +
                ", class_type=" + class_type +
                '}';
    }
}
