/*
 * Small stand-in for the outside package com.ly.lib_network: the error handed to
 * DisposeDataListener.onFailure, with a code (HTTP status, or a negative code for network and
 * parse errors) and a message.
 */
package com.ly.lib_network.exception;

public class OkHttpException extends Exception {

    private final int code;

    public OkHttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "OkHttpException{code=" + code + ", message=" + getMessage() + "}";
    }
}
