/*
 * Holds a course-parse event code and an ID from the inherited generateID().
 */
package com.victor.victorparents.course;

import com.victor.victorparents.base.BaseEvent;

public class CourseEvent extends BaseEvent {
    //课程解析
    public static final int COURSE_PARSE = 121;

    public static final int ID = generateID();
}
