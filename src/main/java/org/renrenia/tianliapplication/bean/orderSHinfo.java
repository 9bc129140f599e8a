/*
 * One after-sales record linked to an order and appointment: time, worker id and name, remark.
 */
package org.renrenia.tianliapplication.bean;

public class orderSHinfo {
    public String id;
    public String appointment_id;
    public String order_id;
    public String remark;
    public String sh_time;
    public String sh_worker_id;
    public String sh_worker_name;
}
