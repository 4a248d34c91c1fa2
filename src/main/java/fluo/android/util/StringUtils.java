package fluo.android.util;

import android.text.TextUtils;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * Utility class to manage Strings
 *
 */
public class StringUtils {
	
	/**
	 * Converts a String to a Google Analytics token
	 * Strip accents and special characters, replace space by "_" and put the result in lower case
	 * Example: "le séléct - deuxième choix" => "le_select___deuxieme_choix" 
	 * @param str The string to convert
	 * @return A Google Analytics token
	 */
	public static String convertToGoogleAnalyticsToken(String str) {
		String googleAnalyticsToken = "";
		if (!TextUtils.isEmpty(str)) {
			// Hyphens would be removed as punctuation, so they are swapped for a letters-only
			// placeholder first and turned into "_" afterwards. Input that already contains the
			// placeholder text also ends up as "_". Example: "a - b" becomes "a MYFAKESEPARATOR
			// b", then "a _ b", then "a___b".
			String replacedSeparator = str.replaceAll("-", "MYFAKESEPARATOR");
			String strCleaned = removePunctuationAndDiacritics(replacedSeparator);
			strCleaned = strCleaned.replaceAll("MYFAKESEPARATOR", "_");
			// The trim runs before spaces become underscores, so outer spaces do not turn into
			// "_".
			strCleaned = strCleaned.trim();
			strCleaned = strCleaned.replaceAll(" ", "_");
			googleAnalyticsToken = strCleaned.toLowerCase();
		}
		return googleAnalyticsToken;
	}
	
	/**
	 * Removes punctuation, control characters and diacritics out of the {@code String}
	 * 
	 * @param in
	 *            The string that needs to be normalized.
	 * @return The normalized {@code String}
	 */
	public static String removePunctuationAndDiacritics(String in) {
		String out = stripAccents(in);
		out = out.replaceAll("\\p{Punct}", "");
		out = out.replaceAll("\\p{Cntrl}", "");
		return out;
	}
	
	/**
	 * Strips the accents out of the {@code String}
	 * 
	 * @param in
	 *            The string that needs to be normalized.
	 * @return The normalized {@code String}
	 */
	public static String stripAccents(final String in) {
		// A null input gives null, and an empty input gives an empty string.
		String out = null;
		if (in != null) {
			Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
			// NFD splits an accented letter into its base letter and a combining mark, for example
			// "é" into "e" plus an acute accent; the pattern then deletes the marks.
			String temp = Normalizer.normalize(in, Normalizer.Form.NFD);
			out = pattern.matcher(temp).replaceAll("");
		}
		return out;
	}
}
