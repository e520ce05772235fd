/*
 * Describes one course order: order ids, course ids and names, original and paid prices, payment
 * state, type and time, the user, and a list of cover files. It prints everything as one line. Int
 * codes and times sit next to text fields that nothing here derives or checks, so callers must
 * fill both sides. The printed form of each cover comes from the nested CoverListBean.toString.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;
import java.util.List;

public class ResourceOrderBean implements Serializable {

    public String resource_course_order_uuid;
    public String order_no;
    public int course_type;
    public int resource_course_id;
    /**
     * resource_course_name and course_name are independent fields; this class never copies one
     * into the other.
     */
    public String resource_course_name;
    public int resource_type;
    /**
     * Prices are plain ints, separate for original and actual payment; no difference or total is
     * computed here.
     */
    public int original_price;
    public int actual_payment_price;
    /**
     * payment_status and payment_status_text are stored separately, and their agreement depends on
     * whoever sets them.
     */
    public int payment_status;
    public int payment_type;
    public int payment_at;
    public int user_id;
    public int created_at;
    public int updated_at;
    public String created_at_text;
    public String updated_at_text;
    public String payment_at_text;
    public String payment_status_text;
    public String payment_type_text;
    public String user_name;
    public String order_info_url;
    public String lecturer_name;
    public String course_name;
    public int schedule_num;
    public int first_pay_expired_at;
    public List<CoverListBean> cover_list;

    @Override
    public String toString() {
        // Prints all fields in declaration order, ending with cover_list expanded through each
        // element's toString; null Strings appear as null inside quotes.
        return "ResourceOrderBean{" +
                "resource_course_order_uuid='" + resource_course_order_uuid + '\'' +
                ", order_no='" + order_no + '\'' +
                ", course_type=" + course_type +
                ", resource_course_id=" + resource_course_id +
                ", resource_course_name='" + resource_course_name + '\'' +
                ", resource_type=" + resource_type +
                ", original_price=" + original_price +
                ", actual_payment_price=" + actual_payment_price +
                ", payment_status=" + payment_status +
                ", payment_type=" + payment_type +
                ", payment_at=" + payment_at +
                ", user_id=" + user_id +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", payment_at_text='" + payment_at_text + '\'' +
                ", payment_status_text='" + payment_status_text + '\'' +
                ", payment_type_text='" + payment_type_text + '\'' +
                ", user_name='" + user_name + '\'' +
                ", order_info_url='" + order_info_url + '\'' +
                ", lecturer_name='" + lecturer_name + '\'' +
                ", course_name='" + course_name + '\'' +
                ", schedule_num=" + schedule_num +
                ", first_pay_expired_at=" + first_pay_expired_at +
                ", cover_list=" + cover_list +
                '}';
    }

    /**
     * A cover file entry for orders, declared apart from the same-shaped classes in other beans of
     * this package.
     */
    public static class CoverListBean implements Serializable {
        public String ext;
        public String file_uuid;
        public String created_at_cn;
        public int file_id;
        public String url;
        public String thumb;

        @Override
        public String toString() {
            // Puts created_at_cn and url ahead of the other fields, as the course bean's covers
            // do.
            return "CoverListBean{" +
                    "created_at_cn='" + created_at_cn + '\'' +
                    ", url='" + url + '\'' +
                    ", ext='" + ext + '\'' +
                    ", file_id=" + file_id +
                    ", file_uuid='" + file_uuid + '\'' +
                    ", thumb='" + thumb + '\'' +
                    '}';
        }
    }
}
