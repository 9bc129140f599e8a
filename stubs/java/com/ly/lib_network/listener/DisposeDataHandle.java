/*
 * Small stand-in for the outside package com.ly.lib_network: pairs a listener with the class the
 * reply is parsed into (null = hand over the body text).
 */
package com.ly.lib_network.listener;

public class DisposeDataHandle {

    private final DisposeDataListener listener;
    private final Class<?> clazz;

    public DisposeDataHandle(DisposeDataListener listener) {
        this(listener, null);
    }

    public DisposeDataHandle(DisposeDataListener listener, Class<?> clazz) {
        this.listener = listener;
        this.clazz = clazz;
    }

    public DisposeDataListener getListener() {
        return listener;
    }

    public Class<?> getClazz() {
        return clazz;
    }
}
