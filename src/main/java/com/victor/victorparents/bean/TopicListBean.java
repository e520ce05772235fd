/*
 * Holds one topic's list entry as public fields, with only the default constructor and no
 * toString.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class TopicListBean implements Serializable{

    public String community_topic_uuid;

    public  int     community_topic_category_id;

    public  String  topic_category_name;

    public  String  name;

    public  String  intro;

    public  int     cover_file_id;

    public  String  cover_file_url;

    public  int publish_user_id;

    public  String publish_user_name;

    /**
     * course_count is a String while browse_count and post_count are ints, so it can't be summed
     * or compared as a number without parsing.
     */
    public  String  course_count;

    public  int  browse_count;

    public int post_count;

    public  int     status;

    public  String  status_text;

    public  int     is_delete;

    public  int     operator_id;

    public  int     created_at;

    public  int     updated_at;

    public  String  created_at_text;

    public  String  updated_at_text;

    public  String operator_name;


}
