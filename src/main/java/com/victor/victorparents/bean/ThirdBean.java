package com.victor.victorparents.bean;

/**
 * One service entry of the home page: its icon and its title.
 */
public class ThirdBean {

    public int resId;
    public String title;

    public ThirdBean(int resId, String title) {
        this.resId = resId;
        this.title = title;
    }

    @Override
    public String toString() {
        return "ThirdBean{" +
                "resId=" + resId +
                ", title='" + title + '\'' +
                '}';
    }
}
