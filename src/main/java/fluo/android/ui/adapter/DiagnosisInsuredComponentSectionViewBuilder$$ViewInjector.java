/*
 * Binds the three views of a diagnosis section layout into the fields of
 * DiagnosisInsuredComponentSectionViewBuilder, then can clear them again. inject looks up each
 * view by id through the ButterKnife finder and casts it to the field's widget type. reset nulls
 * the same three fields.
 */
package fluo.android.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import fluo.android.R;

public class DiagnosisInsuredComponentSectionViewBuilder$$ViewInjector {
  /**
   * findRequiredView fails when the id is absent from source, so the inflated layout must contain
   * all three ids. The description string is only used in that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.adapter.DiagnosisInsuredComponentSectionViewBuilder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_components, "field 'insuranceComponentListLayout'");
    //noinspection ResourceType
    target.insuranceComponentListLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_criteria, "field 'insuranceCriteriaListLayout'");
    //noinspection ResourceType
    target.insuranceCriteriaListLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title, "field 'sectionTitleView'");
    //noinspection ResourceType
    target.sectionTitleView = (android.widget.TextView) view;
  }

  /**
   * Drops the view references so the builder no longer holds on to the inflated layout.
   */
  public static void reset(fluo.android.ui.adapter.DiagnosisInsuredComponentSectionViewBuilder target) {
    target.insuranceComponentListLayout = null;
    target.insuranceCriteriaListLayout = null;
    target.sectionTitleView = null;
  }
}
