// Stand-in for UserVoice, the feedback service: it keeps the configuration it was set up with; no feedback
// service can be reached from here.
package com.uservoice.uservoicesdk;

import android.content.Context;

public class UserVoice {
    private static Config config;

    public static void init(Config config, Context context) {
        UserVoice.config = config;
    }
}
