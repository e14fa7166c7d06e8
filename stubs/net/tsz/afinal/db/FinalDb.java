package net.tsz.afinal.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for afinal's FinalDb, which no registry serves: a small working replacement over
 * Android's SQLite. Each class gets a table of its fields, with "id" the integer key; the other
 * fields are kept as text.
 */
public class FinalDb {
    private final SQLiteDatabase db;

    private FinalDb(Context context) {
        db = context.openOrCreateDatabase("afinal.db", Context.MODE_PRIVATE, null);
    }

    public static FinalDb create(Context context) {
        return new FinalDb(context.getApplicationContext());
    }

    public void save(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(entity.getClass())) {
                Object value = field.get(entity);
                values.put(field.getName(), value == null ? null : String.valueOf(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        db.insert(table(entity.getClass()), null, values);
    }

    /**
     * All rows, ordered by the column, "asc" or "desc".
     */
    public <T> List<T> findAll(Class<T> clazz, String orderBy, String direction) {
        List<T> list = new ArrayList<T>();
        try (Cursor cursor = db.query(table(clazz), null, null, null, null, null, orderBy + " " + direction)) {
            while (cursor.moveToNext()) {
                T entity = clazz.newInstance();
                Field id = clazz.getDeclaredField("id");
                id.setAccessible(true);
                id.setInt(entity, cursor.getInt(cursor.getColumnIndex("id")));
                for (Field field : columns(clazz)) {
                    field.set(entity, cursor.getString(cursor.getColumnIndex(field.getName())));
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /**
     * Deletes the rows whose columns equal the values, passed as parameters.
     */
    public void deleteByWhere(Class<?> clazz, String[] whereColumns, String[] whereValues) {
        db.delete(table(clazz), TextUtils.join(" = ? AND ", whereColumns) + " = ?", whereValues);
    }

    /**
     * Deletes the rows that match the where clause; null deletes every row.
     */
    public void deleteByWhere(Class<?> clazz, String where) {
        db.delete(table(clazz), where, null);
    }

    private String table(Class<?> clazz) {
        String table = clazz.getName().replace('.', '_');
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(clazz)) {
            sql.append(", ").append(field.getName()).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
        return table;
    }

    /**
     * The fields kept as text: all but "id" and the static ones.
     */
    private static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : clazz.getDeclaredFields()) {
            if (!"id".equals(field.getName()) && !Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
