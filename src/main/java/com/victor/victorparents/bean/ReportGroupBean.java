/*
 * Holds one category record plus its list of child categories, and prints the whole tree as text.
 * The record is a node with id, parent id, group id, names, path and numeric flags. Only the first
 * level of children is typed, as ChildrenBean. Below that, children is an untyped list. The parent
 * and child classes declare the same fields, but they are separate types and cannot be used in
 * place of each other.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;
import java.util.List;

public class ReportGroupBean implements Serializable {

    public int category_id;
    public int category_pid;
    public int category_group_id;
    public String alias;
    public String title;
    public String path;
    public String description;
    /**
     * Declared as Object, so it holds whatever value is assigned. Java serialization of this bean
     * fails with NotSerializableException if that value is not Serializable.
     */
    public Object cover;
    public int status;
    public int order_by;
    public String data;
    public int system;
    public int level;
    /**
     * Child nodes; printing the bean calls each ChildrenBean's toString in turn, so the output
     * grows with the size of the list.
     */
    public List<ChildrenBean> children;

    @Override
    public String toString() {
        // Quotes String fields and leaves ints, cover and children unquoted; a null field prints
        // as the word null.
        return "ReportGroupBean{" +
                "category_id=" + category_id +
                ", category_pid=" + category_pid +
                ", category_group_id=" + category_group_id +
                ", alias='" + alias + '\'' +
                ", title='" + title + '\'' +
                ", path='" + path + '\'' +
                ", description='" + description + '\'' +
                ", cover=" + cover +
                ", status=" + status +
                ", order_by=" + order_by +
                ", data='" + data + '\'' +
                ", system=" + system +
                ", level=" + level +
                ", children=" + children +
                '}';
    }

    /**
     * Second level of the tree: same fields as the outer bean, but children is List<?> so deeper
     * nodes carry no typed fields here.
     */
    public static class ChildrenBean implements Serializable {

        public int category_id;
        public int category_pid;
        public int category_group_id;
        public String alias;
        public String title;
        public String path;
        public String description;
        public Object cover;
        public int status;
        public int order_by;
        public String data;
        public int system;
        public int level;
        /**
         * Untyped; when printed, each element's own toString is used, and for serialization every
         * element must itself be Serializable.
         */
        public List<?> children;

        @Override
        public String toString() {
            return "ChildrenBean{" +
                    "category_id=" + category_id +
                    ", category_pid=" + category_pid +
                    ", category_group_id=" + category_group_id +
                    ", alias='" + alias + '\'' +
                    ", title='" + title + '\'' +
                    ", path='" + path + '\'' +
                    ", description='" + description + '\'' +
                    ", cover=" + cover +
                    ", status=" + status +
                    ", order_by=" + order_by +
                    ", data='" + data + '\'' +
                    ", system=" + system +
                    ", level=" + level +
                    ", children=" + children +
                    '}';
        }
    }
}
