/*
 * Part of the LitePal stand-in (see LitePal): a query built from order, where, limit and offset.
 */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String orderBy;
    private String selection;
    private String[] selectionArgs;
    private int limit = -1;
    private int offset = -1;

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    /**
     * The first condition is the WHERE clause, with ? for each of the values that follow it.
     */
    public FluentQuery where(String... conditions) {
        selection = conditions[0];
        selectionArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String limitClause = null;
        if (limit >= 0) {
            limitClause = offset >= 0 ? limit + " OFFSET " + offset : String.valueOf(limit);
        }
        List<T> models = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase(modelClass).query(LitePal.tableName(modelClass), null,
                selection, selectionArgs, null, null, orderBy, limitClause)) {
            List<Field> fields = LitePal.columns(modelClass);
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    // Only long, int and boolean fields are read as numbers here and every other
                    // field is read as a string, whereas LitePal also converts float, double, Date
                    // and other field types.
                    Class<?> type = field.getType();
                    if (type == long.class || type == Long.class) {
                        field.set(model, cursor.getLong(index));
                    } else if (type == int.class || type == Integer.class) {
                        field.set(model, cursor.getInt(index));
                    } else if (type == boolean.class) {
                        field.set(model, cursor.getInt(index) != 0);
                    } else {
                        field.set(model, cursor.getString(index));
                    }
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
