// Stands in for Realm Java (io.realm.Realm), in-memory, for the JVM/Robolectric: the real library
// needs Android's native librealm-jni.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An in-memory Realm. Every instance of one configuration shares one store, which lives until
 * {@link #deleteRealm} or the end of the process.
 * <ul>
 * <li>Stored objects are the model instances themselves: queries return them, and callers may
 * change them inside a transaction. {@link #copyFromRealm} gives detached copies.</li>
 * <li>The primary key is the persisted field {@code id}, where a class has one.</li>
 * <li>Writes (createObject, delete, copyToRealmOrUpdate, insertOrUpdate, deleteFromRealm) must run
 * inside {@link #executeTransactionAsync}, as in Realm. A failed transaction puts back the
 * objects it added or removed, but not the field values it changed on stored objects.</li>
 * <li>Async work runs on the calling thread's Looper (the main Looper on a thread without one):
 * the transaction and its callbacks, and the first delivery of {@link RealmQuery#findAllAsync}.
 * Under Robolectric, {@code shadowOf(getMainLooper()).idle()} runs them.</li>
 * <li>As in Realm, each {@link #getDefaultInstance()} counts one more open instance on its thread
 * and its {@link #close()} one less ({@link #getLocalInstanceCount}). Closing releases nothing
 * else; results keep their listeners until {@link RealmResults#removeAllChangeListeners()}.</li>
 * </ul>
 * A model's persisted fields are those with a {@code realmGet$} accessor, or, for a model without
 * accessors, all its non-static, non-transient fields. They are read and written by reflection.
 */
public class Realm implements Closeable {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static volatile boolean initialized;
    private static RealmConfiguration defaultConfiguration;

    final Store store;
    /** The thread whose count getDefaultInstance raised, until close lowers it again. */
    private Thread openOn;

    private Realm(Store store) {
        this.store = store;
    }

    // ---------------------------------------------------------------- statics

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (!initialized) {
            initialized = true;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static boolean isInitialized() {
        return initialized;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        synchronized (STORES) {
            Store store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new Store();
                STORES.put(configuration.getRealmFileName(), store);
            }
            Realm realm = new Realm(store);
            realm.openOn = Thread.currentThread();
            store.open.merge(realm.openOn, 1, Integer::sum);
            return realm;
        }
    }

    /** The instances of the configuration's Realm opened on this thread and not yet closed. */
    public static int getLocalInstanceCount(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.getRealmFileName());
            return store == null ? 0 : store.open.getOrDefault(Thread.currentThread(), 0);
        }
    }

    /** Drops every object of the configuration's Realm; returns whether there was one. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (STORES) {
            return STORES.remove(configuration.getRealmFileName()) != null;
        }
    }

    // ---------------------------------------------------------------- instance API

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /**
     * Posts the transaction to this thread's Looper. It runs there under the store's lock; after a
     * commit, results over the classes it touched are refreshed and their listeners called, then
     * onSuccess. A throwing transaction is rolled back and passed to onError.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final Store store = this.store;
        handlerForThisThread().post(() -> {
            Throwable failure = null;
            Set<Class<?>> touched;
            synchronized (store) {
                store.beginWrite();
                try {
                    transaction.execute(new Realm(store));
                } catch (Throwable t) {
                    failure = t;
                }
                touched = store.endWrite(failure == null);
            }
            if (failure != null) {
                if (onError == null) {
                    throw new RuntimeException("Async transaction failed", failure);
                }
                onError.onError(failure);
                return;
            }
            store.notifyCommitted(touched);
            if (onSuccess != null) {
                onSuccess.onSuccess();
            }
        });
    }

    /** For a class without primary key. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        synchronized (store) {
            store.checkInWrite();
            if (primaryKeyField(clazz) != null) {
                throw new IllegalArgumentException("'" + clazz.getSimpleName()
                        + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
            }
            E object = newInstance(clazz);
            store.table(clazz).add(object);
            store.touch(clazz);
            return object;
        }
    }

    /** For a class whose primary key {@code id} is given. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        synchronized (store) {
            store.checkInWrite();
            Field key = primaryKeyField(clazz);
            if (key == null) {
                throw new IllegalArgumentException("'" + clazz.getSimpleName()
                        + "' has no primary key, use 'createObject(Class<E>)' instead.");
            }
            Object value = convert(primaryKeyValue, key.getType());
            if (store.findByKey(clazz, key, value) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
            E object = newInstance(clazz);
            set(key, object, value);
            store.table(clazz).add(object);
            store.touch(clazz);
            return object;
        }
    }

    /**
     * Stores the object, or updates the stored one with the same primary key, and returns the
     * stored instance. As in Realm, a class without primary key is refused.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (primaryKeyField(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
        synchronized (store) {
            store.checkInWrite();
            return store.upsert(object);
        }
    }

    /** As copyToRealmOrUpdate, but also inserts objects of a class without primary key. */
    public void insertOrUpdate(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        synchronized (store) {
            store.checkInWrite();
            store.upsert(object);
        }
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        synchronized (store) {
            store.checkInWrite();
            for (RealmModel object : objects) {
                if (object == null) {
                    throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
                }
                store.upsert(object);
            }
        }
    }

    /** Detached copies of the persisted fields: later changes on either side do not reach the other. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        synchronized (store) {
            for (E object : realmObjects) {
                copies.add(detachedCopy(object));
            }
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (store) {
            store.checkInWrite();
            store.table(clazz).clear();
            store.touch(clazz);
        }
    }

    /** Lowers the open count once; the data stays, as all instances share the in-memory store. */
    @Override
    public void close() {
        synchronized (STORES) {
            if (openOn != null) {
                store.open.merge(openOn, -1, Integer::sum);
                openOn = null;
            }
        }
    }

    // ---------------------------------------------------------------- package helpers

    static Handler handlerForThisThread() {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    static void deleteStored(RealmModel object) {
        List<Store> stores;
        synchronized (STORES) {
            stores = new ArrayList<>(STORES.values());
        }
        for (Store store : stores) {
            synchronized (store) {
                List<Object> table = store.tables.get(object.getClass());
                if (table != null && indexOfIdentity(table, object) >= 0) {
                    store.checkInWrite();
                    table.remove(indexOfIdentity(table, object));
                    store.touch(object.getClass());
                    return;
                }
            }
        }
        throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
    }

    static int indexOfIdentity(List<?> list, Object object) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    /** The field of that name, looked up through the class hierarchy. */
    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> persistedFields(Class<?> clazz) {
        Set<String> accessors = new HashSet<>();
        for (Method m : clazz.getMethods()) {
            if (m.getName().startsWith("realmGet$")) {
                accessors.add(m.getName().substring("realmGet$".length()));
            }
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || f.isSynthetic()) {
                    continue;
                }
                if (accessors.isEmpty() ? !Modifier.isTransient(mod) : accessors.contains(f.getName())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Field f : persistedFields(clazz)) {
            if (f.getName().equals("id")) {
                return f;
            }
        }
        return null;
    }

    private static void copyFields(Object from, Object to) {
        for (Field f : persistedFields(from.getClass())) {
            Object value = get(f, from);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                list.addAll((RealmList<?>) value);
                value = list;
            }
            set(f, to, value);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E detachedCopy(E object) {
        E copy = (E) newInstance(object.getClass());
        copyFields(object, copy);
        return copy;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == byte.class || type == Byte.class) return n.byteValue();
        }
        return value;
    }

    // ---------------------------------------------------------------- the shared data

    /** One configuration's tables and live results. Guarded by its own monitor. */
    static final class Store {
        final Map<Class<?>, List<Object>> tables = new HashMap<>();
        /** Open instances per thread, guarded by STORES. */
        final Map<Thread, Integer> open = new HashMap<>();
        /** All results handed out, refreshed after each commit over their class. */
        private final List<WeakReference<RealmResults<?>>> live = new ArrayList<>();
        /** Results with listeners, kept reachable so that their listeners keep firing. */
        private final Set<RealmResults<?>> withListeners = Collections.newSetFromMap(new IdentityHashMap<>());

        private Thread writer;
        private Set<Class<?>> touched;
        private Map<Class<?>, List<Object>> before;

        List<Object> table(Class<?> clazz) {
            List<Object> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            return table;
        }

        void beginWrite() {
            writer = Thread.currentThread();
            touched = new HashSet<>();
            before = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                before.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }

        Set<Class<?>> endWrite(boolean commit) {
            Set<Class<?>> result = touched;
            if (!commit) {
                tables.clear();
                tables.putAll(before);
            }
            writer = null;
            touched = null;
            before = null;
            return result;
        }

        boolean inWrite() {
            return writer == Thread.currentThread();
        }

        void checkInWrite() {
            if (!inWrite()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        /** Classes read or written in a transaction count as changed by it. */
        void touch(Class<?> clazz) {
            if (inWrite()) {
                touched.add(clazz);
            }
        }

        Object findByKey(Class<?> clazz, Field key, Object value) {
            for (Object o : table(clazz)) {
                Object v = get(key, o);
                if (v == null ? value == null : v.equals(value)) {
                    return o;
                }
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        <E> E upsert(E object) {
            Class<?> clazz = object.getClass();
            List<Object> table = table(clazz);
            touch(clazz);
            if (indexOfIdentity(table, object) >= 0) {
                return object;
            }
            Field key = primaryKeyField(clazz);
            if (key != null) {
                Object stored = findByKey(clazz, key, get(key, object));
                if (stored != null) {
                    copyFields(object, stored);
                    return (E) stored;
                }
            }
            E copy = detachedCopy(object);
            table.add(copy);
            return copy;
        }

        synchronized void register(RealmResults<?> results) {
            live.add(new WeakReference<>(results));
        }

        synchronized void setListening(RealmResults<?> results, boolean listening) {
            if (listening) {
                withListeners.add(results);
            } else {
                withListeners.remove(results);
            }
        }

        void notifyCommitted(Set<Class<?>> classes) {
            List<RealmResults<?>> affected = new ArrayList<>();
            synchronized (this) {
                for (Iterator<WeakReference<RealmResults<?>>> it = live.iterator(); it.hasNext(); ) {
                    RealmResults<?> results = it.next().get();
                    if (results == null) {
                        it.remove();
                    } else if (results.isLoaded() && classes.contains(results.modelClass())) {
                        results.reload();
                        affected.add(results);
                    }
                }
            }
            for (RealmResults<?> results : affected) {
                results.notifyListeners();
            }
        }
    }
}
