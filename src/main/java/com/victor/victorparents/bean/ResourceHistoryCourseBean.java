/*
 * Holds one entry of a course viewing record: which course and schedule item, its names and type,
 * its cover files, and int values for time, duration, play time and sort order. There is no
 * toString here, so logging this bean or its covers shows only class name and hash.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 资源课程 历史浏览请求
 */
public class ResourceHistoryCourseBean implements Serializable {
    public List<CoverListBean> cover_list;
    public String resource_course_schedule_uuid;
    public String resource_course_uuid;
    public int resource_type;
    public int created_at;
    public int duration;
    public String course_name;
    public String lecturer_name;
    public String resource_type_text;
    public String resource_course_schedule_name;
    public int play_time;
    public int sort;


    /**
     * Same fields as the other CoverListBean classes in this package, but a separate type without
     * a toString of its own.
     */
    public static class CoverListBean implements Serializable {

        public String ext;
        public String file_uuid;
        public String created_at_cn;
        public int file_id;
        public String url;
        public String thumb;

    }
}
