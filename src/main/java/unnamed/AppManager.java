package unnamed;

import android.app.Application;

import com.soldera.app.IMEApplication;

/**
 * Start-up of the parts that depend on the user's privacy consent: for a user who agreed on an
 * earlier run, the analytics start now (initUmeng checks the stored consent itself).
 */
public class AppManager {

    private static AppManager instance;
    private final Application application;

    public static synchronized AppManager getInstance(Application application) {
        if (instance == null) {
            instance = new AppManager(application);
        }
        return instance;
    }

    private AppManager(Application application) {
        this.application = application;
    }

    public void init() {
        ((IMEApplication) application).initUmeng(true);
    }
}
