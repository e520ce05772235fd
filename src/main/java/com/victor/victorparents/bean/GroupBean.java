/*
 * Holds one week of task data: a week number and a list of TaskDataBean entries, which in the
 * sample run one per day, seven to the week.
 */
package com.victor.victorparents.bean;

import com.victor.victorparents.adapter.TaskDataBean;

import java.io.Serializable;
import java.util.List;

public class GroupBean implements Serializable {

    /**
     * week_number : 1
     * task_data : [{"date":"2018-10-15","whether_task":1},{"date":"2018-10-16","whether_task":2},{"date":"2018-10-17","whether_task":2},{"date":"2018-10-18","whether_task":1},{"date":"2018-10-19","whether_task":2},{"date":"2018-10-20","whether_task":1},{"date":"2018-10-21","whether_task":2}]
     */

    public int week_number;
    /**
     * Elements are TaskDataBean from the adapter package, which in the sample carry a date and a
     * whether_task code.
     */
    public List<TaskDataBean> task_data;

    @Override
    public String toString() {
        return "GroupBean{" +
                "week_number=" + week_number +
                ", task_data=" + task_data +
                '}';
    }
}
