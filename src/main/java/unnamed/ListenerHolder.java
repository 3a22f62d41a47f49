/*
 * Keeps one process-wide Listener in a public static field that callers assign directly, and
 * hasListener checks it through getListener. A Listener gets a download task's attach, update,
 * remove and detach events, plus a coded change with an enabled flag and a FileDownloadListener.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class ListenerHolder {
    public static Listener listener;

    public static Listener getListener() {
        return listener;
    }

    public static boolean hasListener() {
        return ListenerHolder.getListener() != null;
    }

    public static interface Listener {
        public void onAttach(BaseDownloadTask subject);

        public void onUpdate(BaseDownloadTask subject);

        public void onRemove(BaseDownloadTask subject);

        public void onDetach(BaseDownloadTask subject);

        public void onChange(int code, boolean enabled, FileDownloadListener details);
    }
}
