// Part of the stand-in for LitePal (see org.litepal.LitePal): the base of a model stored as a row. save()
// inserts it the first time and updates its row after that; delete() removes its row.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.Tables;

public class LitePalSupport {
    private transient long baseObjId;

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /**
     * Errors from building the table or reading fields are thrown here, while LitePal's save()
     * catches them and returns false.
     */
    public boolean save() {
        SQLiteDatabase db = Tables.tableFor(getClass());
        ContentValues values = Tables.valuesOf(this);
        String table = Tables.table(getClass());
        if (isSaved() && db.update(table, values, "id = ?", new String[] {String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        Tables.setId(this, id);
        return true;
    }

    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int rows = Tables.tableFor(getClass()).delete(Tables.table(getClass()), "id = ?",
                new String[] {String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
