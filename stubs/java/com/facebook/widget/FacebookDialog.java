// Stand-in for the Facebook SDK 3's FacebookDialog, the native share dialog of the Facebook app: it can be
// presented only where that app is installed, and then shows a plain dialog with what is shared.
package com.facebook.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

public class FacebookDialog {
    private static final String FACEBOOK_APP_PACKAGE = "com.facebook.katana";

    public enum ShareDialogFeature {
        SHARE_DIALOG
    }

    public static class PendingCall {
    }

    private final Activity activity;
    private final String name;
    private final String link;
    private final String description;

    private FacebookDialog(Activity activity, String name, String link, String description) {
        this.activity = activity;
        this.name = name;
        this.link = link;
        this.description = description;
    }

    /**
     * Only checks that the Facebook app is installed and ignores the features; the SDK also checks
     * that the installed app supports them.
     */
    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        try {
            context.getPackageManager().getPackageInfo(FACEBOOK_APP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows a local alert instead of starting the Facebook app's share screen.
     */
    public PendingCall present() {
        new AlertDialog.Builder(activity).setTitle(name)
                .setMessage(description != null ? description + "\n" + link : link)
                .show();
        return new PendingCall();
    }

    public static class ShareDialogBuilder {
        private final Activity activity;
        private String name;
        private String link;
        private String description;

        public ShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareDialogBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public ShareDialogBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ShareDialogBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(activity, name, link, description);
        }
    }
}
