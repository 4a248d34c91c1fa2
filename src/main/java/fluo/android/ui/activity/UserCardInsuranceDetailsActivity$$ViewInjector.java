/*
 * Binds the insurance details activity's four view fields from the given source, casting each to
 * its widget type, and sends clicks on the diagnosis button to the activity's
 * onClickStartDiagnosis. reset sets the same four fields back to null.
 */
package fluo.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * A class file for view binder on Butterknife library.
 */
public class UserCardInsuranceDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserCardInsuranceDetailsActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error. This field is kept as a plain View because the activity searches for child views
    // inside it.
    view = finder.findRequiredView(source, fluo.android.R.id.insurance_description, "field 'insuranceDescriptionView'");
    target.insuranceDescriptionView = view;
    view = finder.findRequiredView(source, fluo.android.R.id.diagnosis_answer, "field 'diagContentView'");
    target.diagContentView = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, fluo.android.R.id.message_diagnosis, "field 'messageDiagnosisView'");
    target.messageDiagnosisView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, fluo.android.R.id.button_diagnosis, "field 'diagnosisButton' and method 'onClickStartDiagnosis'");
    target.diagnosisButton = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClickStartDiagnosis();
        }
      });
  }

  public static void reset(UserCardInsuranceDetailsActivity target) {
    target.insuranceDescriptionView = null;
    target.diagContentView = null;
    target.messageDiagnosisView = null;
    target.diagnosisButton = null;
  }
}
