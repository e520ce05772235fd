/*
 * Holds a year, month, day and live flag given to the constructor.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class MyDateBean implements Serializable {

    public int year;
    public int month;
    public int day;
    public int is_live;

    /**
     * Stores the values without checking them, so an impossible date such as month 13 is kept as
     * given.
     */
    public MyDateBean(int year, int month, int day, int is_live) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.is_live = is_live;
    }

    @Override
    public String toString() {
        return "MyDateBean{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", is_live=" + is_live +
                '}';
    }
}
