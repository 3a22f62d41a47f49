// Stands in for Realm Java (io.realm.RealmResults), in-memory, for the JVM/Robolectric.
package io.realm;

import android.os.Handler;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Live query results: they are refreshed after every commit that touched their class, and then
 * their change listeners are called on the thread that made them. Results from
 * {@link RealmQuery#findAllAsync()} are empty until their first load, which calls the listeners
 * once, whether or not the caller's Realm was closed meanwhile.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private static final OrderedCollectionChangeSet CHANGES = new OrderedCollectionChangeSet() {
    };

    private final RealmQuery<E> query;
    private final Handler handler = Realm.handlerForThisThread();
    private final List<Object> listeners = new ArrayList<>();
    private volatile List<E> rows = Collections.emptyList();
    private volatile boolean loaded;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        query.store().register(this);
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    private void addListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        synchronized (listeners) {
            listeners.add(listener);
        }
        query.store().setListening(this, true);
    }

    public void removeAllChangeListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
        query.store().setListening(this, false);
    }

    boolean isLoaded() {
        return loaded;
    }

    Class<E> modelClass() {
        return query.modelClass();
    }

    void reload() {
        rows = Collections.unmodifiableList(query.run());
        loaded = true;
    }

    /** Calls the listeners on this results' thread; one removed by an earlier one is skipped. */
    @SuppressWarnings("unchecked")
    void notifyListeners() {
        if (handler.getLooper().getThread() != Thread.currentThread()) {
            handler.post(this::notifyListeners);
            return;
        }
        List<Object> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (Object listener : current) {
            synchronized (listeners) {
                if (!listeners.contains(listener)) {
                    continue;
                }
            }
            if (listener instanceof OrderedRealmCollectionChangeListener) {
                ((OrderedRealmCollectionChangeListener<RealmResults<E>>) listener).onChange(this, CHANGES);
            } else {
                ((RealmChangeListener<RealmResults<E>>) listener).onChange(this);
            }
        }
    }
}
