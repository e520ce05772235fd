/*
 * Pairs an int icon with a title; unlike its sibling beans, it is not Serializable.
 */
package com.victor.victorparents.bean;

public class TopicBean {
    public int icon;
    public String title;
    public TopicBean(int icon,String title){
        this.icon=icon;
        this.title=title;
    }
}
