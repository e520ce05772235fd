/*
 * Describes one course with ids, pricing, lecturer details, counters, test settings and
 * timestamps, plus lists of cover, info and advertising files. It also prints everything as one
 * line for logging. Several facts are stored twice, such as int timestamps next to their text
 * forms and id strings next to file lists. Nothing in this class keeps the paired fields in step,
 * so whoever fills the bean must set both. The two nested file classes hold the same six fields
 * but are distinct types. Their toString methods are what appear inside the outer bean's output
 * for cover_list and info_list.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 资源课程
 */
public class ResourceCourseBean implements Serializable {

    public int resource_course_id;
    public String resource_course_uuid;
    public int course_type;
    public String name;
    public int copyright_period_at;
    public int course_price;
    public String lecturer_name;
    public String lecturer_title;
    public int lecturer_avatar_id;
    /**
     * The id strings here and the file lists below are independent fields; changing one does not
     * update the other.
     */
    public String course_avatar_ids;
    public String course_info_avatar_ids;
    public String advertising_file_ids;
    public int resource_type;
    public int buy_num;
    public int try_out;
    public int schedule_num;
    public int study_num;
    public int before_test;
    public int before_test_questionnaire_id;
    public int after_test;
    public int after_test_questionnaire_id;
    public int creator_id;
    public int operator_id;
    public int status;
    public int is_delete;
    /**
     * The int value and created_at_text are separate fields; setting one leaves the other as it
     * was.
     */
    public int created_at;
    public int updated_at;
    public String created_at_text;
    public String updated_at_text;
    public String course_type_text;
    public String resource_type_text;
    public String status_text;
    public String tag_name;
    public String copyright_period_status;
    /**
     * Each element prints through CoverListBean.toString, so that method decides how covers look
     * in the outer dump.
     */
    public List<CoverListBean> cover_list;
    public List<InfoListBean> info_list;
    /**
     * Untyped list; its elements print with their own toString and must be Serializable for the
     * bean to serialize.
     */
    public List<?> advertising_list;


    /**
     * One cover file entry; it matches InfoListBean field for field but is not assignable to it.
     */
    public static class CoverListBean implements Serializable {

        public String ext;
        public String file_uuid;
        public String created_at_cn;
        public int file_id;
        public String url;
        public String thumb;

        @Override
        public String toString() {
            // Prints created_at_cn and url first, an order that differs from the field
            // declarations.
            return "CoverListBean{" +
                    "created_at_cn='" + created_at_cn + '\'' +
                    ", url='" + url + '\'' +
                    ", ext='" + ext + '\'' +
                    ", file_id=" + file_id +
                    ", file_uuid='" + file_uuid + '\'' +
                    ", thumb='" + thumb + '\'' +
                    '}';
        }
    }

    /**
     * One info file entry with the same six fields as CoverListBean, kept as a separate class.
     */
    public static class InfoListBean implements Serializable {

        public String ext;
        public int file_id;
        public String file_uuid;
        public String thumb;
        public String url;
        public String created_at_cn;

        @Override
        public String toString() {
            return "InfoListBean{" +
                    "created_at_cn='" + created_at_cn + '\'' +
                    ", url='" + url + '\'' +
                    ", ext='" + ext + '\'' +
                    ", file_id=" + file_id +
                    ", file_uuid='" + file_uuid + '\'' +
                    ", thumb='" + thumb + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, nested lists included; nulls print as null and
        // Strings are wrapped in single quotes.
        return "ResourceCourseBean{" +
                "resource_course_id=" + resource_course_id +
                ", resource_course_uuid='" + resource_course_uuid + '\'' +
                ", course_type=" + course_type +
                ", name='" + name + '\'' +
                ", copyright_period_at=" + copyright_period_at +
                ", course_price=" + course_price +
                ", lecturer_name='" + lecturer_name + '\'' +
                ", lecturer_title='" + lecturer_title + '\'' +
                ", lecturer_avatar_id=" + lecturer_avatar_id +
                ", course_avatar_ids='" + course_avatar_ids + '\'' +
                ", course_info_avatar_ids='" + course_info_avatar_ids + '\'' +
                ", advertising_file_ids='" + advertising_file_ids + '\'' +
                ", resource_type=" + resource_type +
                ", buy_num=" + buy_num +
                ", try_out=" + try_out +
                ", schedule_num=" + schedule_num +
                ", study_num=" + study_num +
                ", before_test=" + before_test +
                ", before_test_questionnaire_id=" + before_test_questionnaire_id +
                ", after_test=" + after_test +
                ", after_test_questionnaire_id=" + after_test_questionnaire_id +
                ", creator_id=" + creator_id +
                ", operator_id=" + operator_id +
                ", status=" + status +
                ", is_delete=" + is_delete +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", course_type_text='" + course_type_text + '\'' +
                ", resource_type_text='" + resource_type_text + '\'' +
                ", status_text='" + status_text + '\'' +
                ", tag_name='" + tag_name + '\'' +
                ", copyright_period_status='" + copyright_period_status + '\'' +
                ", cover_list=" + cover_list +
                ", info_list=" + info_list +
                ", advertising_list=" + advertising_list +
                '}';
    }
}
