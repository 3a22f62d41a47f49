/*
 * Realm model for a single picture with an int id and an image string. It is also Serializable.
 */
package com.soldera.bean.emoji;

import io.realm.RealmObject;
import io.realm.com_soldera_bean_emoji_PictureBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class PictureBean extends RealmObject implements Serializable, com_soldera_bean_emoji_PictureBeanRealmProxyInterface {

    private int id;
    private String image;

    /**
     * Runs for plain instances and Realm-generated proxies alike, but only a proxy gets its Realm
     * object context injected.
     */
    public PictureBean() {
        // Generated proxy subclasses set up their state here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each getter reads through realmGet$, so a managed proxy can override that accessor to read
     * from the database instead of the field.
     */
    public int getId() {
        return realmGet$id();
    }

    public String getImage() {
        return realmGet$image();
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }
}
