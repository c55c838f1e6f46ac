/*
 * Holds two one-element arrays of attribute resource ids for lookups.
 */
package app.ads2;

public abstract class ThemeAttributes {
    public static final int[] attrIds = {2130903695};
    public static final int[] altAttrIds = {2130903628};
}
