/*
 * Pairs a decorate_id with a name, both kept as public strings.
 */
package org.renrenia.tianliapplication.bean;

public class DecorateInfo {
    public String decorate_id;
    public String name;
}
