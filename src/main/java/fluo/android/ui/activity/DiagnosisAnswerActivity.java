/*
 * Shows the diagnosis result cards for one insurance type. onCreate reads the type and an optional
 * insured component id from the intent. Without a type it finishes; without user cards it shows a
 * section for adding a card or viewing the unavailable feature; otherwise it posts a DiagnosisTask
 * on the event bus. The result comes back as a DiagnosisTaskResult on the main thread and fills
 * the adapter. Taps on card sections arrive as DiagnosisAnswerClickEvent, which store the tapped
 * diagnosis in the application, post a matching event and open the detail screen.
 */
package fluo.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import de.greenrobot.event.EventBus;

import fluo.android.DiagnosisDataWorker;
import fluo.android.FluoApplication;
import fluo.android.R;
import fluo.android.event.DiagnosisAnswerClickEvent;
import fluo.android.event.DiagnosisCoversEvent;
import fluo.android.event.DiagnosisInsuredActivityEvent;
import fluo.android.event.DiagnosisInsuredDurationEvent;
import fluo.android.event.DiagnosisInsuredItemEvent;
import fluo.android.event.DiagnosisInsuredLocationEvent;
import fluo.android.event.DiagnosisInsuredPersonEvent;
import fluo.android.event.DiagnosisRecosEvent;
import fluo.android.event.PurchaseDisplayProductEvent;
import fluo.android.event.PurchaseNotAvailableEvent;
import fluo.android.database.repository.InsuredComponentRepository;
import fluo.android.service.UserService;
import fluo.android.ui.MainActivity;
import fluo.android.ui.adapter.DiagnosisAnswerAdapter;
import fluo.diagnosis.Diagnosis;
import fluo.domain.CriteriaTypeEnum;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.InsuredComponent;
import fluo.domain.InsuredComponentTypeEnum;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DiagnosisAnswerActivity extends AbstractFacebookableActivty {

  // Views are bound by DiagnosisAnswerActivity$$ViewInjector
  ProgressBar progressBar;
  ListView diagnosisAnswerList;
  LinearLayout sectionNoCardLayout;
  Button addCardButton;
  Button purchaseButton;

  @Inject
  FluoApplication fluoApplication;

  @Inject
  UserService userService;

  @Inject
  InsuredComponentRepository insuredComponentRepository;


  /**
   * The adapter wraps diagnosisList; both are created only when the intent carries an insurance
   * type.
   */
  private DiagnosisAnswerAdapter adapter;
  private List<Diagnosis> diagnosisList;
  /**
   * Optional id read from the intent and copied into the diagnosis task; it is null when the extra
   * is absent.
   */
  private String insuredComponentId;


  /**
   * {@inheritDoc}
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    boolean result;
    switch(menuItem.getItemId()) {
      // Respond to the action bar's Up/Home button
      case android.R.id.home:
        Intent intent = new Intent(this, MainActivity.class);
        // Up returns to MainActivity instead of going back: CLEAR_TOP with SINGLE_TOP reuses an
        // existing MainActivity and removes the activities above it rather than stacking a new
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Called after startActivity so that this pending transition is the one used, which makes
        // Up animate like going back.
        overridePendingTransition(R.anim.fade_enter, R.anim.slide_exit);
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(menuItem);
    }
    return result;
  }

  /**
   * Results are appended to whatever the adapter already holds, so a second result adds cards
   * instead of replacing them; the progress bar shown by initDataRequest is hidden here.
   */
  public void onEventMainThread(DiagnosisDataWorker.DiagnosisTaskResult taskResult) {
    adapter.addAll(taskResult.result);
    diagnosisAnswerList.invalidate();
    progressBar.setVisibility(View.GONE);
  }

  /**
   * A tap on a section of a result card: the tapped diagnosis becomes the application's current
   * one, which the detail screens read, and the screen of that section opens.
   */
  public void onEventMainThread(DiagnosisAnswerClickEvent event) {
    Diagnosis diagnosis = event.getDiagnosis();
    fluoApplication.setCurrentDiagnosis(diagnosis);
    Intent intent;
    // Each case posts an event carrying the diagnosis before its screen opens; view ids not listed
    // return without starting anything.
    switch (event.getViewId()) {
      case R.id.productLayout:
      // Both the product area and the summary lead to the main covers screen.
      case R.id.diagnosisAnswerSummaryItem:
        eventBus.post(new DiagnosisCoversEvent(diagnosis));
        intent = new Intent(this, DiagnosisMainCoversActivity.class);
        break;
      case R.id.diagnosisAnswerRecommendations:
        eventBus.post(new DiagnosisRecosEvent(diagnosis));
        intent = new Intent(this, DiagnosisRecosActivity.class);
        break;
      case R.id.diagnosisAnswerInsuredPersonsItem:
        eventBus.post(new DiagnosisInsuredPersonEvent(diagnosis));
        intent = new Intent(this, DiagnosisInsuredPersonsActivity.class);
        break;
      case R.id.diagnosisAnswerInsuredItemsItem:
        eventBus.post(new DiagnosisInsuredItemEvent(diagnosis));
        // Only CAR_RENTAL gets the car rental title; every other type, and a null type, gets the
        // purchase title.
        intent = insuredComponentsIntent(CriteriaTypeEnum.ITEM, InsuredComponentTypeEnum.ITEM.name(),
            InsuranceTypeEnum.CAR_RENTAL.equals(getInsuranceTypeEnum()) ? R.string.diagnosis_insuredItems_car_rental : R.string.diagnosis_insuredItems_purchase);
        break;
      case R.id.diagnosisAnswerInsuredActivitiesItem:
        eventBus.post(new DiagnosisInsuredActivityEvent(diagnosis));
        intent = insuredComponentsIntent(CriteriaTypeEnum.ACTIVITY, InsuredComponentTypeEnum.ACTIVITY.name(), R.string.diagnosis_insuredActivities);
        break;
      case R.id.diagnosisAnswerInsuredLocationsItem:
        eventBus.post(new DiagnosisInsuredLocationEvent(diagnosis));
        intent = insuredComponentsIntent(CriteriaTypeEnum.LOCATION, InsuredComponentTypeEnum.LOCATION.name(), R.string.diagnosis_insuredLocations);
        break;
      case R.id.diagnosisAnswerInsuredDurationsItem:
        // Durations are no insured component type: "na" filters on none.
        eventBus.post(new DiagnosisInsuredDurationEvent(diagnosis));
        intent = insuredComponentsIntent(CriteriaTypeEnum.DURATION, "na", R.string.diagnosis_insuredDurations);
        break;
      case R.id.button_purchase:
        // A diagnosis with no purchase data goes to the not-available screen instead of the
        // product screen.
        if (diagnosis.getPurchase() != null) {
          eventBus.post(new PurchaseDisplayProductEvent(diagnosis));
          intent = new Intent(this, PurchaseDisplayProductActivity.class);
        } else {
          eventBus.post(new PurchaseNotAvailableEvent(diagnosis));
          intent = new Intent(this, PurchaseNotAvailableActivity.class);
        }
        break;
      default:
        // Returning here skips the shared extras below, since no intent was chosen.
        return;
    }
    // The extras shared by every branch: the type travels as its enum name, the form
    // AbstractFluoActivity's onCreate turns back into an enum with valueOf, and the diagnosis flag
    // is always true.
    intent.putExtra(IntentParamEnum.insuranceType.getKey(), getInsuranceTypeEnum().name());
    intent.putExtra(IntentParamEnum.diagnosis.getKey(), true);
    startActivity(intent);
  }

  /**
   * Builds the intent for DiagnosisInsuredComponentsActivity. The criteria type travels as its
   * enum name, while the component type is a raw string so callers can pass a value that is no
   * enum name. The title is resolved to text here.
   */
  private Intent insuredComponentsIntent(CriteriaTypeEnum criteriaType, String componentType, int titleId) {
    Intent intent = new Intent(this, DiagnosisInsuredComponentsActivity.class);
    intent.putExtra(IntentParamEnum.criteriaType.getKey(), criteriaType.name());
    intent.putExtra(IntentParamEnum.componentType.getKey(), componentType);
    intent.putExtra(IntentParamEnum.title.getKey(), getString(titleId));
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Passing true asks the base to register this activity on the event bus, so both
    // onEventMainThread handlers can receive events.
    super.onCreate(savedInstanceState, R.layout.activity_diagnosis_answer, true);
    insuredComponentId = getIntent().getStringExtra(IntentParamEnum.id.getKey());
    // A null type means no insuranceType extra was found; the screen then has no title, icon or
    // task to build, so it finishes.
    if (getInsuranceTypeEnum() == null) {
      Timber.e("Activity started without intent");
      finish();
    } else {
      getActionBar().setHomeButtonEnabled(true);
      getActionBar().setDisplayHomeAsUpEnabled(true);
      getActionBar().setTitle(getInsuranceTypeEnum().getLabel());
      getActionBar().setIcon(getInsuranceTypeEnum().getDrawable());
      diagnosisList = new ArrayList<Diagnosis>();
      adapter = new DiagnosisAnswerAdapter(this, diagnosisList);
      diagnosisAnswerList.setAdapter(adapter);
      // With no user cards no task is posted: the progress bar and list are hidden and the no-card
      // section is wired up instead.
      if (userService.getUserCards().size() == 0) {
        progressBar.setVisibility(View.GONE);
        diagnosisAnswerList.setVisibility(View.GONE);
        sectionNoCardLayout.setVisibility(View.VISIBLE);
        addCardButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(DiagnosisAnswerActivity.this, UserCardSelectProviderActivity.class);
            intent.putExtra(IntentParamEnum.insuranceType.getKey(), getInsuranceTypeEnum().name());
            startActivity(intent);
            // finish takes this screen off the back stack, so going back from the card provider
            // screen does not return here.
            finish();
          }
        });
        purchaseButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // FeatureNotAvailableActivity names the type of the application's current diagnosis;
            // with no card none was built, so one holding just the type is set.
            Diagnosis typeOnly = new Diagnosis();
            typeOnly.setInsuranceType(fluoApplication.getRepository().getInsuranceTypeRepository().findByInsuranceTypeEnum(getInsuranceTypeEnum()));
            typeOnly.setSelectedInsuredComponents(new ArrayList<InsuredComponent>());
            fluoApplication.setCurrentDiagnosis(typeOnly);
            Intent intent = new Intent(DiagnosisAnswerActivity.this, FeatureNotAvailableActivity.class);
            intent.putExtra(IntentParamEnum.insuranceType.getKey(), getInsuranceTypeEnum().name());
            intent.putExtra(IntentParamEnum.diagnosis.getKey(), true);
            startActivity(intent);
          }
        });
      }
      else {
        sectionNoCardLayout.setVisibility(View.GONE);
        // With at least one card the data request starts right away.
        initDataRequest(eventBus);
      }
    }
  }

  private void initDataRequest(EventBus eventBus) {
    // The bar stays visible until the DiagnosisTaskResult handler hides it.
    progressBar.setVisibility(View.VISIBLE);
    DiagnosisDataWorker.DiagnosisTask diagnosisTask = new DiagnosisDataWorker.DiagnosisTask();
    diagnosisTask.id = 1;
    diagnosisTask.insuranceTypeEnum = getInsuranceTypeEnum();
    diagnosisTask.insuredComponentId = insuredComponentId;
    // The task is posted on the bus rather than run here; this activity learns of the outcome only
    // through the DiagnosisTaskResult handler.
    eventBus.post(diagnosisTask);
  }
}
