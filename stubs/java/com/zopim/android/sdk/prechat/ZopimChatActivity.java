// Stand-in for Zopim chat's ZopimChatActivity: a plain chat screen that shows the visitor's e-mail and the
// session's tags; no chat service can be reached from here.
package com.zopim.android.sdk.prechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;

public class ZopimChatActivity extends Activity {
    private static final String EXTRA_TAGS = "tags";

    public static void startActivity(Context context, ZopimChat.SessionConfig config) {
        Intent intent = new Intent(context, ZopimChatActivity.class);
        intent.putExtra(EXTRA_TAGS, config.getTags());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisitorInfo visitorInfo = ZopimChat.getVisitorInfo();
        String[] tags = getIntent().getStringArrayExtra(EXTRA_TAGS);
        TextView chatView = new TextView(this);
        chatView.setText("Chat\n" + (visitorInfo != null ? visitorInfo.getEmail() : "")
                + "\n" + (tags != null ? TextUtils.join(", ", tags) : ""));
        setContentView(chatView);
    }
}
