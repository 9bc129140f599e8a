/*
 * Summary of one order: address, contact phone, appointment and times, with coordinates kept as
 * strings that need parsing.
 */
package org.renrenia.tianliapplication.bean;

public class OrderInfo {
    public String order_id;
    public String address;
    public String appointed_phone;
    public String appointment_id;
    public String assigned_time;
    public String door_time;
    public String remark;
    public String sn;
    public String server_type;
    public String latitude;//纬度
    public String longitude;//经度
    public String sign_img;
}
