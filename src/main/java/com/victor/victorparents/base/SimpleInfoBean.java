/*
 * Serializable user summary holding an avatar url, name, user uuid and a roles list of unspecified
 * element type.
 */
package com.victor.victorparents.base;

import java.io.Serializable;
import java.util.List;

public class SimpleInfoBean implements Serializable {

    public String avatar_url;
    public String name;
    public String user_uuid;
    public List<?> roles;

    @Override public String toString() {
        // String fields appear quoted, as in name='x', while roles prints through the list's own
        // toString.
        return "SimpleInfoBean{"
            + "avatar_url='"
            + avatar_url
            + '\''
            + ", name='"
            + name
            + '\''
            + ", user_uuid='"
            + user_uuid
            + '\''
            + ", roles="
            + roles
            + '}';
    }


}
