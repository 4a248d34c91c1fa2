/*
 * Binds the seven views of DiagnosisMainCoversActivity's layout to its fields with ButterKnife and
 * clears them again. inject asks the finder for each view id in source and casts the result to the
 * field's widget type. findRequiredView fails, quoting the given field description, when an id is
 * missing, so the layout must contain all seven ids. reset sets every one of the same fields back
 * to null.
 */
package fluo.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fluo.android.R;

public class DiagnosisMainCoversActivity$$ViewInjector {
  /**
   * source is the object the finder searches for the ids, and target is the activity whose fields
   * receive the views; a view of the wrong widget type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.activity.DiagnosisMainCoversActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_toggle_all_covers, "field 'toggleAllCoversButton'");
    target.toggleAllCoversButton = (Button) view;
    view = finder.findRequiredView(source, R.id.title_main_insurance_covers, "field 'titleMainInsuranceCoversView'");
    target.titleMainInsuranceCoversView = (TextView) view;
    view = finder.findRequiredView(source, R.id.description_main_insurance_covers, "field 'descriptionMainInsuranceCoversView'");
    target.descriptionMainInsuranceCoversView = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_main_insurance_covers, "field 'mainInsuranceCoverListLayout'");
    target.mainInsuranceCoverListLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title_common_insurance_covers, "field 'titleCommonInsuranceCoversView'");
    target.titleCommonInsuranceCoversView = (TextView) view;
    view = finder.findRequiredView(source, R.id.description_common_insurance_covers, "field 'descriptionCommonInsuranceCoversView'");
    target.descriptionCommonInsuranceCoversView = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_common_insurance_covers, "field 'commonInsuranceCoverListLayout'");
    target.commonInsuranceCoverListLayout = (LinearLayout) view;
  }

  /**
   * Nulls the same seven fields that inject sets, so the activity stops referring to the views.
   */
  public static void reset(fluo.android.ui.activity.DiagnosisMainCoversActivity target) {
    target.toggleAllCoversButton = null;
    target.titleMainInsuranceCoversView = null;
    target.descriptionMainInsuranceCoversView = null;
    target.mainInsuranceCoverListLayout = null;
    target.titleCommonInsuranceCoversView = null;
    target.descriptionCommonInsuranceCoversView = null;
    target.commonInsuranceCoverListLayout = null;
  }
}
