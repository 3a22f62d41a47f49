// Stands in for Realm Java (io.realm.RealmList), in-memory, for the JVM/Robolectric.
package io.realm;

import java.util.ArrayList;

/** A list field of a model; here a plain list. */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
