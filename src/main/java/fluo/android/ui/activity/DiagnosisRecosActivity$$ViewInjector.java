/*
 * Binds the recosCriteriasListLayout field of a DiagnosisRecosActivity to the list_recos_criterias
 * view found in source; reset clears the field again.
 */
package fluo.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import fluo.android.R;

public class DiagnosisRecosActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.activity.DiagnosisRecosActivity target, Object source) {
    View view;
    // The quoted text names the field in any missing-view error.
    view = finder.findRequiredView(source, R.id.list_recos_criterias, "field 'recosCriteriasListLayout'");
    target.recosCriteriasListLayout = (LinearLayout) view;
  }

  public static void reset(fluo.android.ui.activity.DiagnosisRecosActivity target) {
    target.recosCriteriasListLayout = null;
  }
}
