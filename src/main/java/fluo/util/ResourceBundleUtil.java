/*
 * Looks up a message in the given resource bundle by key.
 */
package fluo.util;

import java.util.ResourceBundle;

public class ResourceBundleUtil {
  public static String getResourceBundleMessage(ResourceBundle resourceBundle, String messageKey) {
    // Throws MissingResourceException when the key is absent.
    return resourceBundle.getString(messageKey);
  }
}
