/*
 * Holds one community post: its uuid, description, comment, open and audit flags, source, sort
 * time, status and timestamps with text forms, topic and issuer details, like and focus flags,
 * counts and an elapsed-time value. Unlike the other beans here it overrides equals and hashCode,
 * and both use all thirty-one fields. Two posts are equal only when every field matches, so the
 * same post fetched twice with a changed like count is not equal to its earlier copy.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;
import java.util.Objects;

public class CommunityBean implements Serializable {

    public String community_user_post_uuid;
    public String description;
    public int is_comment;
    public int is_open;
    public int audit_type;
    public int source;
    public int sort_time;
    public int status;
    public int created_at;
    public int updated_at;
    public String sort_time_text;
    public String created_at_text;
    public String updated_at_text;
    public String is_comment_text;
    public String is_open_text;
    public String audit_type_text;
    public String source_text;
    public String issuer_uuid;
    public String topic_name;
    public String topic_category_name;
    /**
     * is_like and is_focus are int flags, and both take part in equals and hashCode, so toggling
     * either changes equality and the hash.
     */
    public int is_like;
    public int is_focus;
    public String file_url;
    public int user_like_number;
    public int user_browse_number;
    public String issuer_name;
    public String issuer_avatar;
    public String issuer_profession_level;//职业等级
    public String operator_name;
    public int comment_count;
    /**
     * distance_now_time is an int included in equality, so two copies of one post whose values
     * differ here compare unequal.
     */
    public int distance_now_time;

    @Override
    public String toString() {
        // Prints all thirty-one fields in declaration order, quoting strings and printing ints
        // bare.
        return "CommunityBean{" +
                "community_user_post_uuid='" + community_user_post_uuid + '\'' +
                ", description='" + description + '\'' +
                ", is_comment=" + is_comment +
                ", is_open=" + is_open +
                ", audit_type=" + audit_type +
                ", source=" + source +
                ", sort_time=" + sort_time +
                ", status=" + status +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", sort_time_text='" + sort_time_text + '\'' +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", is_comment_text='" + is_comment_text + '\'' +
                ", is_open_text='" + is_open_text + '\'' +
                ", audit_type_text='" + audit_type_text + '\'' +
                ", source_text='" + source_text + '\'' +
                ", issuer_uuid='" + issuer_uuid + '\'' +
                ", topic_name='" + topic_name + '\'' +
                ", topic_category_name='" + topic_category_name + '\'' +
                ", is_like=" + is_like +
                ", is_focus=" + is_focus +
                ", file_url='" + file_url + '\'' +
                ", user_like_number=" + user_like_number +
                ", user_browse_number=" + user_browse_number +
                ", issuer_name='" + issuer_name + '\'' +
                ", issuer_avatar='" + issuer_avatar + '\'' +
                ", issuer_profession_level='" + issuer_profession_level + '\'' +
                ", operator_name='" + operator_name + '\'' +
                ", comment_count=" + comment_count +
                ", distance_now_time=" + distance_now_time +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // The identity shortcut returns true without reading any field when both references point
        // to the same object.
        if (this == o) return true;
        // Null input returns false instead of throwing, as the equals contract requires.
        if (o == null || getClass() != o.getClass()) return false;
        CommunityBean that = (CommunityBean) o;
        // The && chain stops at the first mismatch, so the cheap int comparisons can settle most
        // unequal pairs before any string is compared.
        return is_comment == that.is_comment &&
                is_open == that.is_open &&
                audit_type == that.audit_type &&
                source == that.source &&
                sort_time == that.sort_time &&
                status == that.status &&
                created_at == that.created_at &&
                updated_at == that.updated_at &&
                is_like == that.is_like &&
                is_focus == that.is_focus &&
                user_like_number == that.user_like_number &&
                user_browse_number == that.user_browse_number &&
                comment_count == that.comment_count &&
                distance_now_time == that.distance_now_time &&
                Objects.equals(community_user_post_uuid, that.community_user_post_uuid) &&
                Objects.equals(description, that.description) &&
                Objects.equals(sort_time_text, that.sort_time_text) &&
                Objects.equals(created_at_text, that.created_at_text) &&
                Objects.equals(updated_at_text, that.updated_at_text) &&
                Objects.equals(is_comment_text, that.is_comment_text) &&
                Objects.equals(is_open_text, that.is_open_text) &&
                Objects.equals(audit_type_text, that.audit_type_text) &&
                Objects.equals(source_text, that.source_text) &&
                Objects.equals(issuer_uuid, that.issuer_uuid) &&
                Objects.equals(topic_name, that.topic_name) &&
                Objects.equals(topic_category_name, that.topic_category_name) &&
                Objects.equals(file_url, that.file_url) &&
                Objects.equals(issuer_name, that.issuer_name) &&
                Objects.equals(issuer_avatar, that.issuer_avatar) &&
                Objects.equals(issuer_profession_level, that.issuer_profession_level) &&
                Objects.equals(operator_name, that.operator_name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(community_user_post_uuid, description, is_comment, is_open, audit_type, source, sort_time, status, created_at, updated_at, sort_time_text, created_at_text, updated_at_text, is_comment_text, is_open_text, audit_type_text, source_text, issuer_uuid, topic_name, topic_category_name, is_like, is_focus, file_url, user_like_number, user_browse_number, issuer_name, issuer_avatar, issuer_profession_level, operator_name, comment_count, distance_now_time);
    }
}
