// Stand-in for Zopim chat's ZopimChat: the visitor and the session settings of the chat screen; no chat
// service can be reached from here.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;

public class ZopimChat {
    private static VisitorInfo visitorInfo;

    public static void setVisitorInfo(VisitorInfo visitorInfo) {
        ZopimChat.visitorInfo = visitorInfo;
    }

    public static VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    public static class SessionConfig {
        private String[] tags = new String[0];

        public SessionConfig tags(String... tags) {
            this.tags = tags;
            return this;
        }

        public String[] getTags() {
            return tags;
        }
    }
}
