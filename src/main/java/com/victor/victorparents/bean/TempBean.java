/*
 * Holds two doubles given to the constructor; both fields stay public and writable.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class TempBean implements Serializable {
    public double a;
    public double b;
    public TempBean(double a, double b){
        this.a = a;
        this.b = b;
    }
}
