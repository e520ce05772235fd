/*
 * Holds one public class attendance record: times with text forms, statuses, the class, schedule
 * and course ids, teacher and course names, week number, and a list of cover files. The nested
 * CoverListBean has no toString, so printing one gives the default Object form.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;
import java.util.List;

public class PublicClazzHistoryBean implements Serializable {

    /**
     * teacher_name :
     *
     */

    public int attendance_at;
    public String attendance_at_text;
    public int attendance_status;
    public int end_at;
    public String enter_at_text;
    public String out_at_text;
    public String class_base_uuid;
    public String class_schedule_list_uuid;
    public String course_name;
    public String course_uuid;
    public int created_at;
    public String created_at_text;
    /**
     * The date is kept as text here, unlike the int times.
     */
    public String date_at;
    public int is_delete;
    public int mark;
    public int schedule_end_time;
    public String schedule_end_time_text;
    public int schedule_start_time;
    public String schedule_start_time_text;
    public int start_at;
    public int status;
    public int student_user_id;
    public String teacher_name;
    public int updated_at;
    public String updated_at_text;
    public int week_num;

    /**
     * class_name :
     * ext : png
     * thumb :
     * created_at_cn : 2017年12月05日
     * url :
     * file_id : 38
     * file_uuid : e4089f07-fd52-1d4c-241f-6868716de2ca
     */

    public String class_name;
    /**
     * The element type is the nested CoverListBean, which shadows any other class of that name
     * inside this class.
     */
    public List<CoverListBean> cover_list;

    public static class CoverListBean implements Serializable {
        public String ext;
        public String thumb;
        public String created_at_cn;
        public String url;
        public int file_id;
        public String file_uuid;
    }
}
