/*
 * Plain serializable holder for one user's uuid, avatar, name, level and title.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class RelationshipBean implements Serializable {

    public String user_uuid;
    public String avatar;
    public String name;
    public int level;
    public String title;


}
