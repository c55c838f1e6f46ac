/*
 * Shares a static array of two integer ids; final fixes the reference, not the elements.
 */
package app.resources;

public abstract class ResourceIds {

	public static final int[] ids = {
		2130903465,
		2130904290
	};
}
