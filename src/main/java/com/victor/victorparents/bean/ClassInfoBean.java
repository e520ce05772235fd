/*
 * Describes one class: ids for the class, course, campus and head teacher, its name, limits, type
 * and schedule fields, status and timestamps, plus text forms of several of them. Unlike the other
 * beans here it declares a constructor, so the only way to build one is to pass a class name.
 * Every other field starts at 0 or null until assigned.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class ClassInfoBean implements Serializable{
    public int class_base_id; // 班级id
    public String class_base_uuid; // 班级uuid
    public int course_id; // 课程id
    public int campus_id;// 校区id
    public int course_type;// 课程种类（班级单位）
    public String class_name;// 班级名称
    public int teacher_user_id;//班主任
    public String teacher_name;// 班主任
    public int number_limit;// 限制人数
    public int class_type;// 班级类型
    public int start_at;// 上课开始时间
    public int end_at;// 上课结束时间
    public int skip_holiday;// 是否按照节假日顺延周期
    public int optional; // 是否可以选课（系统）
    public int status;// 班级状态
    public int is_delete;// 是否删除
    public int creator_id;// 创建人id
    public int created_at;// 创建时间
    public int updated_at;// 修改时间
    public String start_at_text;// 上课开始时间
    public String end_at_text;// 上课结束时间
    public String created_at_text;// 创建时间
    public String updated_at_text;// 修改时间
    public String course_type_text;// 班级种类
    public String class_type_text;// 班级类型
    public String class_subordinate_uuid;

    /**
     * Declaring this constructor means the compiler adds no no-arg one, so new ClassInfoBean()
     * does not compile. Only class_name is set here; all ids, times and texts stay at their
     * defaults, so new ClassInfoBean("A") prints class_base_id=0 and class_base_uuid='null'.
     */
    public ClassInfoBean(String class_name) {
        this.class_name = class_name;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, with strings quoted and ints bare.
        return "ClassInfoBean{" +
                "class_base_id=" + class_base_id +
                ", class_base_uuid='" + class_base_uuid + '\'' +
                ", course_id=" + course_id +
                ", campus_id=" + campus_id +
                ", course_type=" + course_type +
                ", class_name='" + class_name + '\'' +
                ", teacher_user_id=" + teacher_user_id +
                ", teacher_name='" + teacher_name + '\'' +
                ", number_limit=" + number_limit +
                ", class_type=" + class_type +
                ", start_at=" + start_at +
                ", end_at=" + end_at +
                ", skip_holiday=" + skip_holiday +
                ", optional=" + optional +
                ", status=" + status +
                ", is_delete=" + is_delete +
                ", creator_id=" + creator_id +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", start_at_text='" + start_at_text + '\'' +
                ", end_at_text='" + end_at_text + '\'' +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", course_type_text='" + course_type_text + '\'' +
                ", class_type_text='" + class_type_text + '\'' +
                ", class_subordinate_uuid='" + class_subordinate_uuid + '\'' +
                '}';
    }
}
