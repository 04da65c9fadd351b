/*
 * Stand-in for LitePal (no registry serves it): the calls this app makes, kept for real in one
 * SQLite database, a table per model class named after it, a column per field.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds each row of the model's table, ordered by id, into a new instance through reflection,
 * opening and closing the database on every call, unlike LitePal, which reads its database
 * settings from litepal.xml.
 */
public class LitePal {
    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    /**
     * Takes no ids, unlike LitePal's findAll, whose varargs ids narrow the rows returned.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        SQLiteDatabase db = LitePalSupport.open(modelClass);
        try (Cursor cursor = db.query(LitePalSupport.table(modelClass), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : LitePalSupport.fields(modelClass)) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (cursor.isNull(column)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    if (type == int.class || type == Integer.class) {
                        field.set(model, cursor.getInt(column));
                    } else if (type == long.class || type == Long.class) {
                        field.set(model, cursor.getLong(column));
                    } else if (type == boolean.class || type == Boolean.class) {
                        field.set(model, cursor.getInt(column) != 0);
                    } else if (type == double.class || type == Double.class) {
                        field.set(model, cursor.getDouble(column));
                    } else if (type == float.class || type == Float.class) {
                        field.set(model, cursor.getFloat(column));
                    } else {
                        field.set(model, cursor.getString(column));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            db.close();
        }
        return list;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        return context;
    }
}
