/*
 * Binds the message text view of PurchaseNotAvailableActivity in inject and clears it in reset; a
 * layout without the message id makes inject fail.
 */
package fluo.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fluo.android.R;

public class PurchaseNotAvailableActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.activity.PurchaseNotAvailableActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message, "field 'messageView'");
    target.messageView = (TextView) view;
  }

  public static void reset(fluo.android.ui.activity.PurchaseNotAvailableActivity target) {
    target.messageView = null;
  }
}
