/*
 * Shares a fixed link and title to Facebook, preferring the native share dialog and falling back
 * to a web feed dialog when the native one cannot be presented. The constructor takes the UI
 * lifecycle helper from the hosting activity and reads the app id from resources. On the native
 * path the pending call is registered with that helper, so the activity's lifecycle delivers the
 * result. On the web path the dialog reports its own outcome through a completion listener.
 */
package fluo.android.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;

import fluo.android.R;
import fluo.android.ui.activity.AbstractFacebookableActivty;

public class FacebookService {

	/**
	 * Owned by the hosting activity; a dialog call tracked here is completed through that
	 * activity's result and lifecycle callbacks.
	 */
	private final UiLifecycleHelper uiLifecycleHelper;
	private final Context context;
	private Activity activity;
	private String facebookAppId;

	public FacebookService(AbstractFacebookableActivty activity) {
		super();
		this.context = activity;
		this.activity = activity;
		this.uiLifecycleHelper = activity.getUiHelper();
		// Only the web feed dialog builder needs the app id; the native path does not read it.
		facebookAppId = context.getResources().getString(R.string.FACEBOOK_APP_ID);
	}

	public void publishFeedDialog(String content) {
		if (FacebookDialog.canPresentShareDialog(activity.getApplicationContext(),
				FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
			FacebookDialog.ShareDialogBuilder shareDialogBuilder = new FacebookDialog.ShareDialogBuilder(activity).setLink("http://www.insurer.example/").setName("Acme, le service qui simplifie l'assurance.");

			// Null content leaves the description unset, so only the link and name are shared.
			if (content != null) {
				shareDialogBuilder.setDescription(content);
			}

			FacebookDialog shareDialog = shareDialogBuilder.build();
			// present() opens the native dialog and returns its pending call; without tracking,
			// the returned result would not be matched to this call.
			uiLifecycleHelper.trackPendingDialogCall(shareDialog.present());

		} else {
			publishFeedDialogInternal(content);
		}
	}

	private void publishFeedDialogInternal(String content) {
		Bundle params = new Bundle();
		params.putString("name", "Acme, le service qui simplifie l'assurance.");
		params.putString("link", "http://www.insurer.example/");
		params.putString("source", "http://www.insurer.example/");

		if (content != null) {
			params.putString("description", content);
		}

		// Thanks the user only when there is no error and a post_id comes back; a missing post id
		// or a cancellation gives no feedback.
		WebDialog feedDialog = new WebDialog.FeedDialogBuilder(context, facebookAppId, params).setOnCompleteListener(new WebDialog.OnCompleteListener() {

			@Override
			public void onComplete(Bundle values, FacebookException error) {
				if (error == null) {
					final String postId = values.getString("post_id");
					if (postId != null) {
						Toast.makeText(context, "Acme vous remercie.", Toast.LENGTH_SHORT).show();
					}
				} else if (error instanceof FacebookOperationCanceledException) {
				}
			}

		}).build();

		feedDialog.show();
	}
}
