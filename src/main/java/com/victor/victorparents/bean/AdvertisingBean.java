/*
 * Carries an advertising file record in six public fields, with a toString that lists them all. It
 * has the same fields as AdvertisingFileBean, but neither class extends the other, so moving data
 * between them means copying field by field.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class AdvertisingBean implements Serializable {

    public String created_at_cn;
    public String url;
    public String ext;
    public int file_id;
    public String file_uuid;
    public String thumb;

    @Override
    public String toString() {
        return "AdvertisingBean{" +
                "created_at_cn='" + created_at_cn + '\'' +
                ", url='" + url + '\'' +
                ", ext='" + ext + '\'' +
                ", file_id=" + file_id +
                ", file_uuid='" + file_uuid + '\'' +
                ", thumb='" + thumb + '\'' +
                '}';
    }
}
