/*
 * Holds one ranking entry: the user's uuid, name, avatar url and result value.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class RankingBean implements Serializable {

    /**
     * user_uuid : 01d104f1-6aca-467d-bb8c-2665ba071c5b
     * user_name :
     * result_value : 975
     */

    public String user_uuid;
    public String user_name;
    /**
     * A String although the sample holds 975, so sorting on it is lexical: "975" sorts after
     * "1000" because '9' is greater than '1'.
     */
    public String result_value;
    public String avatar_url;

    @Override
    public String toString() {
        return "RankingBean{" +
                "user_uuid='" + user_uuid + '\'' +
                ", user_name='" + user_name + '\'' +
                ", result_value='" + result_value + '\'' +
                ", avatar_url='" + avatar_url + '\'' +
                '}';
    }
}
