/*
 * Holds a student's name, nickname, sex code and avatar link as public mutable fields.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class CourseStudentBean implements Serializable {

    /**
     * nickname : null
     * sex : 2
     * avatar_url : null
     */

    public String name;
    /**
     * Can be null, as the sample shows; toString then prints nickname='null'.
     */
    public String nickname;
    public int sex;
    public String avatar_url;

    @Override
    public String toString() {
        return "CourseStudentBean{" +
                "name='" + name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", avatar_url='" + avatar_url + '\'' +
                '}';
    }
}
