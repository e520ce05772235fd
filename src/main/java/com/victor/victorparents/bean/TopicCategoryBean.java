/*
 * Holds one topic category. The constructor fills only name and own_topic and leaves every other
 * field at its default.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class TopicCategoryBean implements Serializable {
    /**
     * Initialized to an empty string, so it is not null right after construction, unlike the other
     * String fields.
     */
    public String community_topic_category_uuid="";//话题分类uuid
    public String name;//话题分类名
    public int own_topic;
    public int sort;//排序
    public int status;//状态
    public String status_text;//状态
    public int topic_count;//话题数
    public int is_delete;//是否删除
    public String is_delete_text;//删除标识
    public int operator_id;//操作人id
    public int created_at;//创建时间
    public String created_at_text;//创建时间
    public int updated_at;//最后更新时间
    public String updated_at_text;//最后更新时间

    public TopicCategoryBean(String name, int own_topic){
        this.name=name;
        this.own_topic=own_topic;
    }
}
