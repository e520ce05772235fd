/*
 * Carries one task record as plain public fields, with nested holder types for its check data, its
 * resources (each with an optional card), its attached files and the user's uploaded files.
 * Nothing here computes or validates anything: every field is set from outside and read directly,
 * and the toString methods only join field values into text. Every type here implements
 * Serializable with no declared serialVersionUID, so the JVM derives one from each class's shape,
 * and adding, removing or renaming a field makes earlier serialized instances unreadable.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;
import java.util.List;

/**
 * There is only the default constructor, so int fields start at 0 and String, bean and list fields
 * at null until assigned. A reader can't tell a real 0 from a value never set, and code that reads
 * the lists must handle null as well as empty.
 */
public class TaskDetailBean implements Serializable {
    public String user_class_task_uuid;

    public int user_id;

    public int user_type;

    public int course_id;

    public int class_base_id;

    public int class_subordinate_id;

    public int class_schedule_id;

    public int task_id;

    public int class_task_id;

    public String task_name;

    public int attribute;

    public int task_type;

    public int duration;

    public int standard;

    public String standard_value;

    public String remark;

    public int status;

    public int is_delete;

    public int operator_id;

    /**
     * created_at and updated_at are raw ints kept beside created_at_text and updated_at_text;
     * nothing in this class converts one form into the other, so both must be set if both are
     * shown.
     */
    public int created_at;

    public int updated_at;

    public String created_at_text;

    public String updated_at_text;

    public String  status_text;

    public String date_at_text;

    public String start_at_text;

    public String end_at_text;

    public int begin_class;

    public String room_id;

    public String courseware_url;

    public String courseware_name;

    public String courseware_interactive_name;

    public String introduction;

    public String target;

    public int is_check;

    /**
     * This is null unless set. CheckDataBean has no toString override, so this class's toString
     * prints it as the class name and hash code, not as its fields.
     */
    public CheckDataBean check_data;

    /**
     * The simple name resolves to the nested TaskDetailBean.TaskResourceDataBean, not the
     * top-level class of the same name in this package, because a member type shadows a
     * same-package top-level type. Lists of one can't be assigned to the other.
     */
    public List<TaskResourceDataBean> task_resource_data;

    /**
     * This also resolves to the nested TaskFileDataBean below, not the top-level class with the
     * same fields.
     */
    public List<TaskFileDataBean> task_file_data;

    /**
     * The element type is a wildcard, so elements can be read only as Object, and toString prints
     * whatever their own toString returns.
     */
    public List<?> complete_reward;

    public List<UserClassTaskFileBean> user_class_task_file;


    /**
     * Builds the text by plain concatenation in declaration order. String fields are wrapped in
     * single quotes and null values print as null. Nested beans and lists print through their own
     * toString, so each resource expands along with its card.
     */
    @Override
    public String toString() {
        return "TaskDetailBean{" +
                "user_class_task_uuid='" + user_class_task_uuid + '\'' +
                ", user_id=" + user_id +
                ", user_type=" + user_type +
                ", course_id=" + course_id +
                ", class_base_id=" + class_base_id +
                ", class_subordinate_id=" + class_subordinate_id +
                ", class_schedule_id=" + class_schedule_id +
                ", task_id=" + task_id +
                ", class_task_id=" + class_task_id +
                ", task_name='" + task_name + '\'' +
                ", attribute=" + attribute +
                ", task_type=" + task_type +
                ", duration=" + duration +
                ", standard=" + standard +
                ", standard_value='" + standard_value + '\'' +
                ", remark='" + remark + '\'' +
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
                ", begin_class=" + begin_class +
                ", room_id='" + room_id + '\'' +
                ", courseware_url='" + courseware_url + '\'' +
                ", courseware_name='" + courseware_name + '\'' +
                ", courseware_interactive_name='" + courseware_interactive_name + '\'' +
                ", introduction='" + introduction + '\'' +
                ", target='" + target + '\'' +
                ", is_check=" + is_check +
                ", check_data=" + check_data +
                ", task_resource_data=" + task_resource_data +
                ", task_file_data=" + task_file_data +
                ", complete_reward=" + complete_reward +
                ", user_class_task_file=" + user_class_task_file +

                '}';
    }

    /**
     * Holds the check's text fields plus one int, feedback_label. Unlike the other nested types,
     * it has no toString.
     */
    public static class CheckDataBean implements Serializable{

