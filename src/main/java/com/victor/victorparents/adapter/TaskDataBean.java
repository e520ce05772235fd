/*
 * A Serializable data holder for one task record, with public fields that callers set and read
 * directly. The class has no behaviour apart from toString, and Serializable lets whole instances
 * go through Java serialization.
 */
package com.victor.victorparents.adapter;

import java.io.Serializable;

public class TaskDataBean implements Serializable {

    public String object_type_text;
    public String task_uuid;
    public String attribute_text;
    public int attribute;
    public int week_number;
    public int course_task_id;
    public String task_name;
    public int type;
    public int object_type;
    public String course_task_uuid;
    public String course_system_text;
    public int week;
    public int duration;
    public String created_at_text;
    public int sort;

    @Override
    public String toString() {
        // Prints every field in declaration order and wraps string fields in single quotes, so a
        // null string appears as 'null'.
        return "TaskDataBean{" +
                "object_type_text='" + object_type_text + '\'' +
                ", task_uuid='" + task_uuid + '\'' +
                ", attribute_text='" + attribute_text + '\'' +
                ", attribute=" + attribute +
                ", week_number=" + week_number +
                ", course_task_id=" + course_task_id +
                ", task_name='" + task_name + '\'' +
                ", type=" + type +
                ", object_type=" + object_type +
                ", course_task_uuid='" + course_task_uuid + '\'' +
                ", course_system_text='" + course_system_text + '\'' +
                ", week=" + week +
                ", duration=" + duration +
                ", created_at_text='" + created_at_text + '\'' +
                ", sort=" + sort +
                '}';
    }
}
