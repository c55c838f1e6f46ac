// Stand-in for the state Material's bottom-sheet insets listener captures.
package compat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetHolder {
    public final BottomSheetBehavior sheet;
    /** Whether the mandatory gesture insets set the sheet's gesture bottom. */
    public final boolean updateHeight;

    public SheetHolder(BottomSheetBehavior sheet, boolean updateHeight) {
        this.sheet = sheet;
        this.updateHeight = updateHeight;
    }
}
