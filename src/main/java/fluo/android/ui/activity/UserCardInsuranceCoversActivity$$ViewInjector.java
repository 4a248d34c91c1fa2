/*
 * Looks up the required cover list layout under the source and stores it in the activity, failing
 * with a message naming the field if the id is missing; reset clears it again.
 */
package fluo.android.ui.activity;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import fluo.android.R;

public class UserCardInsuranceCoversActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserCardInsuranceCoversActivity target, Object source) {
    target.insuranceCoverListLayout = (LinearLayout) finder.findRequiredView(source, R.id.list_insurance_all_covers, "field 'insuranceCoverListLayout'");
  }

  public static void reset(UserCardInsuranceCoversActivity target) {
    target.insuranceCoverListLayout = null;
  }
}
