/*
 * Holds an emoji package's details, filled either by Gson from the JSON keys in the annotations or
 * from a stored EmojiPackageData. It exposes them through the ProductData overrides. Name getters
 * pick the Kazakh or Chinese text according to the current language and return empty strings for
 * missing values.
 */
package com.soldera.bean.emoji;

import com.google.gson.annotations.SerializedName;
import com.soldera.bean.pay.ProductData;
import com.soldera.bean.realm.EmojiPackageData;

import java.util.List;

import unnamed.LanguageUtil;

public class EmojiDetailsBean extends ProductData {

    @SerializedName("id")
    private int id;
    @SerializedName("emoji_name_k")
    private String emojiNameK;
    @SerializedName("emoji_name_c")
    private String emojiNameC;
    @SerializedName("images")
    private String images;
    @SerializedName("price")
    private String price;
    @SerializedName("emoji_files")
    private List<String> emojiFiles;
    @SerializedName("description")
    private String desc;


    /**
     * Returns null for null input. The package's cover becomes images and its image list becomes
     * emojiFiles. Price and description stay unset, so getPrice gives 0 and getDesc gives an empty
     * string.
     */
    public static EmojiDetailsBean fromEmojiPackageData(EmojiPackageData data) {
        if (data != null) {
            EmojiDetailsBean bean = new EmojiDetailsBean();
            bean.setId(data.getId());
            bean.setEmojiNameK(data.getName_k());
            bean.setEmojiNameC(data.getName_c());
            bean.setImages(data.getCover());
            bean.setEmojiFiles(data.getImages());
            return bean;
        }
        return null;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public List<String> getEmojiFiles() {
        return emojiFiles;
    }

    public void setEmojiFiles(List<String> emojiFiles) {
        this.emojiFiles = emojiFiles;
    }

    public String getEmojiName() {
        if (LanguageUtil.isKazakh()) {
            return emojiNameK == null ? "" : emojiNameK;
        } else {
            return emojiNameC == null ? "" : emojiNameC;
        }
    }

    public String getEmojiNameC() {
        return emojiNameC;
    }

    public void setEmojiNameC(String emojiNameC) {
        this.emojiNameC = emojiNameC;
    }

    public String getEmojiNameK() {
        return emojiNameK;
    }

    public void setEmojiNameK(String emojiNameK) {
        this.emojiNameK = emojiNameK;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The price is kept as a JSON string and parsed on each call. A null price yields 0, and a
     * non-numeric string makes Float.parseFloat throw NumberFormatException.
     */
    @Override
    public float getPrice() {
        return price == null ? 0 : Float.parseFloat(price);
    }

    @Override
    public String getTitle() {
        return getEmojiName();
    }

    /**
     * Returns a fixed type tag, "emoji", for every instance of this product kind.
     */
    @Override
    public String getPrudctType() {
        return "emoji";
    }
}
