/*
 * Holds a count and a list of avatar strings, with nothing here tying num to the list size.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;
import java.util.List;

public class MutlPictureBean implements Serializable {

    public int num;
    public List<String> avatar;
}
