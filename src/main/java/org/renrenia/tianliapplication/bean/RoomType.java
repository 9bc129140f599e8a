/*
 * Pairs a room_type_id with its name, both stored as strings.
 */
package org.renrenia.tianliapplication.bean;

public class RoomType {
    public String room_type_id;
    public String name;
}
