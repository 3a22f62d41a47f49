/*
 * Pairs a table name with the ContentValues of a changed row; a null values object marks the row
 * as deleted.
 */
package unnamed;

import android.content.ContentValues;

public class RowChange {
    public final String table;
    public final ContentValues values;

    public RowChange(String table, ContentValues values) {
        this.table = table;
        this.values = values;
    }

    public boolean isDeleted() {
        return this.values == null;
    }
}
