/*
 * Carries one task resource as public fields, including a card_data reference and both raw and
 * text forms of type, user resource status and the timestamps.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

/**
 * This is not the same type as TaskDetailBean.TaskResourceDataBean, which lacks type_text and
 * resource_uuid; nothing converts between the two.
 */
public class TaskResourceDataBean implements Serializable {

    public int task_resource_id;

    public int type;

    public String type_text;

    public int resource_id;

    public String name;

    public int duration;

    public int status;

    public int sort;

    public int is_delete;

    public int created_at;

    public int updated_at;

    public String created_at_text;

    public String updated_at_text;

    public String url;

    public int file_id;

    public String file_uuid;

    /**
     * Declared as CarddataBean, which is spelled differently from the CardDataBean nested in
     * TaskDetailBean, so the two resource classes hold different card types.
     */
    public CarddataBean card_data;

    public String resource_uuid;

    public int user_resource_status;

    public String user_resource_status_text;

    public String class_task_resource_user_uuid;

    /**
     * Prints every field, but in an order unlike the declaration order, so compare output by field
     * name rather than by position; card_data prints through its own toString.
     */
    @Override
    public String toString() {
        return "TaskResourceDataBean{" +
                "task_resource_id=" + task_resource_id +
                ", status=" + status +
                ", class_task_resource_user_uuid='" + class_task_resource_user_uuid + '\'' +
                ", url='" + url + '\'' +
                ", resource_uuid='" + resource_uuid + '\'' +
                ", duration=" + duration +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at=" + updated_at +
                ", sort=" + sort +
                ", resource_id=" + resource_id +
                ", file_id=" + file_id +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", type_text='" + type_text + '\'' +
                ", user_resource_status=" + user_resource_status +
                ", user_resource_status_text='" + user_resource_status_text + '\'' +
                ", is_delete=" + is_delete +
                ", created_at=" + created_at +
                ", file_uuid='" + file_uuid + '\'' +
                ", card_data=" + card_data +
                '}';
    }
}
