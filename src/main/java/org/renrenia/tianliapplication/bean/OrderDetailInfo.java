/*
 * Carries the whole record of one order as public fields, from the people involved and the
 * pressure test to warranty and after-sales data. Every scalar is a string, even numbers, times
 * and the is_* fields, so readers must parse them. Repeated data sits in three lists, img_url,
 * press_list and sh_list, while single press* and sh_* fields stand beside the last two.
 */
package org.renrenia.tianliapplication.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailInfo implements Serializable {
    public String id;
    public String address;
    public String star;
    public String dllgj_num;//得利路鬼脚.电热管
    public String dllhs_num;//得利路1603龙头
    public String ds_num;//地漏
    public String decorate_id;//装修公司
    public String decorate_name;
    public String home_owner_name;//业主姓名
    public String home_owner_phone;//业主电话
    public String order_id;//订单号
    public String manager_name;//装修经理姓名
    public String manager_phone;//装修经理电话
    public List<ImgUrl> img_url;//图片地址
    public String press;//最大压力值
    public String press_end_time;//加压结束时间
    public String press_start_time;//加压开始时间
    public String press_time;//加压时长
    public String press_worker_id;//加压工人id
    public String press_worker_name;
    public String press_worker_phone;
    public String remark;//备注
    public String room_type_id;//户型id
    public String room_type_name;
    public String sh_time;//售后时间
    public String sh_worker_id;//售后工人id
    public String sign_img;//签字图片
    public String temperature;//温度度数
    public String warranty_card_no;//保修卡
    public String worker_id;//安装工人id
    public String zhafa_num;//渣罚数量
    public String appointed_people_type;
    public String construction_name;
    public String construction_phone;
    public String dealer_id;
    public String dealer_name;
    public String is_circle_water;
    public String is_connect_specs;
    public String is_guide;
    public String is_head_20;
    public String is_head_25;
    public String is_mentao;
    public String is_outskirts;
    public String is_pipe_right;
    public String is_zhafa;
    public String material_color;
    public String safe_card_no;
    public String selfpress;
    public String server_time;
    public String server_type;
    public String status;
    public String warranty_card_no_type;
    public String server_worker_id;
    public String server_worker_name;
    public String server_worker_phnoe;
    /**
     * Holds every pressure entry for the order as orderPress items, separate from the single
     * press, press_start_time and press_end_time fields above, and null until assigned.
     */
    public List<orderPress> press_list;//加压数据
    /**
     * After-sales entries as orderSHinfo items, kept apart from the single sh_time and
     * sh_worker_id fields.
     */
    public List<orderSHinfo> sh_list;//售后记录


    /**
     * Explicit no-argument constructor that sets nothing, so every field, the lists included,
     * starts as null.
     */
    public OrderDetailInfo() {
        super();
    }
}
