/*
 * Joins a prefix and an int, e.g. ("item ", 3) gives "item 3".
 */
package ui;

public final class TextUtil {
    private TextUtil() {
    }

    public static String join(String prefix, int value) {
        return prefix + value;
    }
}
