/*
 * Binds the activity's two LinearLayout containers, found by id in source, and clears them again
 * in reset.
 */
package fluo.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import fluo.android.R;

/**
 *         Generated code from Butter Knife. Do not modify!
 */
public class DiagnosisInsuredPersonsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,
      final fluo.android.ui.activity.DiagnosisInsuredPersonsActivity target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted
    // field name appears in that error.
    view = finder.findRequiredView(source, R.id.list_insured_person, "field 'insuredPersonListLayout'");
    target.insuredPersonListLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_criteria, "field 'criteriaListLayout'");
    target.criteriaListLayout = (android.widget.LinearLayout) view;
  }

  public static void reset(fluo.android.ui.activity.DiagnosisInsuredPersonsActivity target) {
    target.insuredPersonListLayout = null;
    target.criteriaListLayout = null;
  }
}
