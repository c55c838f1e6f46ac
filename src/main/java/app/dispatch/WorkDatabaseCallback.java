/*
 * Supplies EntityWriter with the Preference insert statement and binds each Transaction's key and
 * value to its two placeholders.
 */
package app.dispatch;

import android.database.sqlite.SQLiteStatement;

import androidx.work.impl.WorkDatabase;

import room.EntityWriter;

/** Kind 1: writes a Preference row for the owner's runInTransaction, replacing one with the same key. */
public final class WorkDatabaseCallback extends EntityWriter {
    public final int kind;
    public final ComponentHolder owner;

    public WorkDatabaseCallback(ComponentHolder owner, WorkDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Placeholders are numbered from 1: key is 1 and long_value is 2, as bind uses them.
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        Transaction row = (Transaction) entity;
        // Nulls need bindNull, since bindString rejects null and unboxing a null Long for bindLong
        // would throw.
        if (row.key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, row.key);
        }
        if (row.value == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, row.value);
        }
    }
}
