// Stand-in for LitePal (org.litepal), which Maven Central does not serve: stores model objects as rows of
// Android's SQLite and finds, updates and deletes them by "column = ?" conditions (see Tables in this folder).
// A condition array holds the where clause first and then its arguments, as LitePal's callers pass it.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import java.util.List;

public final class LitePal {
    private LitePal() {
    }

    public static void initialize(Context context) {
        Tables.initialize(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return Tables.query(modelClass, null, null);
        }
        StringBuilder in = new StringBuilder("id IN (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(ids[i]);
        }
        return Tables.query(modelClass, in.append(')').toString(), args);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Tables.tableFor(modelClass).delete(Tables.table(modelClass), Tables.where(conditions), Tables.args(conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        if (values == null || values.size() == 0) {
            return 0;
        }
        return Tables.tableFor(modelClass).update(Tables.table(modelClass), values, Tables.where(conditions),
                Tables.args(conditions));
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return !Tables.query(modelClass, Tables.where(conditions), Tables.args(conditions)).isEmpty();
    }
}
