/*
 * Price option for a VIP plan, filled by Gson from the annotated JSON keys. It also carries a
 * local selection flag for the UI. It is Serializable, so it can be passed whole between
 * components.
 */
package com.soldera.bean.vip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipPriceBean implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("is_available")
    private int isAvailable;
    /**
     * Price is held as an int, unlike SkinBean, which parses its price from a string.
     */
    @SerializedName("price")
    private int price;
    /**
     * UI-only state with no SerializedName, toggled through setSelected; Gson matches it by its
     * field name.
     */
    private boolean isSelected;
    @SerializedName("status")
    private int status;
    @SerializedName("valid_date")
    private int validDate;

    @SerializedName("vip_type_name")
    private String vipTypeName;

    public String getId() {
        return id;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public int getValidDate() {
        return validDate;
    }

    public String getVipTypeName() {
        return vipTypeName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValidDate(int validDate) {
        this.validDate = validDate;
    }

    public void setVipTypeName(String vipTypeName) {
        this.vipTypeName = vipTypeName;
    }
}
