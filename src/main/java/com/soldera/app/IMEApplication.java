package com.soldera.app;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.a_2;
import com.bumptech.glide.b;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.soldera.bean.realm.migration.DefaultMigration;
import com.soldera.utlis.AppUtils;

import io.realm.c;
import io.realm.e;
import io.realm.exceptions.RealmError;

import java.lang.reflect.Field;

import unnamed.AppInitializer;
import unnamed.AppManager;
import unnamed.DrawableOptions;
import unnamed.PermissionUtils;

/**
 * Application entry point. The static instance is set in onCreate and stays null before that runs.
 */
public class IMEApplication extends MultiDexApplication {

    public static IMEApplication instance;
    public Typeface monospaceTypeface;

    public void initUmeng(boolean agreePrivacyPolicy) {
        // Analytics starts only when the caller passes true and a privacy agreement is already
        // stored; either check failing leaves it off.
        if (!agreePrivacyPolicy) return;
        if (PermissionUtils.hasAgreedPrivacy()) {
            UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY", AppUtils.getAppCHANNEL(this));
            UMConfigure.init(this,"YOUR_UMENG_APP_KEY", AppUtils.getAppCHANNEL(this),UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setLogEnabled(true);

        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        System.loadLibrary("msaoaidsec");


        monospaceTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "ALKATIP_Basma_Tom.TTF");
        c.W(this);
        e realmConfig = new e.a_2()
                .d("soldera.realm")
                .e(1L)
                .c(new DefaultMigration())
                .a();
        c.b0(realmConfig);
        // Exception and RealmError are caught separately because RealmError is an Error, not an
        // Exception. Both fall back to the same two calls with the same configuration.
        try {
            c.R();
        }catch (Exception exception){
            c.h(realmConfig);
            c.b0(realmConfig);
        }catch (RealmError realmError){
            c.h(realmConfig);
            c.b0(realmConfig);
        }

        a_2.m(this, new b().b(Drawable.class, new DrawableOptions().build()));
        AppInitializer.init(this);
        AppManager.getInstance(instance).init();

        // Use the bundled font as the system monospace typeface
        try {

            // Overwrites the static Typeface.MONOSPACE by reflection. It must run after
            // monospaceTypeface is loaded above. On failure the stack trace is printed and the
            // default monospace face stays in place.
            Field staticField = Typeface.class.getDeclaredField("MONOSPACE");
            staticField.setAccessible(true);
            staticField.set(null, monospaceTypeface);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }

    }



}
