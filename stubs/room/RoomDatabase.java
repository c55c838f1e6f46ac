// Stand-in for AndroidX Room RoomDatabase (minimal working subset over framework SQLite).
package room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

/** Transactions, statements and queries on the helper's writable database. */
public abstract class RoomDatabase {
    protected final SQLiteOpenHelper openHelper;

    protected RoomDatabase(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    /** Room refuses blocking calls inside a coroutine transaction; nothing here suspends. */
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }

    public SQLiteStatement compileStatement(String sql) {
        return getDatabase().compileStatement(sql);
    }

    /** Runs the query with its bound arguments, keeping their types. */
    public Cursor query(RoomSQLiteQuery query) {
        return getDatabase().rawQueryWithFactory((db, driver, table, sqliteQuery) -> {
            query.bindTo(sqliteQuery);
            return new SQLiteCursor(driver, table, sqliteQuery);
        }, query.sql, null, null);
    }

    public void close() {
        openHelper.close();
    }
}
