/*
 * Builds an analytics action name "diag.<type>.main_covers", adding "." and the converted age
 * token only when age is non-empty.
 */
package fluo.android.service;

import android.text.TextUtils;

import fluo.android.util.StringUtils;

public class LogUtils {

	public static String buildDiagnosisActionName(String insuranceType, String age) {
		StringBuffer actionName = new StringBuffer();
		actionName.append("diag.").append(insuranceType).append(".main_covers");
		if (!TextUtils.isEmpty(age)) {
			actionName.append(".").append(StringUtils.convertToGoogleAnalyticsToken(age));
		}
		return actionName.toString();
	}

}
