/*
 * Holds the five home-screen counters: week, live broadcast, completed task, completed achievement
 * and medal counts.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class HomeTopBean implements Serializable {

    /**
     * week_num : 2
     * live_broadcast_num : 1
     * task_completed_num : 2
     * achievement_completed_num : 0
     * medal_num : 0
     */

    public int week_num;
    /**
     * Every counter is an int and keeps its default of 0 when its key is missing from the data.
     */
    public int live_broadcast_num;
    public int task_completed_num;
    public int achievement_completed_num;
    public int medal_num;

    @Override
    public String toString() {
        return "HomeTopBean{" +
                "week_num=" + week_num +
                ", live_broadcast_num=" + live_broadcast_num +
                ", task_completed_num=" + task_completed_num +
                ", achievement_completed_num=" + achievement_completed_num +
                ", medal_num=" + medal_num +
                '}';
    }
}
