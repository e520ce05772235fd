/*
 * Holds one contract: ids and number, the party's name and phone, start and end times, several
 * amount fields for payable, payment, coin, service charge, payments and refunds, status and
 * timestamps with text forms. It also carries course package details, operator and creator names,
 * a bill uuid, a first-payment expiry, a detail url and a list of course names. It is a
 * Serializable field holder whose toString prints every field in declaration order.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;
import java.util.List;

public class ContractBean implements Serializable{

    public String contract_uuid;
    public String contract_no;
    public String name;
    public String phone;
    public int start_time;
    public int end_time;
    /**
     * Every amount from payable through refund_amount is an int, and nothing here sums them or
     * checks that payment covers payable.
     */
    public int payable;
    public int payment;
    public int sz_coin;
    public int service_charge;
    /**
     * service_charge, service_charge_base and service_charge_percent are stored separately; no
     * calculation in this class derives the charge from the other two.
     */
    public int service_charge_base;
    public int service_charge_percent;
    public String settle_accounts;
    public int pay_count;
    public int pay_money;
    public int pay_bill_id;
    public int refund_amount;
    public String remark;
    public int status;
    public int created_at;
    public int updated_at;
    public String status_text;
    public String start_time_text;
    public String end_time_text;
    public String created_at_text;
    public String updated_at_text;
    public int course_num;
    public String cover;
    public String course_package_uuid;
    public String course_package_name;
    public String user_uuid;
    /**
     * Declared as Object, so it holds whatever value is assigned; toString prints it through its
     * own toString without quotes, and null prints operator_name=null.
     */
    public Object operator_name;
    public String creator_name;
    public String pay_bill_uuid;
    public int first_pay_expired_at;
    public int internal_refund_amount;
    public String contract_detail_url;
    /**
     * Java serialization of this bean writes the list and its elements, so the list must be a
     * serializable implementation holding Strings.
     */
    public List<String> course_list;

    @Override
    public String toString() {
        // cover and operator_name print without surrounding quotes while the other strings are
        // quoted, so a null cover prints cover=null, not cover='null'.
        return "ContractBean{" +
                "contract_uuid='" + contract_uuid + '\'' +
                ", contract_no='" + contract_no + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", payable=" + payable +
                ", payment=" + payment +
                ", sz_coin=" + sz_coin +
                ", service_charge=" + service_charge +
                ", service_charge_base=" + service_charge_base +
                ", service_charge_percent=" + service_charge_percent +
                ", settle_accounts='" + settle_accounts + '\'' +
                ", pay_count=" + pay_count +
                ", pay_money=" + pay_money +
                ", pay_bill_id=" + pay_bill_id +
                ", refund_amount=" + refund_amount +
                ", remark='" + remark + '\'' +
                ", status=" + status +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", status_text='" + status_text + '\'' +
                ", start_time_text='" + start_time_text + '\'' +
                ", end_time_text='" + end_time_text + '\'' +
                ", created_at_text='" + created_at_text + '\'' +
                ", updated_at_text='" + updated_at_text + '\'' +
                ", course_num=" + course_num +
                ", cover=" + cover +
                ", course_package_uuid='" + course_package_uuid + '\'' +
                ", course_package_name='" + course_package_name + '\'' +
                ", user_uuid='" + user_uuid + '\'' +
                ", operator_name=" + operator_name +
                ", creator_name='" + creator_name + '\'' +
                ", pay_bill_uuid='" + pay_bill_uuid + '\'' +
                ", first_pay_expired_at=" + first_pay_expired_at +
                ", internal_refund_amount=" + internal_refund_amount +
                ", contract_detail_url='" + contract_detail_url + '\'' +
                ", course_list=" + course_list +
                '}';
    }
}
