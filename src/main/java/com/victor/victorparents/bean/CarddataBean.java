/*
 * Holds one task card: ids, title, remark, child and parent summaries, status, operator, delete
 * flag and timestamps. It is a Serializable field holder with a toString that prints every field.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class CarddataBean implements Serializable {

    public int task_card_id;
    public String task_card_uuid;
    public String title;
    public String remark;
    public String child_summary;
    public String parent_summary;
    public int status;
    public int operator_id;
    /**
     * is_delete is a plain int flag kept on the record; nothing in this class filters out or acts
     * on deleted cards.
     */
    public int is_delete;
    public int created_at;
    public int updated_at;
    public String created_at_text;
    public String updated_at_text;

    @Override
    public String toString() {
        // A card with task_card_id 5 and title "Read" starts task_card_id=5,
        // task_card_uuid='null', title='Read'.
        return "CarddataBean{" +
                "task_card_id=" + task_card_id +
                ", task_card_uuid='" + task_card_uuid + '\'' +
                ", title='" + title + '\'' +
                ", remark='" + remark + '\'' +
                ", child_summary='" + child_summary + '\'' +
                ", parent_summary='" + parent_summary + '\'' +
                ", status=" + status +
                ", operator_id=" + operator_id +
                ", is_delete=" + is_delete +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                '}';
    }
}
