package fluo.android.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import fluo.android.R;

/**
 * A class that can inject and reset the views of a specific type. This has been code generated
 * by Butter Knife.
 */
public class SelectInsuredComponentActivity$$ViewInjector {

  /**
   * Injects the views found in the given source into the given target.
   */
  public static void inject(final ButterKnife.Finder finder, final fluo.android.ui.activity.SelectInsuredComponentActivity target, Object source) {
    View view;
    // Throws when the layout has no listView. The field name goes into the error message.
    view = finder.findRequiredView(source, fluo.android.R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
  }

  /**
   * Dropping the reference lets the view hierarchy be released.
   */
  public static void reset(fluo.android.ui.activity.SelectInsuredComponentActivity target) {
    target.listView = null;
  }
}
