/*
 * Summarises one assignment for one user: name, target, count, reward, start, end and completion
 * times, audit, accomplish and refund flags, a comment and status, plus text forms of those
 * values. It is a Serializable holder whose fields match the first twenty-three fields of
 * AssigndetailBean, with a toString that prints them in declaration order.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class AssignmentBean implements Serializable {

    public String assignment_user_uuid;
    public String name;
    public String target;
    public int account_number;
    public String reward;
    /**
     * start_at, end_at and complete_at are ints with matching *_text strings below; nothing here
     * checks that start_at precedes end_at or keeps the text in step.
     */
    public int start_at;
    public int end_at;
    public int complete_at;
    public int is_audit;
    public int is_accomplish;
    public int is_refund;
    public String comment;
    public int status;
    public int created_at;
    public int updated_at;
    public String audit_text;
    public String accomplish_text;
    public String status_text;
    public String complete_at_text;
    public String start_at_text;
    public String end_at_text;
    public String created_at_text;
    public String updated_at_text;

    /**
     * Each string appears in single quotes and each int appears bare, so a fresh instance prints
     * name='null' and account_number=0.
     */
    @Override
    public String toString() {
        return "AssignmentBean{" +
                "assignment_user_uuid='" + assignment_user_uuid + '\'' +
                ", name='" + name + '\'' +
                ", target='" + target + '\'' +
                ", account_number=" + account_number +
                ", reward='" + reward + '\'' +
                ", start_at=" + start_at +
                ", end_at=" + end_at +
                ", complete_at=" + complete_at +
                ", is_audit=" + is_audit +
                ", is_accomplish=" + is_accomplish +
                ", is_refund=" + is_refund +
                ", comment='" + comment + '\'' +
                ", status=" + status +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", audit_text='" + audit_text + '\'' +
                ", accomplish_text='" + accomplish_text + '\'' +
                ", status_text='" + status_text + '\'' +
                ", complete_at_text='" + complete_at_text + '\'' +
                ", start_at_text='" + start_at_text + '\'' +
                ", end_at_text='" + end_at_text + '\'' +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                '}';
    }
}
