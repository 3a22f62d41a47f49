/*
 * Sets up process-wide services when the app process starts. It records the singleton, loads a
 * native library and a bundled font, and opens the Realm database. It then configures Glide and
 * the app-level managers, and swaps the platform monospace typeface for the bundled font.
 * Analytics start separately through initUmeng, which does nothing unless both the caller's flag
 * and the stored privacy consent are true.
 */
package com.soldera.app;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.soldera.bean.realm.migration.DefaultMigration;
import com.soldera.utlis.AppUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmError;

import java.lang.reflect.Field;

import unnamed.AppInitializer;
import unnamed.AppManager;
import unnamed.PermissionUtils;

public class IMEApplication extends MultiDexApplication {

    /**
     * Set in onCreate, so it is null until the application object has been created; other classes
     * reach initUmeng through it.
     */
    public static IMEApplication instance;
    public Typeface monospaceTypeface;

    public void initUmeng(boolean agreePrivacyPolicy) {
        // Both the argument and the stored consent must be true; a false argument returns before
        // consent is even read.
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
        Realm.init(this);
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("soldera.realm")
                .schemaVersion(1L)
                .migration(new DefaultMigration())
                .build();
        Realm.setDefaultConfiguration(realmConfig);
        // Opening the default instance here surfaces schema or file problems at startup. On any
        // Exception or RealmError the database file is deleted and the same configuration is
        // installed again, so stored data is lost instead of the app crashing.
        try {
            Realm.getDefaultInstance();
        }catch (Exception exception){
            Realm.deleteRealm(realmConfig);
            Realm.setDefaultConfiguration(realmConfig);
        }catch (RealmError realmError){
            Realm.deleteRealm(realmConfig);
            Realm.setDefaultConfiguration(realmConfig);
        }

        Glide.init(this, new GlideBuilder().setDefaultTransitionOptions(Drawable.class, new DrawableTransitionOptions().crossFade()));
        AppInitializer.init(this);
        AppManager.getInstance(instance).init();

        // Use the bundled font as the system monospace typeface
        try {

            // Replaces the static Typeface.MONOSPACE by reflection, so code that reads that field
            // afterwards gets the bundled font. This must run after monospaceTypeface is loaded,
            // and any failure is only printed.
            Field staticField = Typeface.class.getDeclaredField("MONOSPACE");
            staticField.setAccessible(true);
            staticField.set(null, monospaceTypeface);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



}
