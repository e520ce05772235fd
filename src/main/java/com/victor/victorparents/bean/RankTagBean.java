package com.victor.victorparents.bean;

/**
 * One ranking tab: the name shown and the ranking type it asks for.
 */
public class RankTagBean {

    public String name;
    public int type;

    public RankTagBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return "RankTagBean{" +
                "name='" + name + '\'' +
                ", type=" + type +
                '}';
    }
}
