/*
 * One scored order row: score, complete_time, address and order_id, all strings.
 */
package org.renrenia.tianliapplication.bean;

public class countDetailInfo {
    public String score;
    public String complete_time;
    public String address;
    public String order_id;
}
