/*
 * Holds the detail of one scheduled lesson: attendance, int start and end times and timestamps,
 * room, many text fields and courseware name and url. It prints them all in one line. Unlike
 * ScheduleBean it keeps start_at and end_at as ints beside their text forms, and attendance_at has
 * type Object. It has no class_schedule_uuid, begin_class or class_type fields.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class ScheduleDetailBean implements Serializable {

    public String class_schedule_list_uuid;
    public int attendance_status;
    /**
     * Object type accepts any value; toString prints it through its own toString without quotes,
     * and a non-Serializable value makes serialization of the bean fail.
     */
    public Object attendance_at;
    public int student_user_id;
    /**
     * Int start and end times live next to start_at_text and end_at_text; nothing here keeps the
     * pairs consistent.
     */
    public int start_at;
    public int end_at;
    public int status;
    public int is_delete;
    public String room_id;
    public int created_at;
    public int updated_at;
    public String attendance_at_text;
    public String enter_at_text;
    public String out_at_text;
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


    @Override
    public String toString() {
        // Prints fields in declaration order; attendance_at is the only non-int field printed
        // without quotes.
        return "ScheduleDetailBean{" +
                "class_schedule_list_uuid='" + class_schedule_list_uuid + '\'' +
                ", attendance_status=" + attendance_status +
                ", attendance_at=" + attendance_at +
                ", student_user_id=" + student_user_id +
                ", start_at=" + start_at +
                ", end_at=" + end_at +
                ", status=" + status +
                ", is_delete=" + is_delete +
                ", room_id='" + room_id + '\'' +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", attendance_at_text='" + attendance_at_text + '\'' +
                ", enter_at_text='" + enter_at_text + '\'' +
                ", out_at_text='" + out_at_text + '\'' +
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
                '}';
    }
}
