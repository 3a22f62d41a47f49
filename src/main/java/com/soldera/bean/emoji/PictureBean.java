package com.soldera.bean.emoji;

import java.io.Serializable;

import unnamed.RealmProxyFields;
import unnamed.RealmProxyInit;
import unnamed.ib0;

/**
 * Realm model. The getters read through realmGet$ accessors so that a proxy subclass overriding
 * them supplies the values instead of these fields.
 */
public class PictureBean extends ib0 implements Serializable, RealmProxyFields {

    private int id;
    private String image;

    public PictureBean() {
        // Generated proxy subclasses set up their state here
        if (this instanceof RealmProxyInit) {
            ((RealmProxyInit) this).init();
        }
    }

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
