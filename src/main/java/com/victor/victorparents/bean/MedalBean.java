package com.victor.victorparents.bean;

import java.io.Serializable;

/**
 * No toString override, so logging prints only class name and hash.
 */
public class MedalBean implements Serializable {


    /**
     * medal_record_count_id : 214
     * medal_id : 1
     * user_id : 1436
     * count : 3
     * point : 55
     * created_at : 1473844200
     * updated_at : 1476123600
     * created_at_cn : 2018年09月14日
     * updated_at_cn : 2018年10月11日
     * medal_uuid : bb61ad06-a081-def7-0fab-d5af1df2b2aa
     * name : 职位勋章
     * medal_name : 佼佼者
     * icon_default : 8 图标
     * category_id : 3 类别 奖牌1、奖杯2、成就3
     */

    public int medal_record_count_id;
    public int medal_id;
    public int user_id;
    public int count;
    public int point;
    public int created_at;
    public int updated_at;
    public String created_at_cn;
    public String updated_at_cn;
    public String icon_url;
    public String icon_default_url;
    public String medal_uuid;
    public String name;
    public String medal_name;
    /**
     * icon_default and icon are int codes; icon_url and icon_default_url are outside the sample
     * and stay null until assigned.
     */
    public int icon_default;
    public int category_id;
    public int icon;

}
