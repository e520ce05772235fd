/*
 * Holds one uploaded task file's url and uuid.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class PictureorVideoBean implements Serializable {

    /**
     * user_class_task_file_uuid : 2a8b2e6a-84c0-622c-2b6b-15d196ce9fe9
     */

    public String file_url;
    public String user_class_task_file_uuid;

    @Override
    public String toString() {
        return "PictureorVideoBean{" +
                "file_url='" + file_url + '\'' +
                ", user_class_task_file_uuid='" + user_class_task_file_uuid + '\'' +
                '}';
    }
}
