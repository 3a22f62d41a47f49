/*
 * Holds the signed order fields a WeChat pay request needs, filled by Gson from the server reply
 * and read back only through getters.
 */
package com.soldera.bean.pay;

import com.google.gson.annotations.SerializedName;

/**
 * Payment order from the server, ready for the WeChat pay request (PayReq).
 */
public class WeiXinPay {

    private String nonceStr;
    /**
     * The JSON key is package, a Java keyword, so the field takes another name and this annotation
     * maps the key onto it.
     */
    @SerializedName("package")
    private String package_value;
    private String sign;
    private String partnerid;
    private String prepayid;
    private String timeStamp;
    private String signType;

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackage_value() {
        return package_value;
    }

    public String getSign() {
        return sign;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSignType() {
        return signType;
    }
}
