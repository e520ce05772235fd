/*
 * Holds one course-system entry as the sample record shows it. Every field except level is a
 * String, even where the sample holds numbers, so the values arrive and stay as text. toString
 * prints all twelve fields.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class CourseTypeBean implements Serializable {


    /**
     * course_system_id : 1
     * course_system_uuid : fced0128-df6c-c096-a8bd-628d5e674a12
     * type : 1
     * parent_id : 0
     * name : 黄埔数学
     * level : 2
     * sort : 1001
     * remark : 1
     * is_delete : 1
     * operator_id : 1436
     * created_at : 1544776418
     * updated_at : 1544776418
     */

    public String course_system_id;
    public String course_system_uuid;
    /**
     * Kept as text, so the value is compared with equals, not ==, and checked against strings such
     * as "1", not the number 1.
     */
    public String type;
    public String parent_id;
    public String name;
    /**
     * level is the only int field, so it is the only one that compares numerically.
     */
    public int level;
    /**
     * A String, so sorting on it orders lexically: "999" sorts after "1001" because '9' is greater
     * than '1', although 999 is the smaller number.
     */
    public String sort;
    public String remark;
    public String is_delete;
    public String operator_id;
    public String created_at;
    public String updated_at;

    @Override
    public String toString() {
        return "CourseTypeBean{" +
                "course_system_id='" + course_system_id + '\'' +
                ", course_system_uuid='" + course_system_uuid + '\'' +
                ", type='" + type + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", name='" + name + '\'' +
                ", level=" + level +
                ", sort='" + sort + '\'' +
                ", remark='" + remark + '\'' +
                ", is_delete='" + is_delete + '\'' +
                ", operator_id='" + operator_id + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                '}';
    }
}
