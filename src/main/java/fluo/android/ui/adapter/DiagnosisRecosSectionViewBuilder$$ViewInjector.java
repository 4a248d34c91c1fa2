/*
 * Binds and clears the three view fields of DiagnosisRecosSectionViewBuilder: inject looks each id
 * up in source through the finder and casts the result to the field's type, and reset sets all
 * three fields back to null.
 */
package fluo.android.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fluo.android.R;

public class DiagnosisRecosSectionViewBuilder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DiagnosisRecosSectionViewBuilder target, Object source) {
    View view;
    // A required lookup fails with the quoted field name when source lacks the id.
    view = finder.findRequiredView(source, R.id.list_insurance_reco, "field 'insuranceRecoListLayout'");
    target.insuranceRecoListLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_criteria, "field 'insuranceCriteriaListLayout'");
    target.insuranceCriteriaListLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title, "field 'sectionTitleView'");
    target.sectionTitleView = (TextView) view;
  }

  public static void reset(DiagnosisRecosSectionViewBuilder target) {
    target.insuranceRecoListLayout = null;
    target.insuranceCriteriaListLayout = null;
    target.sectionTitleView = null;
  }
}
