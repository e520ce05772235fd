/*
 * Plain Serializable record for a file entry with public name, url, thumb and two timestamp
 * strings; toString prints all five fields.
 */
package com.victor.victorparents.adapter;

import java.io.Serializable;

public class DetailFileBean implements Serializable {
    public String created_at_cn;
    public String updated_at_cn;
    public String name;
    public String url;
    public String thumb;

    @Override
    public String toString() {
        return "DetailFileBean{" +
                "created_at_cn='" + created_at_cn + '\'' +
                ", updated_at_cn='" + updated_at_cn + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", thumb='" + thumb + '\'' +
                '}';
    }
}
