/*
 * Holds one points log entry with amounts, type, status, notes, time, names and text forms, and
 * prints them in one line.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

/**
 * 星钻列表
 */
public class StarLogBean implements Serializable {

    public String key;
    /**
     * points, old_points and new_points are Strings, so any arithmetic on them needs parsing
     * first, and a parse may fail on non-numeric text.
     */
    public String points;
    public int type;
    public int status;
    public String notes;
    public String old_points;
    public String new_points;
    /**
     * Int time sits next to addtime_cn, with nothing linking the two.
     */
    public int addtime;
    public String name;
    public String addtime_cn;
    public String type_cn;
    public String op_name;

    @Override
    public String toString() {
        return "StarLogBean{" +
                "key='" + key + '\'' +
                ", points='" + points + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", notes='" + notes + '\'' +
                ", old_points='" + old_points + '\'' +
                ", new_points='" + new_points + '\'' +
                ", addtime=" + addtime +
                ", name='" + name + '\'' +
                ", addtime_cn='" + addtime_cn + '\'' +
                ", type_cn='" + type_cn + '\'' +
                ", op_name='" + op_name + '\'' +
                '}';
    }
}
