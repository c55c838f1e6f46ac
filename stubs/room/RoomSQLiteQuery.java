// Stand-in for AndroidX Room RoomSQLiteQuery (minimal working subset).
package room;

import android.database.sqlite.SQLiteProgram;

import java.util.ArrayList;
import java.util.List;

/** SQL plus typed arguments (1-based); released queries are kept for reuse. */
public final class RoomSQLiteQuery {
    private static final List<RoomSQLiteQuery> POOL = new ArrayList<>();
    private static final int POOL_LIMIT = 15;

    public String sql;
    public Object[] args;

    private RoomSQLiteQuery(int capacity) {
        args = new Object[capacity + 1];
    }

    /**
     * Takes the first pooled query with enough slots, unlike Room, which takes the smallest
     * fitting one from a pool sorted by capacity.
     */
    public static RoomSQLiteQuery acquire(int argCount, String sql) {
        RoomSQLiteQuery query = null;
        synchronized (POOL) {
            for (int i = 0; i < POOL.size(); i++) {
                if (POOL.get(i).args.length > argCount) {
                    query = POOL.remove(i);
                    break;
                }
            }
        }
        if (query == null) {
            query = new RoomSQLiteQuery(argCount);
        }
        query.sql = sql;
        return query;
    }

    public void bindString(int index, String value) {
        args[index] = value;
    }

    public void bindLong(int index, long value) {
        args[index] = value;
    }

    public void bindNull(int index) {
        args[index] = null;
    }

    /**
     * Binds every slot up to the array's length, unlike Room, which binds only the argCount given
     * to acquire.
     */
    void bindTo(SQLiteProgram program) {
        for (int i = 1; i < args.length; i++) {
            Object value = args[i];
            if (value == null) {
                program.bindNull(i);
            } else if (value instanceof Long) {
                program.bindLong(i, (Long) value);
            } else {
                program.bindString(i, (String) value);
            }
        }
    }

    public void release() {
        java.util.Arrays.fill(args, null);
        sql = null;
        synchronized (POOL) {
            if (POOL.size() < POOL_LIMIT && !POOL.contains(this)) {
                POOL.add(this);
            }
        }
    }
}
