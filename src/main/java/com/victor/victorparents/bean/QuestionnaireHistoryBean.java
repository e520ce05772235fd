/*
 * Holds one answered questionnaire entry: its user uuid, questionnaire name, duration, remark,
 * times with display texts and a url.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class QuestionnaireHistoryBean implements Serializable {

    /**
     * questionnaire_user_uuid : 887da350-8274-fda5-da1c-4d0cdb924860
     * questionnaire_name : 模拟06
     * duration : 0
     * remark :
     * created_at : 1500610783
     * updated_at : 1500610783
     * created_at_text : 2017-07-21 13:06:23
     * updated_at_text : 2017-07-21 13:06:23
     */

    public String questionnaire_user_uuid;
    public String questionnaire_name;
    public int duration;
    public String remark;
    public int created_at;
    public int updated_at;
    public String created_at_text;
    public String updated_at_text;
    /**
     * Not in the sample record, so it stays null when the data lacks it.
     */
    public String url;
}
