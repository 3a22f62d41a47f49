package unnamed;

import android.content.Context;

import com.soldera.app.IMEApplication;

import java.io.File;

/**
 * Storage roots: downloads the app keeps (emoji packages, skins) go to its private files, files
 * handed to other apps for sharing go to its external files, when there are any.
 */
public class StorageConfig {

    public static final StorageConfig INSTANCE = new StorageConfig(IMEApplication.instance);

    public final String filesRoot;
    public final String shareRoot;

    private StorageConfig(Context context) {
        filesRoot = context.getFilesDir().getAbsolutePath();
        File external = context.getExternalFilesDir(null);
        shareRoot = external != null ? external.getAbsolutePath() : filesRoot;
    }
}
