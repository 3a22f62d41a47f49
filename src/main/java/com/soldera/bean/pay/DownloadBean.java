/*
 * Gson maps the is_bought and download_url JSON keys onto these fields; the URL's type T is chosen
 * by the caller, and isBought() is true only when the stored int is exactly 1.
 */
package com.soldera.bean.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DownloadBean<T> implements Serializable {
    @SerializedName("is_bought")
    private int isBought;
    @SerializedName("download_url")
    private T downloadUrl;

    public T getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isBought() {
        return isBought == 1;
    }

    public void setDownloadUrl(T downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Takes the raw int, so any value other than 1 makes isBought() false.
     */
    public void setIsBought(int isBought) {
        this.isBought = isBought;
    }
}
