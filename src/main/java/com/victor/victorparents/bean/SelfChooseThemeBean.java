/*
 * Holds one theme entry with a uuid, name, int and text timestamps and creator name, and prints
 * all of them in one line. The int and text timestamps are independent fields.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

/**
 * 自选主题
 */
public class SelfChooseThemeBean implements Serializable {

    public String assignment_temp_theme_uuid;
    public String name;
    public int created_at;
    public int updated_at;
    public String created_at_text;
    public String updated_at_text;
    public String creator_name;

    @Override
    public String toString() {
        return "SelfChooseThemeBean{" +
                "assignment_temp_theme_uuid='" + assignment_temp_theme_uuid + '\'' +
                ", name='" + name + '\'' +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", creator_name='" + creator_name + '\'' +
                '}';
    }
}
