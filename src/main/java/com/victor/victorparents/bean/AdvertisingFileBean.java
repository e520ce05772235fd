/*
 * Same six fields as AdvertisingBean, in a separate Serializable type. Its toString quotes the
 * strings and prints file_id bare, so a null url shows as url='null' and an unset file_id shows as
 * file_id=0.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class AdvertisingFileBean implements Serializable {

    public String created_at_cn;
    public String url;
    public String ext;
    public int file_id;
    public String file_uuid;
    public String thumb;

    @Override
    public String toString() {
        return "AdvertisingFileBean{" +
                "created_at_cn='" + created_at_cn + '\'' +
                ", url='" + url + '\'' +
                ", ext='" + ext + '\'' +
                ", file_id=" + file_id +
                ", file_uuid='" + file_uuid + '\'' +
                ", thumb='" + thumb + '\'' +
                '}';
    }
}
