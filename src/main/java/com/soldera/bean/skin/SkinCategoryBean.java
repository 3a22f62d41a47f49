package com.soldera.bean.skin;

import com.google.gson.annotations.SerializedName;

import unnamed.LanguageUtil;

/**
 * A skin category: id, cover image and its name in both languages, as the skin beans carry them.
 */
public class SkinCategoryBean {

    private int id;
    @SerializedName("name_k")
    private String nameK;
    @SerializedName("name_c")
    private String nameC;
    private String image;

    public int getId() {
        return id;
    }

    /**
     * The name in the current language; "" when it is missing.
     */
    public String getName() {
        String name = LanguageUtil.isKazakh() ? nameK : nameC;
        return name != null ? name : "";
    }

    public String getImage() {
        return image;
    }
}
