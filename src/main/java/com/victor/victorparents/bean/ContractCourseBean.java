/*
 * Holds one contract course record together with its list of cover files. Fields are public and
 * mutable, and Serializable lets a whole record, cover list included, be written as one object.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;
import java.util.List;

public class ContractCourseBean implements Serializable {
    public String contract_course_uuid;
    public String course_uuid;
    public String name;
    public String introduction;
    public int category;
    public int select_status;
    public int num;

    /**
     * The element type is the nested CoverBean below, which shadows the package-level CoverBean
     * inside this class.
     */
    public List<CoverBean> cover;

    public static class CoverBean implements Serializable {

        public String created_at_cn;
        public int file_id;
        public String file_uuid;
        public String url;
        public String thumb;
        public String ext;
    }
}
