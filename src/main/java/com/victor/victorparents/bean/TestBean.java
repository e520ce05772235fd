/*
 * Wraps a single url string that the constructor supplies.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class TestBean implements Serializable{
    public String url;

    public TestBean(String url){
        this.url = url;
    }
}
