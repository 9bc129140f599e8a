/*
 * One pressure record tied to an order and appointment, holding the value, start and end times,
 * worker and remark as strings.
 */
package org.renrenia.tianliapplication.bean;

public class orderPress {
    public String id;
    public String appointment_id;
    public String order_id;
    public String press;
    public String press_end_time;
    public String press_start_time;
    public String press_worker_id;
    public String press_worker_name;
    public String remark;

    public orderPress() {
        super();
    }
}
