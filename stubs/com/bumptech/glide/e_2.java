// Stand-in for an R8-merged AndroidX helper class (n = edge-to-edge status bar set-up of a screen).
package com.bumptech.glide;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.Window;
import android.view.WindowManager;

public final class e_2 {
    private e_2() {
    }

    /** Lets the window draw the status bar background in the theme's dark primary colour. */
    public static void n(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.colorPrimaryDark});
        window.setStatusBarColor(a.getColor(0, window.getStatusBarColor()));
        a.recycle();
    }

    /** Room DBUtil.query: runs the query with its bound arguments. */
    public static android.database.Cursor v(room.RoomDatabase database, room.RoomSQLiteQuery query) {
        return database.query(query);
    }
}
