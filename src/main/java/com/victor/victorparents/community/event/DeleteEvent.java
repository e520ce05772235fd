/*
 * Holds the uuid of one community user post in a public field that is set once by the constructor.
 */
package com.victor.victorparents.community.event;

public class DeleteEvent {

    public String community_user_post_uuid;

    public DeleteEvent(String community_user_post_uuid){
        this.community_user_post_uuid = community_user_post_uuid;
    }
}
