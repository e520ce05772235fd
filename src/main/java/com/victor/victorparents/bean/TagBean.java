/*
 * Holds one tag as a category id and title, printed as one line.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class TagBean implements Serializable {

    public int category_id;
    public String title;

    @Override
    public String toString() {
        return "TagBean{" +
                "category_id=" + category_id +
                ", title='" + title + '\'' +
                '}';
    }
}
