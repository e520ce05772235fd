/*
 * Holds one file record, with its extension, thumbnail, display date, url, numeric id and uuid. It
 * matches CoverlistBean field for field but differs from CourseListBean's nested FileListBean,
 * which has no ext.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class FileListBean implements Serializable {


    /**
     * ext : jpg
     * created_at_cn : 2017年11月28日
     * file_id : 37
     * file_uuid : 43c66d68-1f9b-4d7e-82ec-31801e65f45b
     */

    public String ext;
    public String thumb;
    public String created_at_cn;
    public String url;
    /**
     * The numeric id and file_uuid are two separate keys for the file, and nothing here ties them
     * together.
     */
    public int file_id;
    public String file_uuid;

    @Override
    public String toString() {
        return "FileListBean{" +
                "ext='" + ext + '\'' +
                ", thumb='" + thumb + '\'' +
                ", created_at_cn='" + created_at_cn + '\'' +
                ", url='" + url + '\'' +
                ", file_id=" + file_id +
                ", file_uuid='" + file_uuid + '\'' +
                '}';
    }
}
