/*
 * Gives sortable Realm models a seq and a default next-seq lookup: one above the highest stored
 * seq, or 1 when there are none (e.g. 1, 2, 5 gives 6).
 */
package com.soldera.bean.realm;

import io.realm.Realm;
import io.realm.RealmModel;

public interface SortableData extends RealmModel {
    int getSeq();

    void setSeq(int seq);

    default int getNextSeq(Realm realm) {
        Number max = realm.where(getClass()).max("seq");
        if (max == null) {
            return 1;
        }
        return max.intValue() + 1;
    }
}
