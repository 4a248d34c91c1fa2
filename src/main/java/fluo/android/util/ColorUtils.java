package fluo.android.util;

import android.content.Context;

/**
 * Utility class to manage colors
 *
 */
public class ColorUtils {

	/**
	 * Retrieves a green color (holo_green_dark)
	 * @param context Android context
	 * @return a green color
	 */
	public static int getGreenColor(Context context) {
		// This returns a resolved ARGB color value, not a resource id, so callers pass it to
		// setColor-style methods directly.
		return context.getResources().getColor(android.R.color.holo_green_dark);
	}
	
	/**
	 * Retrieves an orange color (holo_orange_dark)
	 * @param context Android context
	 * @return an orange color
	 */
	public static int getOrangeColor(Context context) {
		return context.getResources().getColor(android.R.color.holo_orange_dark);
	}
	
	/**
	 * Retrieves a red color (holo_red_dark)
	 * @param context Android context
	 * @return a red color
	 */
	public static int getRedColor(Context context) {
		return context.getResources().getColor(android.R.color.holo_red_dark);
	}
}
