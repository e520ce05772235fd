/*
 * Holds one family role option, a category id kept as a String and its title.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class FamilyRoleBean implements Serializable {

    /**
     * category_id : 1
     * title : 父母
     */

    public String category_id;
    /**
     * The display text for the role, such as the sample's title.
     */
    public String title;

    @Override
    public String toString() {
        return "FamilyRoleBean{" +
                "category_id=" + category_id +
                ", title='" + title + '\'' +
                '}';
    }
}
