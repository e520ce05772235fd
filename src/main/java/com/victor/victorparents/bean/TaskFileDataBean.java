/*
 * Holds a file's uuid, id, name and url, with no toString.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class TaskFileDataBean implements Serializable {

    public String file_uuid;

    public int file_id;

    public String file_name;

    public String url;
}
