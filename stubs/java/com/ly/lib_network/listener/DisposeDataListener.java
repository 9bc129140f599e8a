/*
 * Small stand-in for the outside package com.ly.lib_network: the callback of a request, called
 * on the Android main thread.
 */
package com.ly.lib_network.listener;

import com.ly.lib_network.exception.OkHttpException;

public interface DisposeDataListener {

    /** The body text, or the object parsed from it when the handle names a class. */
    void onSuccess(Object responseObj);

    void onFailure(OkHttpException failure);
}
