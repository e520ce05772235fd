/*
 * Holds three text fields, week_at_text, start_at_text and end_at_text, and prints them through
 * toString.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class WeekBean implements Serializable{

    public String week_at_text;

    public String start_at_text;

    public String end_at_text;


    /**
     * String values are quoted, and unset fields print as null.
     */
    @Override
    public String toString() {
        return "WeekBean{" +
                "week_at_text='" + week_at_text + '\'' +
                ", start_at_text='" + start_at_text + '\'' +
                ", end_at_text='" + end_at_text + '\'' +
                '}';
    }
}
