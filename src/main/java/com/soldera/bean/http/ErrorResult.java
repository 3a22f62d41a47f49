/*
 * Error value that can be thrown or passed along, carrying its own public message string, a
 * numeric code and a flag that defaults to showing a toast.
 */
package com.soldera.bean.http;

public class ErrorResult extends Throwable {
    public String message;
    public int code;
    public boolean isShowToast = true;

    public ErrorResult() {

    }

    /**
     * Wrapping a cause sets only Throwable's cause; the public message field stays null and code
     * stays 0.
     */
    public ErrorResult(Throwable throwable) {
        super(throwable);
    }

    public ErrorResult(String message) {
        this.message = message;
    }

    public ErrorResult(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public String toString() {
        return "ErrorResult{" +
                "message='" + message + '\'' +
                ", code=" + code +
                '}';
    }
}
