/*
 * Binds the eight views of an insurance cover layout into the fields of
 * DiagnosisMainCoverViewBuilder, and can clear them again. inject looks up each view by id in
 * source through the ButterKnife finder and casts it to the field's type;
 * separatorAfterCoverTitleView stays a plain View. reset nulls every bound field. buildView calls
 * inject right after inflating, before any criteria rows are added. So item_name here resolves
 * within the freshly inflated layout, even though those rows carry the same id.
 */
package fluo.android.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import fluo.android.R;

public class DiagnosisMainCoverViewBuilder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.adapter.DiagnosisMainCoverViewBuilder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coverLayout, "field 'coverLayout'");
    //noinspection ResourceType
    target.coverLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.coverContentLayout, "field 'coverContentLayout'");
    //noinspection ResourceType
    target.coverContentLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.separator_cover_title, "field 'separatorAfterCoverTitleView'");
    //noinspection ResourceType
    target.separatorAfterCoverTitleView = (android.view.View) view;
    view = finder.findRequiredView(source, R.id.coverCriteriaList, "field 'coverCriteriaListLayout'");
    //noinspection ResourceType
    target.coverCriteriaListLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.coverStatus, "field 'mainCoverStatusIcon'");
    //noinspection ResourceType
    target.mainCoverStatusIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.coverName, "field 'mainCoverName'");
    //noinspection ResourceType
    target.mainCoverName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.coverDetail, "field 'mainCoverDetails'");
    //noinspection ResourceType
    target.mainCoverDetails = (android.widget.TextView) view;
    // coverDescriptionTextView is bound through the generic item_name id, the same id the criteria
    // rows use.
    view = finder.findRequiredView(source, R.id.item_name, "field 'coverDescriptionTextView'");
    //noinspection ResourceType
    target.coverDescriptionTextView = (android.widget.TextView) view;
  }

  /**
   * Clears all eight references so the builder stops holding the inflated cover layout.
   */
  public static void reset(fluo.android.ui.adapter.DiagnosisMainCoverViewBuilder target) {
    target.coverLayout = null;
    target.coverContentLayout = null;
    target.separatorAfterCoverTitleView = null;
    target.coverCriteriaListLayout = null;
    target.mainCoverStatusIcon = null;
    target.mainCoverName = null;
    target.mainCoverDetails = null;
    target.coverDescriptionTextView = null;
  }
}
