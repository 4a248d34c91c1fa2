/*
 * Binds the icon and name views of one criteria row into a
 * DiagnosisMainCoverViewBuilder.CriteriaViewData holder. inject finds each view by id in source
 * and casts it. reset nulls both fields once the row's views are no longer needed.
 */
package fluo.android.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import fluo.android.R;

public class DiagnosisMainCoverViewBuilder$CriteriaViewData$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.adapter.DiagnosisMainCoverViewBuilder.CriteriaViewData target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_icon, "field 'criteriaIconView'");
    //noinspection ResourceType
    target.criteriaIconView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'criteriaTextView'");
    //noinspection ResourceType
    target.criteriaTextView = (android.widget.TextView) view;
  }

  public static void reset(fluo.android.ui.adapter.DiagnosisMainCoverViewBuilder.CriteriaViewData target) {
    target.criteriaIconView = null;
    target.criteriaTextView = null;
  }
}
