/*
 * Holds a file's name, created and updated display dates, url and thumbnail link, with a toString
 * that prints all five.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class CoverBean implements Serializable {
    public String created_at_cn;
    public String updated_at_cn;
    public String name;
    public String url;
    public String thumb;

    /**
     * Gives the same output shape as DetailFileBean's toString, with only the class label
     * differing.
     */
    @Override
    public String toString() {
        return "CoverBean{" +
                "created_at_cn='" + created_at_cn + '\'' +
                ", updated_at_cn='" + updated_at_cn + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", thumb='" + thumb + '\'' +
                '}';
    }
}
