/*
 * Binds the activity's list view for Butter Knife: inject looks up the required listView id in the
 * source and casts it into providerListView, where findRequiredView fails when the view is absent,
 * and reset clears the field.
 */
package fluo.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class UserCardSelectProviderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.activity.UserCardSelectProviderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, fluo.android.R.id.listView, "field 'providerListView'");
    target.providerListView = (android.widget.ListView) view;
  }

  public static void reset(fluo.android.ui.activity.UserCardSelectProviderActivity target) {
    target.providerListView = null;
  }
}
