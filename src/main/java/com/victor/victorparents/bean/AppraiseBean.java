/*
 * Holds one appraisal entry: type and index ids, point and number counts, timestamps and their
 * text forms. All fields are public and start at 0 or null until assigned.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class AppraiseBean implements Serializable {

    public int type;
    public int appraise_index_id;
    public int point;

    public int number;
    public int created_at;
    public int updated_at;

    public String created_at_text;
    public String updated_at_text;
    /**
     * type_text and appraise_index_name are text partners of type and appraise_index_id; they are
     * set separately, and no lookup here links a code to its label.
     */
    public String type_text;
    public String appraise_index_name;

    @Override
    public String toString() {
        return "AppraiseBean{" +
                "type=" + type +
                ", appraise_index_id=" + appraise_index_id +
                ", number=" + number +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", type_text='" + type_text + '\'' +
                ", appraise_index_name='" + appraise_index_name + '\'' +
                '}';
    }
}
