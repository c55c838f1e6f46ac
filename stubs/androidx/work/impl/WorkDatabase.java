// Stand-in for AndroidX WorkManager WorkDatabase (only the Preference table).
package androidx.work.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import room.RoomDatabase;

/** An SQLite database holding the Preference(key, long_value) table. */
public class WorkDatabase extends RoomDatabase {
    public static final String NAME = "androidx.work.workdb";

    public WorkDatabase(Context context) {
        super(new SQLiteOpenHelper(context, NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, "
                        + "`long_value` INTEGER, PRIMARY KEY(`key`))");
            }

            // Upgrades do nothing, unlike WorkManager's Room migrations.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
    }
}