        public String task_name;

        public String message;

        public String created_at_text;

        public String updated_at_text;

        public String class_user_task_check_uuid;

        public String voice_file_url;

        public int feedback_label;
    }

    /**
     * Differs from the top-level TaskResourceDataBean: it has no type_text or resource_uuid, and
     * its card_data is the nested CardDataBean. Values must be copied field by field between the
     * two.
     */
    public static class TaskResourceDataBean implements Serializable{

        public int task_resource_id;

        public int type;

        public int resource_id;

        public String name;

        public int duration;

        public int status;

        /**
         * Nothing in this class orders a resource list by sort; any ordering is left to the code
         * that reads the list.
         */
        public int sort;

        public int is_delete;

        public int created_at;

        public int updated_at;

        public String created_at_text;

        public String updated_at_text;

        public String url;

        public int file_id;

        public String file_uuid;

        public String class_task_resource_user_uuid;

        public int user_resource_status;

        public String user_resource_status_text;

        public CardDataBean card_data;

        /**
         * Prints every field in declaration order, with card_data shown through
         * CardDataBean.toString, or as null when no card is set.
         */
        @Override
        public String toString() {
            return "TaskResourceDataBean{" +
                    "task_resource_id=" + task_resource_id +
                    ", type=" + type +
                    ", resource_id=" + resource_id +
                    ", name='" + name + '\'' +
                    ", duration=" + duration +
                    ", status=" + status +
                    ", sort=" + sort +
                    ", is_delete=" + is_delete +
                    ", created_at=" + created_at +
                    ", updated_at=" + updated_at +
                    ", created_at_text='" + created_at_text + '\'' +
                    ", updated_at_text='" + updated_at_text + '\'' +
                    ", url='" + url + '\'' +
                    ", file_id=" + file_id +
                    ", file_uuid='" + file_uuid + '\'' +
                    ", class_task_resource_user_uuid='" + class_task_resource_user_uuid + '\'' +
                    ", user_resource_status=" + user_resource_status +
                    ", user_resource_status_text='" + user_resource_status_text + '\'' +
                    ", card_data=" + card_data +
                    '}';
        }

        /**
         * Because it sits inside the nested resource class, outside code names it
         * TaskDetailBean.TaskResourceDataBean.CardDataBean.
         */
        public static class CardDataBean implements Serializable{

            public int task_card_id;

            public String task_card_uuid;

            public String title;

            public String remark;

            public String child_summary;

            public String parent_summary;

            public int status;

            public int operator_id;

            public int is_delete;

            public int created_at;

            public int updated_at;

            public String created_at_text;

            public String updated_at_text;

            @Override
            public String toString() {
                return "CardDataBean{" +
                        "task_card_id=" + task_card_id +
                        ", task_card_uuid='" + task_card_uuid + '\'' +
                        ", title='" + title + '\'' +
                        ", remark='" + remark + '\'' +
                        ", child_summary='" + child_summary + '\'' +
                        ", parent_summary='" + parent_summary + '\'' +
                        ", status=" + status +
                        ", operator_id=" + operator_id +
                        ", is_delete=" + is_delete +
                        ", created_at=" + created_at +
                        ", updated_at=" + updated_at +
                        ", created_at_text='" + created_at_text + '\'' +
                        ", updated_at_text='" + updated_at_text + '\'' +
                        '}';
            }
        }
    }

    /**
     * Has the same four fields as the top-level TaskFileDataBean but is a separate type, and
     * unlike that class it overrides toString.
     */
    public static class TaskFileDataBean implements Serializable {

        public String file_uuid;

        public int file_id;

        public String file_name;

        public String url;

        @Override
        public String toString() {
            return "TaskFileDataBean{" +
                    "file_uuid='" + file_uuid + '\'' +
                    ", file_id=" + file_id +
                    ", file_name='" + file_name + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Holds only a uuid and a file URL; elements of user_class_task_file print through this
     * toString.
     */
    public static class UserClassTaskFileBean implements Serializable{

        public String user_class_task_file_uuid;

        public String file_url;

        @Override
        public String toString() {
            return "UserClassTaskFileBean{" +
                    "user_class_task_file_uuid='" + user_class_task_file_uuid + '\'' +
                    ", file_url='" + file_url + '\'' +
                    '}';
        }
    }
}
