/*
 * Stand-in for LitePal's model base class (no registry serves it): saveOrUpdate for real in
 * SQLite, values bound as parameters.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePalSupport {

    /**
     * Updates the rows that match the condition ("id=?", then its arguments) with this object's
     * fields, or inserts this object, its id as set, when none matches.
     */
    public boolean saveOrUpdate(String... conditions) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(getClass())) {
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = open(getClass());
        try {
            int updated = 0;
            if (conditions != null && conditions.length > 0) {
                String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
                updated = db.update(table(getClass()), values, conditions[0], args);
            }
            return updated > 0 || db.insert(table(getClass()), null, values) != -1;
        } finally {
            db.close();
        }
    }

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The stored fields: every instance field of the model class and its own superclasses. */
    public static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** Opens the database and makes the model's table when it isn't there yet. */
    public static SQLiteDatabase open(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getContext().openOrCreateDatabase("litepal.db", 0, null);
        // Unlike LitePal, which alters tables when the version in litepal.xml rises, this stub
        // never adds columns to an existing table for fields added later.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass)).append(" (");
        String separator = "";
        for (Field field : fields(modelClass)) {
            Class<?> type = field.getType();
            String column = type == String.class ? "TEXT"
                    : type == double.class || type == float.class || type == Double.class || type == Float.class ? "REAL"
                    : "INTEGER";
            sql.append(separator).append(field.getName()).append(' ').append(column);
            if (field.getName().equals("id")) {
                sql.append(" PRIMARY KEY");
            }
            separator = ", ";
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }
}
