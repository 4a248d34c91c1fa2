package fluo.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import fluo.android.R;
import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.domain.Criteria;
import fluo.domain.InsuranceType;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.InsuredComponent;
import fluo.domain.InsuredLocation;
import fluo.domain.Product;
import fluo.domain.ProductTypeEnum;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * This class contains miscellaneous utility methods.
 *
 */
public class Utils {
	
	public static long DURATION_31_YEARS = 978307200000L;

	public static SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
	public static SimpleDateFormat YEAR_MONTH_DATE_FORMAT = new SimpleDateFormat("yyyyMM");
	public static SimpleDateFormat MONTH_YEAR_DATE_FORMAT = new SimpleDateFormat("MM/yyyy");
	public static SimpleDateFormat FRENCH_SIMPLE_DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy");
	public static SimpleDateFormat FRENCH_SIMPLE_DATE_MONTHNAME_FORMAT = new SimpleDateFormat("dd MMMM yyyy");
	public static SimpleDateFormat FRENCH_SIMPLE_DATETIME_MONTHNAME_FORMAT = new SimpleDateFormat("dd MMMM yyyy à HH:mm:ss");
	public static SimpleDateFormat SIMPLE_DATETIME_FILENAME_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");

	public static final DateFormat SIMPLE_DATETIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	static {
		// Only these two formats use the Paris time zone; the others format in the device's
		// default zone.
		SIMPLE_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
		SIMPLE_DATETIME_FORMAT.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
	}

	public static final DateTimeFormatter DATETIME_DAY_FORMATTER =  DateTimeFormat.forPattern("yyyy-MM-dd");
	public static final DateTimeFormatter DATE_MONTH_YEAR_FORMATTER =  DateTimeFormat.forPattern("MM/yyyy");
	public static final DateTimeFormatter DATETIME_TIMESTAMP_FORMATTER =  DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

	/**
	 * The US locale fixes "." as the decimal separator, whatever the device locale is.
	 */
	public static final NumberFormat NUMBER_FORMAT = NumberFormat.getNumberInstance(Locale.US);

	/**
	 * Finds a Drawable for an InsuranceType.
	 * @param context An Android Context, needed to retrieve Resources
	 * @param insuranceType The InsuranceType to find Drawable from
	 * @return The Drawable found for the InsuranceType, null if no Drawable is found
	 */
	public static Drawable findInsuranceTypeDrawable(Context context, InsuranceType insuranceType) {
		Drawable drawable = null;

		if (insuranceType != null) {
			InsuranceTypeEnum insuranceTypeEnum = insuranceType.findInsuranceTypeEnum();
			// An UNKNOWN type, or a type whose drawable id is 0, yields null.
			if (insuranceTypeEnum != InsuranceTypeEnum.UNKNOWN) {
				int drawableId = insuranceTypeEnum.getDrawable();
				if (drawableId != 0) {
					drawable = context.getResources().getDrawable(drawableId);
				}
			}
		}

		return drawable;
	}

	/**
	 * Finds a Drawable for a Provider Icon code.
	 * @param context An Android Context, needed to retrieve Resources
	 * @param practitionerTypeIconCode the practitioner type icon code
	 * @return The Drawable found for the Icon code
	 */
	public static Drawable findProviderDrawable(Context context, String practitionerTypeIconCode) {
		return findDrawable(context, "img/provider", practitionerTypeIconCode);
	}

	/**
	 * Finds a Drawable for a Product.
	 * @param product a Product
	 * @return a Drawable
	 */
	public static Drawable findProductDrawable(Context context, Product product) {
		Drawable drawable = null;
		if (product == null) {
			Timber.i("product is null, return 'no_image'");
			drawable = context.getResources().getDrawable(R.drawable.no_image);
		}
		else {
			// Card products look up an asset named after the product code, even though the
			// fallback log line prints the card type code.
			if (ProductTypeEnum.CARD.equals(product.getType())) {
				// Trying to load cxCardType drawable
				// If it fails, a default drawable is returned
				drawable = Utils.findDrawable(context, "img/cxCardType", product.getProductCode());
				if (drawable == null) {
					Timber.i("cardType %s not found, return 'card_generic'", product.getCardType().getCode());
					drawable = context.getResources().getDrawable(R.drawable.card_generic);
				}
			}
			else {
				// Without a provider, the lookup is skipped and the no_image fallback is used.
				if(product.getProvider() != null){
					drawable = findDrawable(context, "img/provider", product.getProvider().getCode());
				}
				if (drawable == null) {
					Timber.i("provider %s not found, return 'no_image'", product.getProvider() != null ? product.getProvider().getCode() : null);
					drawable = context.getResources().getDrawable(R.drawable.no_image);
				}
			}
		}
		return drawable;
	}

	/**
	 * Tries to find a resource in assets folder and return it as drawable.
	 * If it fails, null is returned
	 * @param context The app context
	 * @param assetsFolder The assets folder
	 * @param id The id of the resource
	 * @return a drawable
	 */
	public static Drawable findDrawable(Context context, String assetsFolder, String id) {
		Drawable drawable = null;
		try {
			// The asset path is assetsFolder/id.png, for example "img/provider/X1.png". A missing
			// file is caught below and yields null.
			InputStream ims = context.getAssets().open(assetsFolder + "/" + id + ".png");
			drawable = Drawable.createFromStream(ims, null);
			ims.close();
		} catch (IOException e) {
			Timber.e("Unable to load asset " + assetsFolder + "/" + id + " - %s", e.getMessage());
		}
		return drawable;
	}

