/*
 * Binds the status icon, name and detail views of one cover row into a CoverViewData holder, and
 * reset clears them. The activity passes the freshly inflated row as the source, so the ids
 * resolve within that row only.
 */
package fluo.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fluo.android.R;

public class PurchaseDisplayProductActivity$CoverViewData$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.activity.PurchaseDisplayProductActivity.CoverViewData target, Object source) {
    View view;
    // A row layout that lacks any of the three ids makes inject fail.
    view = finder.findRequiredView(source, R.id.coverStatus, "field 'statusIcon'");
    target.statusIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.coverName, "field 'mainCoverName'");
    target.mainCoverName = (TextView) view;
    view = finder.findRequiredView(source, R.id.coverDetail, "field 'mainCoverDetails'");
    target.mainCoverDetails = (TextView) view;
  }

  public static void reset(fluo.android.ui.activity.PurchaseDisplayProductActivity.CoverViewData target) {
    target.statusIcon = null;
    target.mainCoverName = null;
    target.mainCoverDetails = null;
  }
}
