/*
 * Order record that Gson fills from JSON, with each @SerializedName giving the snake_case key for
 * a camelCase field. Values move through plain getters and setters with no checks. Flags arrive as
 * ints, and only isAvailable is turned into a boolean.
 */
package com.soldera.bean.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductOrder implements Serializable {
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("id")
    private int id;
    /**
     * Stored as an int flag; isAvailable() is true only for exactly 1, and there is no getter for
     * the raw value.
     */
    @SerializedName("is_available")
    private int isAvailable;
    /**
     * Unlike is_available, this flag is exposed as the raw int through getIsDelete.
     */
    @SerializedName("is_delete")
    private int isDelete;
    @SerializedName("order_number")
    private String orderNumber;
    @SerializedName("os_type")
    private String osType;
    /**
     * A boxed Double, so it can be null where the int fields default to 0; unboxing getPrice()
     * into a double without a check would throw.
     */
    @SerializedName("price")
    private Double price;
    @SerializedName("product_id")
    private int productId;
    @SerializedName("product_type")
    private String productType;
    /**
     * Raw int status; this class does not interpret its values.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("user_id")
    private String userId;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOsType() {
        return osType;
    }

    public Double getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Example: is_available 1 gives true, while 0, 2 or a missing key (int default 0) all give
     * false.
     */
    public boolean isAvailable() {
        return isAvailable == 1;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
