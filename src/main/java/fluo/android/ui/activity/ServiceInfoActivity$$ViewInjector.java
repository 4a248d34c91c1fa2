package fluo.android.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fluo.android.R;

/**
 * A class that can inject and reset the views of a specific type. This has been code generated
 * by Butter Knife.
 */
public class ServiceInfoActivity$$ViewInjector {

  /**
   * Injects the views found in the given source into the given target.
   */
  public static void inject(final ButterKnife.Finder finder, final fluo.android.ui.activity.ServiceInfoActivity target, Object source) {
    View view;
    // Throws when the view is absent. The quoted field name is used in the error message.
    view = finder.findRequiredView(source, fluo.android.R.id.listView, "field 'userCardsView'");
    target.userCardsView = (ListView) view;
    // Same required lookup, here for the description text.
    view = finder.findRequiredView(source, fluo.android.R.id.service_info_description, "field 'serviceInfoDescription'");
    target.serviceInfoDescription = (TextView) view;
  }

  /**
   * Nulls both views so the activity no longer holds them.
   */
  public static void reset(fluo.android.ui.activity.ServiceInfoActivity target) {
    target.userCardsView = null;
    target.serviceInfoDescription = null;
  }
}
