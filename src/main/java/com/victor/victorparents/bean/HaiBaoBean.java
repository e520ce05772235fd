package com.victor.victorparents.bean;

import java.io.Serializable;

/**
 * Holds one share poster record: ids, name, introduction, creator, status and delete codes,
 * numeric and text timestamps, and the poster file's uuid, url and thumbnail. Numeric codes and
 * times come with _text fields, and nothing here keeps each pair in step.
 */
public class HaiBaoBean implements Serializable {

    /**
     * user_share_poster_id : 9
     * user_share_poster_uuid : d4174a12-8f42-53fe-6790-a02897ef7561
     * file_id : 2
     * name : 百度
     * introduction : 主要提供主要内容
     * creator_id : 1436
     * status : 0
     * is_delete : 1
     * created_at : 1536459617
     * updated_at : 1536459617
     * created_at_text : 2018-09-09
     * updated_at_text : 2018-09-09
     * status_text : 正常
     * file_uuid : b6930ced-45d3-b7ca-7fc8-c78fc8ee113c
     */

    public int user_share_poster_id;
    public String user_share_poster_uuid;
    /**
     * The file appears three ways here, as file_id, file_uuid and file_url, and nothing here
     * checks that they refer to the same file.
     */
    public int file_id;
    public String name;
    public String introduction;
    public int creator_id;
    /**
     * status_text holds the display form of this code.
     */
    public int status;
    public int is_delete;
    /**
     * The int times sit beside created_at_text and updated_at_text as display strings.
     */
    public int created_at;
    public int updated_at;
    public String created_at_text;
    public String updated_at_text;
    public String status_text;
    public String file_uuid;
    public String file_url;
    public String thumb;
    /**
     * Capitalised unlike the other fields, and toString prints every field except this one.
     */
    public String Qrcode;

    @Override
    public String toString() {
        return "HaiBaoBean{" +
                "user_share_poster_id=" + user_share_poster_id +
                ", user_share_poster_uuid='" + user_share_poster_uuid + '\'' +
                ", file_id=" + file_id +
                ", name='" + name + '\'' +
                ", introduction='" + introduction + '\'' +
                ", creator_id=" + creator_id +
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
