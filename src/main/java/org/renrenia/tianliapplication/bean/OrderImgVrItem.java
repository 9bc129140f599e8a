/*
 * One image entry linked to an order by order_id, with type, sort and status kept as strings, not
 * numbers.
 */
package org.renrenia.tianliapplication.bean;

import java.io.Serializable;

public class OrderImgVrItem implements Serializable {
    public String id;
    public String order_id;
    public String type;
    public String name;
    public String img_url;
    public String sort;
    public String status;//状态  1 开启 0 关闭
}
