/*
 * Abstract base whose subclasses report an id, a price, a title and a type string; the three
 * constants give the type values emoji, skin and vip.
 */
package com.soldera.bean.pay;

import java.io.Serializable;

public abstract class ProductData implements Serializable {
    public static final String PRODUCT_TYPE_EMOJI = "emoji";
    public static final String PRODUCT_TYPE_SKIN = "skin";
    public static final String PRODUCT_TYPE_VIP = "vip";

    public abstract int getId();

    public abstract float getPrice();

    public abstract String getPrudctType();

    public abstract String getTitle();

}
