/*
 * Scheduled executor with a single core thread, shared through a nested holder whose class
 * initialization creates the instance on the first getInstance call.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class SingleThreadScheduler extends ScheduledThreadPoolExecutor {
    public static SingleThreadScheduler getInstance() {
        return InstanceHolder.getInstance();
    }

    public SingleThreadScheduler() {
        // DiscardPolicy drops tasks the executor rejects, such as those submitted after shutdown,
        // without throwing.
        super(1, new DiscardPolicy());
    }

    public static final class InstanceHolder {
        public static final SingleThreadScheduler INSTANCE = new SingleThreadScheduler();

        public static SingleThreadScheduler getInstance() {
            return INSTANCE;
        }
    }
}
