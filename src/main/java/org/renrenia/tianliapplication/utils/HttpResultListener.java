package org.renrenia.tianliapplication.utils;

/**
 * Receives the body of a request sent through HttpUtil, with the type it was sent with.
 */
public interface HttpResultListener {
    void HttpResult(int type, String result);
}
