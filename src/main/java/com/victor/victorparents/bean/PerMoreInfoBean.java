/*
 * Holds a user's detailed profile: identity fields, sex, activity and profession levels, counts of
 * likes, follows, fans, posts, points and comments, an account figure, a follow flag and a
 * relation title. Some counts are Strings and some ints, as listed below.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class PerMoreInfoBean implements Serializable {

    /**
     * user_uuid : c83a4f11-b6b0-0bda-f4fd-82501e838f1e
     * sex : 1
     * nickname :
     * active_status : 0
     * notes : null
     * birthday_text : 2014年02月08日
     * profession_level : 3
     * like_num : 2970
     * get_like_num : 2970
     * focus_num : 4
     * fans_num : 1
     * post_num : 35
     * points_num : 22
     * account_num : 5.17
     * post_comment_num : 274
     * is_focus : 0
     * relation_title : 孩子
     */

    public String user_uuid;
    public String name;
    public String avatar;
    public int sex;
    public String nickname;
    public int active_status;
    public String notes;
    public String birthday_text;
    public int profession_level;
    /**
     * A String, while get_like_num beside it is an int; code reading both has to convert this one.
     */
    public String like_num;
    public int get_like_num;
    /**
     * A String, while fans_num is an int.
     */
    public String focus_num;
    public int fans_num;
    public int post_num;
    public String points_num;
    /**
     * A String that holds a decimal figure, 5.17 in the sample, so arithmetic needs parsing first.
     */
    public String account_num;
    public int post_comment_num;
    /**
     * An int flag; the sample holds 0.
     */
    public int is_focus;
    public String relation_title;

    @Override
    public String toString() {
        return "PerMoreInfoBean{" +
                "user_uuid='" + user_uuid + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sex=" + sex +
                ", nickname='" + nickname + '\'' +
                ", active_status=" + active_status +
                ", notes='" + notes + '\'' +
                ", birthday_text='" + birthday_text + '\'' +
                ", profession_level=" + profession_level +
                ", like_num='" + like_num + '\'' +
                ", get_like_num=" + get_like_num +
                ", focus_num='" + focus_num + '\'' +
                ", fans_num=" + fans_num +
                ", post_num=" + post_num +
                ", points_num='" + points_num + '\'' +
                ", account_num='" + account_num + '\'' +
                ", post_comment_num=" + post_comment_num +
                ", is_focus=" + is_focus +
                ", relation_title='" + relation_title + '\'' +
                '}';
    }
}
