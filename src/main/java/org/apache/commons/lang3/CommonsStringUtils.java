package org.apache.commons.lang3;

import android.text.TextUtils;

public class CommonsStringUtils {
  /**
   * True only for non-null text longer than zero; whitespace counts.
   */
  public static boolean isNotEmpty(CharSequence str) {
    return !TextUtils.isEmpty(str);
  }
}
