// Stands in for Realm Java (io.realm.RealmQuery), in-memory, for the JVM/Robolectric.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * A filter and sort over one class of a {@link Realm}. Field names are checked when given, as in
 * Realm, and values are read from the fields by reflection.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> filterFields = new ArrayList<>();
    private final List<Object> filterValues = new ArrayList<>();
    private Field sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqualTo(fieldName, value);
    }

    private RealmQuery<E> addEqualTo(String fieldName, Object value) {
        filterFields.add(Realm.field(clazz, fieldName));
        filterValues.add(value);
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = Realm.field(clazz, fieldName);
        this.sortOrder = sortOrder;
        return this;
    }

    /** The largest value of a numeric field over the matches (Long or Double), or null if none. */
    public Number max(String fieldName) {
        Field field = Realm.field(clazz, fieldName);
        Number max = null;
        for (E object : run()) {
            // Unlike Realm, which rejects a non-numeric field with IllegalArgumentException, this
            // stub throws ClassCastException, and only when some match has a non-null value in
            // that field.
            Number value = (Number) Realm.get(field, object);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        if (max == null) {
            return null;
        }
        return max instanceof Double || max instanceof Float ? (Number) max.doubleValue() : (Number) max.longValue();
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(this);
        results.reload();
        return results;
    }

    /**
     * Returns empty results at once; they fill in, and their listeners are called, when the
     * calling thread's Looper runs next.
     */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(this);
        // Unlike Realm, which runs async queries on a background thread, this stub runs the query
        // later on the calling thread's own Looper, so the results stay empty until that Looper
        // runs.
        Realm.handlerForThisThread().post(() -> {
            results.reload();
            results.notifyListeners();
        });
        return results;
    }

    public E findFirst() {
        List<E> matches = run();
        return matches.isEmpty() ? null : matches.get(0);
    }

    Realm.Store store() {
        return realm.store;
    }

    Class<E> modelClass() {
        return clazz;
    }

    @SuppressWarnings("unchecked")
    List<E> run() {
        Realm.Store store = realm.store;
        List<E> matches = new ArrayList<>();
        synchronized (store) {
            store.touch(clazz);
            List<Object> table = store.tables.get(clazz);
            if (table != null) {
                for (Object object : table) {
                    if (matches(object)) {
                        matches.add((E) object);
                    }
                }
            }
        }
        if (sortField != null) {
            Comparator<E> order = Comparator.comparing(o -> (Comparable<Object>) Realm.get(sortField, o),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            matches.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return matches;
    }

    private boolean matches(Object object) {
        for (int i = 0; i < filterFields.size(); i++) {
            Object actual = Realm.get(filterFields.get(i), object);
            Object expected = filterValues.get(i);
            boolean equal = actual instanceof Number && expected instanceof Number
                    ? ((Number) actual).longValue() == ((Number) expected).longValue()
                    : Objects.equals(actual, expected);
            if (!equal) {
                return false;
            }
        }
        return true;
    }
}
