/*
 * Holds one banner entry: title, description, an action string with its param, and cover image url
 * and thumbnail. It is Serializable and prints every field quoted, so unset values show as 'null'.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {

    public String title;
    public String description;
    public String action;
    public String param;
    public String cover_url;
    public String cover_thumb;

    @Override
    public String toString() {
        return "BannerBean{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", action='" + action + '\'' +
                ", param='" + param + '\'' +
                ", cover_url='" + cover_url + '\'' +
                ", cover_thumb='" + cover_thumb + '\'' +
                '}';
    }
}
