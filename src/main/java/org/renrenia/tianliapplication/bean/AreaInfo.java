/*
 * Holds one area's id and display name as two public string fields.
 */
package org.renrenia.tianliapplication.bean;

public class AreaInfo {
    public String area_id;
    public String name;
}
