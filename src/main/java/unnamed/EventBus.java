package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

/**
 * In-app events identified by an int key, one subscriber per key, delivered on the main thread.
 * An event posted while its key has no subscriber waits and is delivered when one registers
 * (a screen may be created after the event that opens it).
 */
public class EventBus {

    public interface Subscriber {
        void onEvent(Event event);
    }

    public static class Event {
        public final int key;

        public Event(int key) {
            this.key = key;
        }
    }

    private static final EventBus INSTANCE = new EventBus();
    private final SparseArray<Subscriber> subscribers = new SparseArray<>();
    private final Set<Integer> pending = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public synchronized void register(int key, Subscriber subscriber) {
        subscribers.put(key, subscriber);
        if (pending.remove(key)) {
            post(key);
        }
    }

    public synchronized void unregister(int key) {
        subscribers.remove(key);
    }

    public synchronized void post(int key) {
        if (subscribers.get(key) == null) {
            pending.add(key);
            return;
        }
        handler.post(() -> {
            Subscriber subscriber;
            synchronized (EventBus.this) {
                subscriber = subscribers.get(key);
            }
            if (subscriber != null) {
                subscriber.onEvent(new Event(key));
            }
        });
    }
}
