/*
 * Wires the four insurance buttons of the diagnosis layout to the matching click handlers of
 * DiagnosisActivity, following the @OnClick annotations there. Each view is looked up as required,
 * so a layout without any of these ids fails when injection runs, not on a click; the description
 * string names the method in that failure. reset has nothing to clear because no view references
 * are kept on the target.
 */
package fluo.android.ui;

import android.view.View;

import butterknife.ButterKnife;

import fluo.android.R;

public class DiagnosisActivity$$ViewInjector {
	public static void inject(final ButterKnife.Finder finder, final fluo.android.ui.DiagnosisActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.insurance_car_location, "method 'onClickCarLocation'");
		view.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(
							View p0
					) {
						target.onClickCarLocation();
					}
				});
		view = finder.findRequiredView(source, R.id.insurance_mountain, "method 'onClickMountain'");
		view.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(
							View p0
					) {
						target.onClickMountain();
					}
				});
		view = finder.findRequiredView(source, R.id.insurance_travel, "method 'onClickTravel'");
		view.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(
							View p0
					) {
						target.onClickTravel();
					}
				});
		view = finder.findRequiredView(source, R.id.insurance_purchase, "method 'onClickPurchase'");
		view.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(
							View p0
					) {
						target.onClickPurchase();
					}
				});
	}

	public static void reset(fluo.android.ui.DiagnosisActivity target) {
	}
}
