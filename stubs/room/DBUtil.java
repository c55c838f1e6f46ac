// Stand-in for AndroidX Room DBUtil.query: runs the query with its bound arguments.
package room;

public final class DBUtil {
    private DBUtil() {
    }

    public static android.database.Cursor query(RoomDatabase database, RoomSQLiteQuery query) {
        return database.query(query);
    }
}
