/*
 * Describes one app entry on a student's device: ids, name and mark, status and delete flags,
 * timestamps and icon references. It is a Serializable field holder with a toString that prints
 * every field in declaration order.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class AppControlBean implements Serializable {


    public int user_student_device_app_id;
    public String user_student_device_app_uuid;

    public int student_user_id;
    /**
     * icon is an int, while icon_uuid and icon_url below hold string references; the three are
     * assigned independently and are not kept in step here.
     */
    public int icon;
    public String app_name;
    public String app_mark;

    public int status;
    public int is_delete;
    public int created_at;
    public int updated_at;

    public String created_at_text;
    public String updated_at_text;


    public String icon_uuid;
    public String icon_url;

    @Override
    public String toString() {
        // Strings print inside single quotes and ints print bare, so an entry with app_name "Maps"
        // and no icon_url yields app_name='Maps' and icon_url='null'.
        return "AppControlBean{" +
                "user_student_device_app_id=" + user_student_device_app_id +
                ", user_student_device_app_uuid='" + user_student_device_app_uuid + '\'' +
                ", student_user_id=" + student_user_id +
                ", icon=" + icon +
                ", app_name='" + app_name + '\'' +
                ", app_mark='" + app_mark + '\'' +
                ", status=" + status +
                ", is_delete=" + is_delete +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", icon_uuid='" + icon_uuid + '\'' +
                ", icon_url='" + icon_url + '\'' +
                '}';
    }
}
