/*
 * Serializable order record. It holds payment ids and numbers, amounts kept as strings, status and
 * charge type codes, and times stored both as int values and as display texts. It also holds the
 * course's name, introduction, uuid and category, plus its cover, detail-file and advertising-file
 * lists. toString lists every field.
 */
package com.victor.victorparents.base;

import com.victor.victorparents.adapter.DetailFileBean;
import com.victor.victorparents.bean.AdvertisingFileBean;

import java.io.Serializable;
import java.util.List;

public class MyOrderBean implements Serializable {

    public int pay_order_id;
    public String pay_order_uuid;
    public int user_id;
    public String order_no;
    public String transaction_no;
    /**
     * Amounts stay as strings, so they show exactly as received and need parsing before any
     * arithmetic.
     */
    public String fee_all;
    public String fee_real_pay;
    public int status;
    public int charge_type;
    public String channel;
    /**
     * paid_at, start_at, end_at, created_at and updated_at each have a matching _text string;
     * expired_at has none.
     */
    public int paid_at;
    public int expired_at;
    public int start_at;
    public int end_at;
    public int is_delete;
    public int created_at;
    public int updated_at;
    public String created_at_text;
    public String updated_at_text;
    public String start_at_text;
    public String end_at_text;
    public String paid_at_text;
    public String status_text;
    public String name;
    public String introduction;
    public String course_uuid;
    public int category;
    public List<CoverBean> cover;
    public List<DetailFileBean> detail_file;
    public List<AdvertisingFileBean> advertising_file;

    @Override public String toString() {
        // String fields are wrapped in single quotes while ints and lists are not. A null name
        // prints as name='null' and a null cover as cover=null, and list parts use their elements'
        // own toString. For example, order_no "A1" and status 2 appear as order_no='A1' and
        // status=2.
        return "MyOrderBean{"
            + "pay_order_id="
            + pay_order_id
            + ", pay_order_uuid='"
            + pay_order_uuid
            + '\''
            + ", user_id="
            + user_id
            + ", order_no='"
            + order_no
            + '\''
            + ", transaction_no='"
            + transaction_no
            + '\''
            + ", fee_all='"
            + fee_all
            + '\''
            + ", fee_real_pay='"
            + fee_real_pay
            + '\''
            + ", status="
            + status
            + ", charge_type="
            + charge_type
            + ", channel='"
            + channel
            + '\''
            + ", paid_at="
            + paid_at
            + ", expired_at="
            + expired_at
            + ", start_at="
            + start_at
            + ", end_at="
            + end_at
            + ", is_delete="
            + is_delete
            + ", created_at="
            + created_at
            + ", updated_at="
            + updated_at
            + ", created_at_text='"
            + created_at_text
            + '\''
            + ", updated_at_text='"
            + updated_at_text
            + '\''
            + ", start_at_text='"
            + start_at_text
            + '\''
            + ", end_at_text='"
            + end_at_text
            + '\''
            + ", paid_at_text='"
            + paid_at_text
            + '\''
            + ", status_text='"
            + status_text
            + '\''
            + ", name='"
            + name
            + '\''
            + ", introduction='"
            + introduction
            + '\''
            + ", course_uuid='"
            + course_uuid
            + '\''
            + ", category="
            + category
            + ", cover="
            + cover
            + ", detail_file="
            + detail_file
            + ", advertising_file="
            + advertising_file
            + '}';
    }


}
