// Stand-in for Zopim chat's ChatWidgetService, the floating chat widget: here there is no widget to hide.
package com.zopim.android.sdk.widget;

public class ChatWidgetService {
    public static void disable() {
    }
}
