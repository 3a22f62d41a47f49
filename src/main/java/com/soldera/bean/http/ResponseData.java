package com.soldera.bean.http;

/**
 * Envelope of every API reply: a status code (200 = success) and the payload.
 */
public class ResponseData<T> {

    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
