/*
 * Holds a file's name, created and updated display dates, url and thumbnail link. It has the same
 * fields as CoverBean.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class DetailFileBean  implements Serializable {

    /**
     * created_at_cn : 2017年01月05日
     * updated_at_cn : 2017年01月11日
     * name : 黄埔画画
     */

    public String created_at_cn;
    public String updated_at_cn;
    public String name;
    public String url;
    public String thumb;

    /**
     * Prints all five fields under the label DetailFileBean.
     */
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
