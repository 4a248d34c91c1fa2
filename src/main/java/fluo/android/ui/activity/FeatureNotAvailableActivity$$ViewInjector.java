/*
 * Looks up the message_not_available view in source and stores it as the activity's messageView
 * TextView; reset sets the field back to null so the view is no longer referenced.
 */
package fluo.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fluo.android.R;

public class FeatureNotAvailableActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.activity.FeatureNotAvailableActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_not_available, "field 'messageView'");
    target.messageView = (TextView) view;
  }

  public static void reset(fluo.android.ui.activity.FeatureNotAvailableActivity target) {
    target.messageView = null;
  }
}
