/*
 * Holds a family role entry with its category id, title and a list of child role entries, as in
 * the sample's nested children array. toString prints the list through ChildrenBean's own
 * toString.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;
import java.util.List;

public class FatherOhterBean implements Serializable {

    /**
     * category_id : 4
     * title : 父亲
     * children : [{"category_id":5,"title":"子女"}]
     */

    public int category_id;
    public String title;
    /**
     * Null when the record has no children.
     */
    public List<ChildrenBean> children;

    @Override
    public String toString() {
        return "FatherOhterBean{" +
                "category_id=" + category_id +
                ", title='" + title + '\'' +
                ", children=" + children +
                '}';
    }

    /**
     * One child role under the parent entry, with an int category id and a title; it has no
     * children list of its own, so nesting stops at one level.
     */
    public static class ChildrenBean implements Serializable {
        /**
         * category_id : 5
         * title : 子女
         */

        public int category_id;
        public String title;

        @Override
        public String toString() {
            return "ChildrenBean{" +
                    "category_id=" + category_id +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
