/*
 * Holds a course name with its contract course and course uuids, built through the constructor.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class MutiCourseBean implements Serializable {
    public String name;
    public String contractCourseUuid;
    public String courseUuid;

    /**
     * Stores the three arguments as given; any of them may be null.
     */
    public MutiCourseBean(String name, String contractCourseUuid, String courseUuid) {
        this.name = name;
        this.contractCourseUuid = contractCourseUuid;
        this.courseUuid = courseUuid;
    }

    @Override
    public String toString() {
        return "MutiCourseBean{" +
                "name='" + name + '\'' +
                ", contractCourseUuid='" + contractCourseUuid + '\'' +
                ", courseUuid='" + courseUuid + '\'' +
                '}';
    }
}
