/*
 * Holds one attached file's uuid and url; toString gives AssignmentFileBean{file_uuid='a',
 * file_url='null'} when only the uuid is set.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class AssignmentFileBean implements Serializable{

    public String file_uuid;
    public String file_url;

    @Override
    public String toString() {
        return "AssignmentFileBean{" +
                "file_uuid='" + file_uuid + '\'' +
                ", file_url='" + file_url + '\'' +
                '}';
    }
}
