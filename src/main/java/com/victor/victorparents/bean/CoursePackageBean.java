/*
 * Holds one course package record: prices, discount and service-charge figures, a validity window,
 * status, cover file and operator data, each numeric code or time mostly paired with a _text field
 * for display.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class CoursePackageBean implements Serializable {

    public int course_package_id;
    public String course_package_uuid;
    public String name;
    public String remark;
    /**
     * Prices and the rate fields are ints, so they hold whole numbers only.
     */
    public int original_price;
    public int discount_price;
    public int discount_rate;
    public int service_charge_percent;
    public String service_charge_base;
    public int pay_threshold;
    /**
     * Each numeric time has a _text companion, and nothing here keeps a pair consistent or keeps
     * end_time after start_time.
     */
    public int start_time;
    public String start_time_text;
    public int end_time;
    public String end_time_text;
    public int type;
    public String type_text;
    public int status;
    public String status_text;
    public int buy_count;
    public int cover_file_id;
    public String cover_file_url;
    public int operator_id;
    public String operator_name;
    public int role_id;
    public int is_delete;
    public int created_at;
    public String created_at_text;
    public int updated_at;
    public String updated_at_text;
    public String course_package_detail_url;
    public int force_update;

}
