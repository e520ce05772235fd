/*
 * Describes one class listing: campus, class, course and teacher names and ids, capacity and
 * enrolment counts, date and schedule times as ints with text partners, and flags. It holds two
 * lists of nested records for cover images and weekly cycle entries. It defines no toString, so
 * printing it shows only the default class name and hash.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;
import java.util.List;

public class ClazzesBean implements Serializable {

    public String campus_uuid;
    public String campus_name;
    public String class_base_uuid;
    public String class_name;
    public int class_type;
    public int category;
    public String category_text;
    public int course_type;
    public String course_type_text;
    public int classroom_style;
    public String classroom_style_text;
    public String course_uuid;
    public String course_name;
    public String room_id;
    public int number_limit;
    public int student_number_existing;
    public int teacher_user_id;
    public String teacher_name;
    /**
     * isLive is camel-cased while every other field uses underscores; any field mapping that goes
     * by name must match this spelling exactly.
     */
    public int isLive;
    public int start_at;
    public int end_at;
    public int schedule_start_time;
    public int schedule_end_time;
    public int schedule_start_at;
    public int schedule_end_at;
    public int conversion_time;
    public int skip_holiday;
    public int optional;
    public int status;
    public int is_delete;
    public int creator_id;
    public int created_at;
    public int updated_at;
    public String start_at_text;
    public String end_at_text;
    public String schedule_start_at_text;
    public String schedule_end_at_text;
    public String schedule_start_time_text;
    public String schedule_end_time_text;
    public String created_at_text;
    public String updated_at_text;
    public String status_text;
    public String class_type_text;
    /**
     * Both list element types implement Serializable, so Java serialization of a ClazzesBean does
     * not fail on its list contents.
     */
    public List<CoverListBean> cover_list;
    public List<ClassCycleDataBean> class_cycle_data;

    /**
     * Static, so instances carry no reference to an outer ClazzesBean and can be built or
     * serialized on their own.
     */
    public static class CoverListBean implements Serializable {
        public String file_uuid;
        public int file_id;
        public String created_at_cn;
        public String url;
        public String ext;
        public String thumb;
    }

    /**
     * Holds only text forms of a weekday and its start and end times, with no int fields to check
     * them against.
     */
    public static class ClassCycleDataBean implements Serializable {
        public String week_at_text;
        public String start_at_text;
        public String end_at_text;
    }
}
