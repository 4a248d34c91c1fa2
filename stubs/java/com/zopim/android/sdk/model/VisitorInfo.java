// Stand-in for Zopim chat's VisitorInfo: who the chat visitor is.
package com.zopim.android.sdk.model;

/**
 * Holds only an email, while Zopim's VisitorInfo also has a name and phone number.
 */
public class VisitorInfo {
    private final String email;

    private VisitorInfo(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public static class Builder {
        private String email;

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public VisitorInfo build() {
            return new VisitorInfo(email);
        }
    }
}
