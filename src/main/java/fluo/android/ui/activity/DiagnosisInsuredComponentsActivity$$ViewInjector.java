/*
 * Butter Knife view binder for the activity: inject finds the list layout and title view by id in
 * the source and casts them into the activity's fields. If an id is missing, the lookup fails with
 * the quoted field description; reset clears both fields.
 */
package fluo.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fluo.android.R;

public class DiagnosisInsuredComponentsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.activity.DiagnosisInsuredComponentsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_criterias, "field 'criteriasListLayout'");
    target.criteriasListLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = (android.widget.TextView) view;
  }

  /**
   * Nulls both view references.
   */
  public static void reset(fluo.android.ui.activity.DiagnosisInsuredComponentsActivity target) {
    target.criteriasListLayout = null;
    target.titleView = null;
  }
}
