package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * Start-up of the libraries that need the application: the utility library (toasts, language,
 * bars, permissions) and the file downloader of the emoji packages.
 */
public class AppInitializer {

    public static void init(Application application) {
        Utils.init(application);
        FileDownloader.setup(application);
    }
}
