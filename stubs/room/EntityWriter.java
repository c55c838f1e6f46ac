// Stand-in for AndroidX Room EntityInsertionAdapter (minimal working subset).
package room;

import android.database.sqlite.SQLiteStatement;

/** Inserts one entity with the statement createQuery gives, bound by bind. */
public abstract class EntityWriter {
    protected final RoomDatabase database;

    protected EntityWriter(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    protected abstract void bind(SQLiteStatement statement, Object entity);

    public final void write(Object entity) {
        SQLiteStatement statement = database.compileStatement(createQuery());
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
