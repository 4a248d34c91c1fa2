/*
 * Binds the dashboard item's title text and image fields to the views with matching ids found
 * under source, and reset sets both back to null.
 */
package fluo.android.ui.view;

import android.view.View;

import butterknife.ButterKnife;

public class DashboardItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.view.DashboardItemView target, Object source) {
    View view;
    // Each lookup is required, and the quoted field name labels the failure.
    view = finder.findRequiredView(source, fluo.android.R.id.dashboard_item_text, "field 'title'");
    target.title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, fluo.android.R.id.dashboard_item_img, "field 'image'");
    target.image = (android.widget.ImageView) view;
  }

  public static void reset(fluo.android.ui.view.DashboardItemView target) {
    target.title = null;
    target.image = null;
  }
}
