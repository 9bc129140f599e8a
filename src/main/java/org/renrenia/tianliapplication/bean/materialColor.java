/*
 * Holds a material_color value next to its name, both strings.
 */
package org.renrenia.tianliapplication.bean;

public class materialColor {
    public String name;
    public String material_color;
}
