// Part of the stand-in for LitePal (org.litepal), which Maven Central does not serve: the object-table mapping
// over Android's SQLite. Each model class gets a table named after it, with an "id" primary key and a column
// for each of its own and inherited fields of a plain type (numbers, boolean, char, String, Date, byte[]);
// tables are made, and missing columns added, the first time a class is used.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Tables {
    /**
     * The name is fixed and there is no version to upgrade by. LitePal takes the database name,
     * version and mapped classes from assets/litepal.xml, while here any class gets a table the
     * first time it is used.
     */
    static final String DATABASE_NAME = "litepal.db";

    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> ready = new HashSet<>();

    private Tables() {
    }

    /** A new application (a new start of the app) opens its own database. */
    static synchronized void initialize(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (app != context && helper != null) {
            helper.close();
            helper = null;
            ready.clear();
        }
        context = app;
    }

    public static synchronized SQLiteDatabase database() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase(java.util.Locale.ROOT);
    }

    /** The table for this class, made or widened as needed. */
    public static synchronized SQLiteDatabase tableFor(Class<?> type) {
        SQLiteDatabase db = database();
        if (ready.add(type)) {
            String table = table(type);
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> existing = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (c.moveToNext()) {
                    existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(java.util.Locale.ROOT));
                }
            }
            for (Field f : columns(type)) {
                if (!existing.contains(f.getName().toLowerCase(java.util.Locale.ROOT))) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + f.getName() + " " + sqlType(f.getType()));
                }
            }
        }
        return db;
    }

    private static boolean isIdField(Field f) {
        String name = f.getName();
        Class<?> t = f.getType();
        return (name.equalsIgnoreCase("id") || name.equals("_id"))
                && (t == int.class || t == long.class || t == Integer.class || t == Long.class);
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class
                || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }

    private static boolean supported(Class<?> t) {
        return t.isPrimitive() || t == String.class || t == Integer.class || t == Long.class || t == Short.class
                || t == Byte.class || t == Boolean.class || t == Float.class || t == Double.class
                || t == Character.class || t == Date.class || t == byte[].class;
    }

    /** Fields stored as columns ("id" aside). */
    static List<Field> columns(Class<?> type) {
        List<Field> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = type; c != null && c != Object.class && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || !supported(f.getType())
                        || isIdField(f) || f.getName().equalsIgnoreCase("id") || f.getName().startsWith("$")
                        || !seen.add(f.getName().toLowerCase(java.util.Locale.ROOT))) {
                    continue;
                }
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    private static Field idField(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && isIdField(f)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    public static ContentValues valuesOf(Object model) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                Object v = f.get(model);
                String k = f.getName();
                if (v == null) {
                    cv.putNull(k);
                } else if (v instanceof Boolean) {
                    cv.put(k, (Boolean) v ? 1 : 0);
                } else if (v instanceof Date) {
                    cv.put(k, ((Date) v).getTime());
                } else if (v instanceof Character) {
                    cv.put(k, v.toString());
                } else if (v instanceof byte[]) {
                    cv.put(k, (byte[]) v);
                } else if (v instanceof Number) {
                    if (v instanceof Float || v instanceof Double) {
                        cv.put(k, ((Number) v).doubleValue());
                    } else {
                        cv.put(k, ((Number) v).longValue());
                    }
                } else {
                    cv.put(k, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }

    /** Puts the row id into the model's own id field, if it has one. */
    public static void setId(Object model, long id) {
        Field f = idField(model.getClass());
        if (f == null) {
            return;
        }
        try {
            Class<?> t = f.getType();
            f.set(model, (t == int.class || t == Integer.class) ? (Object) (int) id : (Object) id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> query(Class<T> type, String where, String[] args) {
        SQLiteDatabase db = tableFor(type);
        List<T> out = new ArrayList<>();
        try (Cursor c = db.query(table(type), null, where, args, null, null, "id")) {
            while (c.moveToNext()) {
                out.add(read(type, c));
            }
        }
        return out;
    }

    private static <T> T read(Class<T> type, Cursor c) {
        try {
            T model = newInstance(type);
            long id = c.getLong(c.getColumnIndexOrThrow("id"));
            for (Field f : columns(type)) {
                int i = c.getColumnIndex(f.getName());
                if (i < 0) {
                    continue;
                }
                Class<?> t = f.getType();
                if (c.isNull(i)) {
                    if (!t.isPrimitive()) {
                        f.set(model, null);
                    }
                } else if (t == String.class) {
                    f.set(model, c.getString(i));
                } else if (t == int.class || t == Integer.class) {
                    f.set(model, c.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(model, c.getLong(i));
                } else if (t == short.class || t == Short.class) {
                    f.set(model, c.getShort(i));
                } else if (t == byte.class || t == Byte.class) {
                    f.set(model, (byte) c.getInt(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(model, c.getInt(i) != 0);
                } else if (t == float.class || t == Float.class) {
                    f.set(model, c.getFloat(i));
                } else if (t == double.class || t == Double.class) {
                    f.set(model, c.getDouble(i));
                } else if (t == char.class || t == Character.class) {
                    String s = c.getString(i);
                    f.set(model, s.isEmpty() ? '\0' : s.charAt(0));
                } else if (t == Date.class) {
                    f.set(model, new Date(c.getLong(i)));
                } else if (t == byte[].class) {
                    f.set(model, c.getBlob(i));
                }
            }
            setId(model, id);
            if (model instanceof LitePalSupport) {
                ((LitePalSupport) model).assignBaseObjId(id);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't read a " + type.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> type) throws ReflectiveOperationException {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (NoSuchMethodException e) {
            // A class with no no-argument constructor (a Kotlin class with constructor parameters):
            // allocate it and fill its fields from the row.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            return (T) unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, type);
        }
    }

    static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }
}
