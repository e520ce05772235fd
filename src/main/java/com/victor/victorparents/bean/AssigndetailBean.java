/*
 * Holds the full detail of one assignment for one user. The first twenty-three fields match
 * AssignmentBean one for one, and seven more carry the check uuid, message, feedback label,
 * attached files, voice url and the originator and receiver names. Neither class extends the
 * other, so converting between them means copying fields. A nested FilesBean type describes each
 * attachment, and the outer toString prints the list through each element's own toString.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;
import java.util.List;

public class AssigndetailBean implements Serializable{

    public String assignment_user_uuid;
    public String name;
    public String target;
    public int account_number;
    public String reward;
    public int start_at;
    public int end_at;
    public int complete_at;
    /**
     * is_audit, is_accomplish and is_refund are plain ints whose text forms live in audit_text and
     * accomplish_text; no check here limits them to 0 or 1.
     */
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
    public String class_user_task_check_uuid;
    public String message;
    public String feedback_label;
    /**
     * The element type must stay Serializable: writing this bean with Java serialization walks the
     * list, and a non-serializable element would throw NotSerializableException.
     */
    public List<FilesBean> files;
    public String voice_file_url;
    public String originator_name;
    public String receiver_name;

    @Override
    public String toString() {
        // files is printed last even though it is declared in the middle; a list holding one
        // attachment prints as files=[FilesBean{file_uuid='a', file_url='b'}], and a null list
        // prints files=null.
        return "AssigndetailBean{" +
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
                ", class_user_task_check_uuid='" + class_user_task_check_uuid + '\'' +
                ", message='" + message + '\'' +
                ", feedback_label='" + feedback_label + '\'' +
                ", voice_file_url='" + voice_file_url + '\'' +
                ", originator_name='" + originator_name + '\'' +
                ", receiver_name='" + receiver_name + '\'' +
                ", files=" + files +
                '}';
    }

    /**
     * Being static, it keeps no hidden reference to an enclosing AssigndetailBean, so it can be
     * created on its own and serialized without pulling in a parent.
     */
    public static class FilesBean implements Serializable{

        public String file_uuid;
        public String file_url;

        /**
         * Both fields print quoted, so an attachment with only a uuid of "x" renders
         * FilesBean{file_uuid='x', file_url='null'}.
         */
        @Override
        public String toString() {
            return "FilesBean{" +
                    "file_uuid='" + file_uuid + '\'' +
                    ", file_url='" + file_url + '\'' +
                    '}';
        }
    }
}
