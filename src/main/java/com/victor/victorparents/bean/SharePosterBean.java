/*
 * Holds one share poster entry: uuid, name, introduction, status and delete flags, int and text
 * timestamps, a status text, and file uuid, url and thumb. It prints all of them in one line. Int
 * codes and their text forms are stored separately.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

/**
 * 分享海报
 */
public class SharePosterBean implements Serializable {

    public String user_share_poster_uuid;
    public String name;
    public String introduction;
    /**
     * status and status_text are set independently; the class does not derive one from the other.
     */
    public int status;
    public int is_delete;
    public int created_at;
    public int updated_at;
    public String created_at_text;
    public String updated_at_text;
    public String status_text;
    public String file_uuid;
    public String file_url;
    public String thumb;

    @Override
    public String toString() {
        // Prints every field in declaration order, quoting Strings and printing nulls as null.
        return "SharePosterBean{" +
                "user_share_poster_uuid='" + user_share_poster_uuid + '\'' +
                ", name='" + name + '\'' +
                ", introduction='" + introduction + '\'' +
                ", status=" + status +
                ", is_delete=" + is_delete +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", status_text='" + status_text + '\'' +
                ", file_uuid='" + file_uuid + '\'' +
                ", file_url='" + file_url + '\'' +
                ", thumb='" + thumb + '\'' +
                '}';
    }
}
