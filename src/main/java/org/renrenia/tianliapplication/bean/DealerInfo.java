/*
 * Pairs a dealer_id with a name, both public strings that start null.
 */
package org.renrenia.tianliapplication.bean;

public class DealerInfo {
    public String dealer_id;
    public String name;
}
