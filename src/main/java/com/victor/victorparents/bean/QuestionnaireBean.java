/*
 * Holds one questionnaire record: uuid, name, cover and link urls, codes for conclusion display,
 * type, layout and status, duration, remark, operator and delete fields, times, an ending
 * statement and display texts. Each numeric code has a _text companion, and nothing here keeps the
 * pairs consistent.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class QuestionnaireBean implements Serializable {

    /**
     * questionnaire_uuid : 4a1fdba8-0bf8-3197-b6d8-61854b2a6f8c
     * name : 13
     * show_conclusion_type : 1
     * type : 1
     * layout : 1
     * status : 0
     * duration : 0
     * remark :
     * operator_id : 0
     * is_delete : 1
     * created_at : 1499848107
     * updated_at : 1499848107
     * ending_statement :
     * created_at_text : 2017-07-12 11:28:27
     * updated_at_text : 2017-07-12 11:28:27
     * type_text : 短问卷
     * layout_text : 无序
     * status_text : 正常
     * show_conclusion_type_text : 回答正确才显示
     */

    public String questionnaire_uuid;
    public String name;
    /**
     * Paired with show_conclusion_type_text, its display form.
     */
    public int show_conclusion_type;
    public int type;
    public int layout;
    public int status;
    /**
     * An int duration; the sample holds 0.
     */
    public int duration;
    public String remark;
    /**
     * Not in the sample record; it stays null when the data lacks it.
     */
    public String cover_url;
    public int operator_id;
    public int is_delete;
    public int created_at;
    public int updated_at;
    public String ending_statement;
    public String created_at_text;
    public String updated_at_text;
    public String type_text;
    public String layout_text;
    public String status_text;
    public String show_conclusion_type_text;
    /**
     * The last field toString prints; like cover_url it is absent from the sample.
     */
    public String url;

    @Override
    public String toString() {
        return "QuestionnaireBean{" +
                "questionnaire_uuid='" + questionnaire_uuid + '\'' +
                ", name='" + name + '\'' +
                ", show_conclusion_type=" + show_conclusion_type +
                ", type=" + type +
                ", layout=" + layout +
                ", status=" + status +
                ", duration=" + duration +
                ", remark='" + remark + '\'' +
                ", operator_id=" + operator_id +
                ", is_delete=" + is_delete +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", ending_statement='" + ending_statement + '\'' +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", type_text='" + type_text + '\'' +
                ", layout_text='" + layout_text + '\'' +
                ", status_text='" + status_text + '\'' +
                ", show_conclusion_type_text='" + show_conclusion_type_text + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
