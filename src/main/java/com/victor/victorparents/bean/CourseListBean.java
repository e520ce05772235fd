/*
 * Holds one course entry of a list: display texts, a numeric type, a fee, a detail link and two
 * nested lists of file and cover records. The nested FileListBean and CoverListBean have the same
 * five fields and differ only in name and toString label. Every class here implements
 * Serializable, so a whole course, with both lists, can be serialized as one object.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;
import java.util.List;

public class CourseListBean implements Serializable {


    public String course_uuid;
    public String name;
    public String created_at_text;
    public String start_at_text;
    public String end_at_text;
    public String type_text;
    /**
     * The numeric code sits beside its display text in type_text, and nothing here keeps the two
     * in step.
     */
    public int type;
    public String course_status_text;
    public String course_system_text;
    public int num;
    public String introduction;
    public double fee;
    /**
     * The element type is the nested FileListBean, which shadows the package-level FileListBean
     * here; the nested one has no ext field.
     */
    public List<FileListBean> file_list;
    public List<CoverListBean> cover_list;

    public String course_detail_url;


    /**
     * Prints every field. Each list prints through its elements' own toString, and a null String
     * or list prints as null instead of failing.
     */
    @Override
    public String toString() {
        return "CourseListBean{" +
                "course_uuid='" + course_uuid + '\'' +
                ", name='" + name + '\'' +
                ", created_at_text='" + created_at_text + '\'' +
                ", start_at_text='" + start_at_text + '\'' +
                ", end_at_text='" + end_at_text + '\'' +
                ", type_text='" + type_text + '\'' +
                ", type=" + type +
                ", course_status_text='" + course_status_text + '\'' +
                ", course_system_text='" + course_system_text + '\'' +
                ", num=" + num +
                ", introduction='" + introduction + '\'' +
                ", fee=" + fee +
                ", file_list=" + file_list +
                ", cover_list=" + cover_list +
                ", course_detail_url='" + course_detail_url + '\'' +
                '}';
    }


    /**
     * A file entry of the course with the same five fields as CoverListBean.
     */
    public static class FileListBean implements Serializable {
        public String created_at_cn;
        public String url;
        public int file_id;
        public String file_uuid;
        public String thumb;

        @Override
        public String toString() {
            return "FileListBean{" +
                    "created_at_cn='" + created_at_cn + '\'' +
                    ", url='" + url + '\'' +
                    ", file_id=" + file_id +
                    ", file_uuid='" + file_uuid + '\'' +
                    ", thumb='" + thumb + '\'' +
                    '}';
        }
    }

    public static class CoverListBean implements Serializable {
        public String created_at_cn;
        public String url;
        public int file_id;
        public String file_uuid;
        public String thumb;

        @Override
        public String toString() {
            return "CoverListBean{" +
                    "created_at_cn='" + created_at_cn + '\'' +
                    ", url='" + url + '\'' +
                    ", file_id=" + file_id +
                    ", file_uuid='" + file_uuid + '\'' +
                    ", thumb='" + thumb + '\'' +
                    '}';
        }
    }


}
