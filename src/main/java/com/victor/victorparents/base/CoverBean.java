/*
 * Serializable cover image record holding a name, full url, thumbnail and creation and update
 * texts.
 */
package com.victor.victorparents.base;

import java.io.Serializable;

public class CoverBean implements Serializable {

    public String name;
    public String url;
    public String thumb;
    public String updated_at_cn;
    public String created_at_cn;
}
