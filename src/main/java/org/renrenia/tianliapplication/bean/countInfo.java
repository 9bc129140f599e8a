/*
 * Pairs a score with a month, both plain strings.
 */
package org.renrenia.tianliapplication.bean;

public class countInfo {
    public String score;
    public String month;
}
