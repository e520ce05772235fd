/*
 * Holds one achievement record as public, mutable fields, with a toString that prints each of
 * them. Because it is Serializable and declares no serialVersionUID, the JVM computes one from the
 * class shape, so adding or removing a field stops older serialized copies from being read back.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class AchieveBean implements Serializable {

    public String achievement_name;
    public int achievement_max;
    public String achievement_uuid;
    public String icon_default_file_url;
    public String icon_file_url;
    public int status;
    /**
     * value and achievement_max are separate ints, and nothing here clamps value to the maximum or
     * derives one from the other.
     */
    public int value;
    public String accomplish_at_text;

    @Override
    public String toString() {
        return "AchieveBean{" +
                "achievement_name='" + achievement_name + '\'' +
                ", achievement_max=" + achievement_max +
                ", achievement_uuid='" + achievement_uuid + '\'' +
                ", icon_default_file_url='" + icon_default_file_url + '\'' +
                ", icon_file_url='" + icon_file_url + '\'' +
                ", status=" + status +
                ", value=" + value +
                ", accomplish_at_text='" + accomplish_at_text + '\'' +
                '}';
    }
}
