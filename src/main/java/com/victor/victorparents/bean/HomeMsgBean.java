/*
 * Holds one home-screen message: seen flag and time, uuid, title, content, type display text and
 * created and updated display times.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class HomeMsgBean implements Serializable {

    /**
     * is_see : 1
     * see_at : 0
     * message_uuid : fakh558edk-aff-12
     * title : 议论文阅读答案公布
     * content : 议论文阅读答案已经出炉。希望广大家长帮孩子们认真核对，查漏补缺
     * type_cn : 提醒
     * created_at_cn : 2018-12-1 18:00
     * updated_at_cn : 2018-12-19 10:30
     */

    public int is_see;
    /**
     * Independent of is_see; in the sample is_see is 1 while see_at is 0, so neither one can be
     * read from the other.
     */
    public int see_at;
    public String message_uuid;
    public String title;
    public String content;
    /**
     * Text only; the message type has no numeric code here.
     */
    public String type_cn;
    public String created_at_cn;
    public String updated_at_cn;

    @Override
    public String toString() {
        return "HomeMsgBean{" +
                "is_see=" + is_see +
                ", see_at=" + see_at +
                ", message_uuid='" + message_uuid + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", type_cn='" + type_cn + '\'' +
                ", created_at_cn='" + created_at_cn + '\'' +
                ", updated_at_cn='" + updated_at_cn + '\'' +
                '}';
    }
}
