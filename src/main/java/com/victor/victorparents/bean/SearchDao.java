package com.victor.victorparents.bean;

import org.greenrobot.greendao.annotation.Entity;

/**
 * One community search, stored by SearchDaoDao in table SEARCH_DAO (one NAME column, no key).
 */
@Entity
public class SearchDao {
    private String name;

    public SearchDao(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
