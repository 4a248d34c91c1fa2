// Stand-in for the Facebook SDK 3's WebDialog feed dialog: a plain dialog that shows the post it was given;
// publishing completes with a new post id, cancelling with FacebookOperationCanceledException. Nothing
// reaches Facebook from here.
package com.facebook.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;

import java.util.UUID;

public class WebDialog extends AlertDialog {

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private WebDialog(Context context, Bundle params, final OnCompleteListener listener) {
        super(context);
        setTitle(params.getString("name"));
        String description = params.getString("description");
        setMessage(description != null ? description + "\n" + params.getString("link") : params.getString("link"));
        setButton(BUTTON_POSITIVE, "Publier", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle values = new Bundle();
                // The post id is a random UUID rather than one Facebook returns.
                values.putString("post_id", UUID.randomUUID().toString());
                listener.onComplete(values, null);
            }
        });
        // Only this button reports cancellation; backing out of the dialog never calls the
        // listener, where the SDK reports a cancellation then too.
        setButton(BUTTON_NEGATIVE, "Annuler", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onComplete(null, new FacebookOperationCanceledException("canceled"));
            }
        });
    }

    public static class FeedDialogBuilder {
        private final Context context;
        private final Bundle params;
        private OnCompleteListener listener;

        public FeedDialogBuilder(Context context, String applicationId, Bundle params) {
            this.context = context;
            this.params = params;
        }

        public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(context, params, listener);
        }
    }
}
