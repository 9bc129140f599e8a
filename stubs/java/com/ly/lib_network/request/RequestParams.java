/*
 * Small stand-in for the outside package com.ly.lib_network: the text fields of a request, kept
 * in insertion order.
 */
package com.ly.lib_network.request;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    public RequestParams() {
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
