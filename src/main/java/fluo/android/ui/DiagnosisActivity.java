/*
 * Screen where the user picks an insurance type to start a diagnosis. A button click, or a type
 * already known when the activity is created, calls startSelectInsuredComponentActivity. That
 * method posts a start event and counts the user's cards that are active today and statically
 * cover the type. It opens the answer screen when no card counts and the insured-component
 * selection screen otherwise. Each resume posts a visit event on the event bus.
 */
package fluo.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import butterknife.OnClick;

import fluo.android.FluoApplication;
import fluo.android.R;
import fluo.android.database.repository.ServiceInfoTypeRepository;
import fluo.android.event.DiagnosisStartEvent;
import fluo.android.event.VisitDiagEvent;
import fluo.android.rest.ApiClientService;
import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.service.UserService;
import fluo.android.ui.activity.AbstractFluoActivity;
import fluo.android.ui.activity.DiagnosisAnswerActivity;
import fluo.android.ui.activity.IntentParamEnum;
import fluo.android.ui.activity.SelectInsuredComponentActivity;
import fluo.domain.InsuranceTypeEnum;

import java.util.List;

import javax.inject.Inject;

public class DiagnosisActivity extends AbstractFluoActivity {

	@Inject
	UserService userService;
	@Inject
	FluoApplication fluoApplication;
	@Inject
	ApiClientService apiClientService;
	@Inject
	ServiceInfoTypeRepository serviceInfoTypeRepository;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.activity_diagnosis, false);

		// When the parent already supplies a type, the diagnosis starts at once without a click.
		if (getInsuranceTypeEnum() != null) {
			startSelectInsuredComponentActivity(getInsuranceTypeEnum());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	protected void onResume() {
		super.onResume();

		eventBus.post(new VisitDiagEvent());
	}

	private void startSelectInsuredComponentActivity(InsuranceTypeEnum insuranceTypeEnum) {
		eventBus.post(new DiagnosisStartEvent(insuranceTypeEnum, null));
		List<PersonCardDTO> userCards = userService.getUserCards();
		// Counts cards that are active today, have a resolved product and give static coverage for
		// the type; a card whose product lookup failed never counts. For example, two active cards
		// of which one covers TRAVEL give 1, which opens the selection screen.
		int qtyCardsActiveAndCovering = 0;
		for (PersonCardDTO userCard : userCards) {
			if (userCard.isActiveToday() && userCard.getProduct() != null && userCard.getProduct().providesStaticCoverageForInsuranceType(fluoApplication.getRepository().getInsuranceTypeRepository().findByInsuranceTypeEnum(insuranceTypeEnum))) {
				qtyCardsActiveAndCovering++;
			}
		}
		// Both branches put the enum name under the same extra key, so either target screen reads
		// the type the same way.
		if (qtyCardsActiveAndCovering == 0) {
			Intent intent = new Intent(DiagnosisActivity.this, DiagnosisAnswerActivity.class);
			intent.putExtra(IntentParamEnum.insuranceType.getKey(), insuranceTypeEnum.name());
			startActivity(intent);

		} else {
			Intent intent = new Intent(DiagnosisActivity.this, SelectInsuredComponentActivity.class);
			intent.putExtra(IntentParamEnum.insuranceType.getKey(), insuranceTypeEnum.name());
			startActivity(intent);
		}

	}

	@OnClick(R.id.insurance_car_location)
	public void onClickCarLocation() {
		startSelectInsuredComponentActivity(InsuranceTypeEnum.CAR_RENTAL);
	}

	@OnClick(R.id.insurance_mountain)
	public void onClickMountain() {
		startSelectInsuredComponentActivity(InsuranceTypeEnum.MOUNTAIN);
	}

	@OnClick(R.id.insurance_travel)
	public void onClickTravel() {
		startSelectInsuredComponentActivity(InsuranceTypeEnum.TRAVEL);
	}

	@OnClick(R.id.insurance_purchase)
	public void onClickPurchase() {
		startSelectInsuredComponentActivity(InsuranceTypeEnum.PURCHASE);
	}
}
