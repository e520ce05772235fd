/*
 * Carries one theme record as public fields and prints all of them, in declaration order, through
 * toString; nothing is validated or derived.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;
import java.util.List;

public class ThemeDetailsBean implements Serializable {

    public String assignment_temp_uuid;

    public String name;

    public String target;

    /**
     * type and type_text are set independently, and this class keeps no link between the number
     * and its text.
     */
    public int type;

    /**
     * week_cycle is a single string while week_cycle_arr below is a list. Neither is derived from
     * the other here, so both must be set for them to agree.
     */
    public String week_cycle;

    public int created_at;

    public int updated_at;

    public String type_text;

    public String created_at_text;

    public String updated_at_text;

    public String assignment_temp_theme_uuid;

    public String assignment_temp_theme_name;

    public String icon_file_uuid;

    public String icon_url;

    public String creator_name;

    /**
     * This is null until set; toString prints it through List.toString as bracketed,
     * comma-separated elements.
     */
    public List<String> week_cycle_arr;


    @Override
    public String toString() {
        return "ThemeDetailsBean{" +
                "assignment_temp_uuid='" + assignment_temp_uuid + '\'' +
                ", name='" + name + '\'' +
                ", target='" + target + '\'' +
                ", type=" + type +
                ", week_cycle='" + week_cycle + '\'' +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", type_text='" + type_text + '\'' +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", assignment_temp_theme_uuid='" + assignment_temp_theme_uuid + '\'' +
                ", assignment_temp_theme_name='" + assignment_temp_theme_name + '\'' +
                ", icon_file_uuid='" + icon_file_uuid + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", creator_name='" + creator_name + '\'' +
                ", week_cycle_arr=" + week_cycle_arr +
                '}';
    }
}
