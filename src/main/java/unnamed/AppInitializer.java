package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldera.widgets.CustomPullFooter;

/**
 * Start-up of the libraries that need the application: the utility library (toasts, language,
 * bars, permissions), the file downloader of the emoji packages, and the pull-to-refresh lists'
 * header and footer (without them the lists never load).
 */
public class AppInitializer {

    public static void init(Application application) {
        Utils.init(application);
        FileDownloader.setup(application);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new CustomPullFooter(context));
    }
}
