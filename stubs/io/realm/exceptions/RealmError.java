// Stands in for Realm Java (io.realm.exceptions.RealmError), in-memory, for the JVM/Robolectric.
package io.realm.exceptions;

/** Thrown by Realm for unrecoverable errors. The in-memory stand-in never throws it. */
public class RealmError extends Error {
    public RealmError(String detailMessage) {
        super(detailMessage);
    }
}
