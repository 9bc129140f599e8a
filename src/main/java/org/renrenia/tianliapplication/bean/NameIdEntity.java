/*
 * Serializable record pairing an id and name with a music_url string.
 */
package org.renrenia.tianliapplication.bean;

import java.io.Serializable;

public class NameIdEntity implements Serializable {
    public String id;
    public String name;
    public String music_url;
}
