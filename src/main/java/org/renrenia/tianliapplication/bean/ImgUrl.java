/*
 * Describes one image by id, full and small URL and int type.
 */
package org.renrenia.tianliapplication.bean;

import java.io.Serializable;

public class ImgUrl implements Serializable {
    public String id;
    public String img_url;
    public String small_img_url;
    public int type;
    public int db_pos;//记录db中的position
}
