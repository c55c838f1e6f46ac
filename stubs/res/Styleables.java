// Stand-in for AppCompat R.styleable.AppCompatTextView (index 14 is the boolean emoji switch).
package res;

public final class Styleables {
    /**
     * Ascending attribute ids, as obtainStyledAttributes needs. No app attribute exists for the
     * emoji switch, so the framework boolean android:fallbackLineSpacing stands at index 14.
     */
    public static final int[] ATTRIBUTES = {
            android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.typeface,
            android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint,
            android.R.attr.textColorLink, android.R.attr.drawableTop, android.R.attr.drawableBottom,
            android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.textAllCaps,
            android.R.attr.drawableStart, android.R.attr.drawableEnd, android.R.attr.fallbackLineSpacing,
    };

    private Styleables() {
    }
}
