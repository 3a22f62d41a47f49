/*
 * Skin catalogue item that Gson fills from server JSON using the field names annotated below, or
 * that is built from locally stored SkinData rows through convert. It carries Kazakh and Chinese
 * variants of the skin and category names, and the getters choose between them per call using
 * LanguageUtil.isKazakh(). getItemType tells a list adapter whether the item is a category label
 * or an ordinary skin. Price, title and product type are read through overrides of ProductData.
 */
package com.soldera.bean.skin;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.soldera.bean.pay.ProductData;
import com.soldera.bean.realm.SkinData;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import unnamed.LanguageUtil;

/**
 * A single list can mix label rows and skin rows, since getItemType decides per bean which layout
 * applies.
 */
public class SkinBean extends ProductData implements MultiItemEntity {
    public final static int TYPE_NORMAL = 0;
    public final static int TYPE_LABEL = 1;

    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("category_name_k")
    private String categoryNameK;
    @SerializedName("category_name_c")
    private String categoryNameC;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("id")
    private int id;
    @SerializedName("images")
    private String images;
    @SerializedName("is_available")
    private int isAvailable;
    @SerializedName("price")
    private String price;
    @SerializedName("sell_volume")
    private int sellVolume;
    @SerializedName("skin_file")
    private String skinFile;
    @SerializedName("skin_name_k")
    private String skinNameK;
    @SerializedName("skin_name_c")
    private String skinNameC;
    @SerializedName("sort_order")
    private int sortOrder;
    /**
     * UI selection flag toggled through setCheck; it has no SerializedName, so Gson matches it by
     * its plain field name.
     */
    private boolean check;
    @SerializedName("type")
    private String type;

    /**
     * Copies only id, name, images and skin file from each stored row. The one stored name goes
     * into both language fields, so getSkinName returns it whatever the language. Price stays
     * null, so getPrice gives 0, and type stays null, so the item is TYPE_NORMAL. An empty result
     * yields an empty list, not null.
     */
    public static List<SkinBean> convert(RealmResults<SkinData> data) {
        List<SkinBean> list = new ArrayList<>();
        SkinBean skinBean;
        for (SkinData skinData : data) {
            skinBean = new SkinBean();
            skinBean.setId(skinData.getId());
            skinBean.setSkinNameK(skinData.getSkinName());
            skinBean.setSkinNameC(skinData.getSkinName());
            skinBean.setImages(skinData.getImages());
            skinBean.setSkinFile(skinData.getSkinFile());
            list.add(skinBean);
        }
        return list;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Returns an empty string instead of null when the current language's name is missing. It
     * never falls back to the other language's name.
     */
    public String getCategoryName() {
        String langName = "";
        if (LanguageUtil.isKazakh()) {
            if (categoryNameK != null)
                langName = categoryNameK;
        } else {
            if (categoryNameC != null)
                langName = categoryNameC;
        }
        return langName;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    /**
     * Only the exact string "category" maps to TYPE_LABEL; a bean without type, such as one from
     * convert, is a normal item.
     */
    @Override
    public int getItemType() {
        switch (type != null ? type : "") {
            case "category":
                return TYPE_LABEL;
            default:
                return TYPE_NORMAL;
        }
    }

    @Override
    public float getPrice() {
        // For example, "9.90" gives 9.9f and null gives 0. A non-numeric string makes
        // Float.parseFloat throw NumberFormatException.
        return price != null ? Float.parseFloat(price) : 0;
    }

    public int getSellVolume() {
        return sellVolume;
    }

    public String getSkinFile() {
        return skinFile;
    }

    /**
     * Same rule as getCategoryName: a missing name for the current language gives "" with no
     * fallback.
     */
    public String getSkinName() {
        String langName = "";
        if (LanguageUtil.isKazakh()) {
            if (skinNameK != null)
                langName = skinNameK;
        } else {
            if (skinNameC != null)
                langName = skinNameC;
        }
        return langName;
    }

    public String getSkinNameC() {
        return skinNameC;
    }

    public String getSkinNameK() {
        return skinNameK;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public String getTitle() {
        return getSkinName();
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSellVolume(int sellVolume) {
        this.sellVolume = sellVolume;
    }

    public void setSkinFile(String skinFile) {
        this.skinFile = skinFile;
    }

    public void setSkinNameC(String skinNameC) {
        this.skinNameC = skinNameC;
    }

    public void setSkinNameK(String skinNameK) {
        this.skinNameK = skinNameK;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Fixed tag that marks this product as a skin for ProductData consumers.
     */
    @Override
    public String getPrudctType() {
        return "skin";
    }
}
