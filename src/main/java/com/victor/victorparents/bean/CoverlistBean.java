/*
 * Holds one cover file record, with its extension, thumbnail, display date, url, numeric id and
 * uuid, and matches the package-level FileListBean field for field.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class CoverlistBean implements Serializable {

    /**
     * ext : png
     * created_at_cn : 2018年07月18日
     * file_id : 35
     * file_uuid : 2a800a4c-f798-4e06-9c36-2bd6df760884
     */

    public String ext;
    public String thumb;
    public String created_at_cn;
    public String url;
    /**
     * The numeric id and file_uuid below are two separate keys for the same file, and nothing here
     * checks that they agree.
     */
    public int file_id;
    public String file_uuid;

    @Override
    public String toString() {
        return "CoverlistBean{" +
                "ext='" + ext + '\'' +
                ", thumb='" + thumb + '\'' +
                ", created_at_cn='" + created_at_cn + '\'' +
                ", url='" + url + '\'' +
                ", file_id=" + file_id +
                ", file_uuid='" + file_uuid + '\'' +
                '}';
    }
}
