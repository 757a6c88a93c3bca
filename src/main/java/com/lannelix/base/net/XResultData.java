package com.lannelix.base.net;

/**
 * The server's reply envelope: {"status":0,"data":...,"errorInfo":"..."}. status 0 is success.
 */
public class XResultData<T> {
    private int status;
    private T data;
    private String errorInfo;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