	/**
	 * An item that is not included always shows gen_unchecked. An included one shows euro for
	 * amount max/min criteria and gen_checked otherwise.
	 */
	public static int findCriteriaIcon(Criteria criteria) {
		int iconResId = R.drawable.gen_unchecked;

		if (criteria.getType().isAmountMaxOrMin()) {
			if (criteria.isIncluded()) {
				iconResId = R.drawable.euro;
			}
		}
		else {
			if (criteria.isIncluded()) {
				iconResId = R.drawable.gen_checked;
			}
		}

		return iconResId;
	}

	/**
	 * Matches a run of consecutive lines that start with "*" or "#", including the newline that
	 * precedes each line.
	 */
	static Pattern patternList = Pattern.compile("(?:(?:(?:^|\\n)[\\*#].*)+)");

	public static String formatText(String text, boolean doubleNewLine) {
		String htmlText = "";

		if (!TextUtils.isEmpty(text)) {
			// Angle brackets are escaped before tags are inserted, so the only markup in the
			// result comes from the replacements below.
			text = text.replaceAll(">", "&gt;");
			text = text.replaceAll("<", "&lt;");

			// The \S at both ends requires at least three characters and keeps a "* item" bullet
			// (a star followed by a space) from being read as bold.
			final String patternSentenceBold = "\\*(\\S.+?\\S)\\*";
			final String patternSentenceItalic = "_(\\S.+?\\S)_";
			final String patternSentenceUnderline = "\\+(\\S.+?\\S)\\+";

			text = text.replaceAll(patternSentenceBold, "<strong>$1</strong>");

			text = text.replaceAll(patternSentenceItalic, "<em>$1</em>");

			text = text.replaceAll(patternSentenceUnderline, "<u>$1</u>");

			// Bullets and numbered list
			text = Utils.formatList(text);

			// Remove final newline
			text = text.replaceAll("(\\n)+$", "");

			// Carriage return
			if (doubleNewLine) {
				// Any run of newlines collapses into one paragraph break. Example: "a\n\n\nb"
				// becomes "a<br/><br/>b" here, but gets three <br/> in the else branch.
				text = text.replaceAll("(\\n)+", "<br/><br/>");
			}
			else {
				text = text.replaceAll("(\\n)", "<br/>");
			}

			htmlText = text;
		}

		return htmlText;
	}

	private static String formatList(String text) {
		StringBuffer result = new StringBuffer();
		Matcher m = patternList.matcher(text);

		StringBuffer replaceString;
		while (m.find()) {
			String group = m.group();
			// Strip list markers and format nested lists
			group = formatList(group.replaceAll("(^|\\n)[\\*#][ ]{0,1}", "$1"));

			replaceString = new StringBuffer();
			// Add extra carriage return before the list
			replaceString.append("<br/>");

			// Add bullet
			replaceString.append("&#8226;");
			replaceString.append(" ");

			// Add carriage return and bullet for all items in list
			group = group.replaceAll("^\\n", "").replaceAll("\\n", "<br/>&#8226; ");
			replaceString.append(group);
			// Quoted, so a "$" or a backslash in the text is kept as written.
			m.appendReplacement(result, Matcher.quoteReplacement(replaceString.toString()));

		}
		m.appendTail(result);

		return result.toString();
	}
	
	/**
	 * Builds a String containing card provider and expiration date.
	 * @param personCardDTO The card to build the String from
	 * @return The String built
	 */
	public static String buildUserCardProviderAndExpirationDate(PersonCardDTO personCardDTO) {
		// Produces the provider name, followed by " (MM/yyyy)" only when an expiration date
		// exists; the date is formatted in the device's default zone.
		return personCardDTO.getCacheProviderName() + ((personCardDTO.getExpirationDate() != null) ? " (" + MONTH_YEAR_DATE_FORMAT.format(personCardDTO.getExpirationDate()) + ")" : "");
	}
	
	/**
	 * A null bound is treated as open. Both bounds are cut to midnight and compared strictly, so a
	 * reference exactly at the start midnight is inactive, and the whole end day is excluded.
	 */
	public static boolean isActive(DateTime refDateTime, Date startDate, Date endDate) {
		DateTime startDateTime = null;
		if (startDate != null) {
			startDateTime = new DateTime(startDate).withTimeAtStartOfDay();
		}
		DateTime endDateTime = null;
		if (endDate != null) {
			endDateTime = new DateTime(endDate).withTimeAtStartOfDay();
		}

		// Dates check
		boolean isStartDateOK = true;
		if (startDateTime != null) {
			isStartDateOK = refDateTime.isAfter(startDateTime);
		}
		boolean isEndDateOK = true;
		if (endDateTime != null) {
			isEndDateOK = refDateTime.isBefore(endDateTime);
		}
		return isStartDateOK && isEndDateOK;
	}

	public static String buildStringWithSelectedComponents(List<InsuredComponent> insuredComponents) {
		List<String> insuredComponentNames = new ArrayList<String>();
		for (InsuredComponent comp : insuredComponents) {
			insuredComponentNames.add(comp.getName());
		}
		// An empty collection gives an empty string.
		return TextUtils.join(", ", insuredComponentNames);
	}
	
	public static String buildStringWithSelectedLocations(Set<InsuredLocation> insuredComponents) {
		List<String> insuredComponentNames = new ArrayList<String>();
		for (InsuredLocation comp : insuredComponents) {
			insuredComponentNames.add(comp.getName());
		}
		return TextUtils.join(", ", insuredComponentNames);
	}
}
