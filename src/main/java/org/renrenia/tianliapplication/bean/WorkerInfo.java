/*
 * Identifies one worker by id, name and phone, each a string.
 */
package org.renrenia.tianliapplication.bean;

public class WorkerInfo {
    public String worker_id; //工人id
    public String name; //安装工人姓名
    public String phone; //安装工人电话
}
