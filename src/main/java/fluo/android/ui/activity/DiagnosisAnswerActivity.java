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
import fluo.android.database.repository.InsuredComponentRepository;
import fluo.android.service.UserService;
import fluo.android.ui.MainActivity;
import fluo.android.ui.adapter.DiagnosisAnswerAdapter;
import fluo.diagnosis.Diagnosis;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Shows diagnosis results for an insured component, or a prompt to add a card when the user has
 * none.
 */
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


  private DiagnosisAnswerAdapter adapter;
  private List<Diagnosis> diagnosisList;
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
        // Returns to an existing MainActivity and drops everything above it instead of stacking a
        // new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_enter, R.anim.slide_exit);
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(menuItem);
    }
    return result;
  }

  /**
   * The MainThread suffix makes EventBus deliver this on the UI thread, which the view updates
   * below require.
   */
  public void onEventMainThread(DiagnosisDataWorker.DiagnosisTaskResult diagnosisVersicherungseintraegeTaskResult) {
    adapter.addAll(diagnosisVersicherungseintraegeTaskResult.result);
    diagnosisAnswerList.invalidate();
    progressBar.setVisibility(View.GONE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // true registers this activity on the EventBus, which is how the task result reaches
    // onEventMainThread.
    super.onCreate(savedInstanceState, R.layout.activity_diagnosis_answer, true);
    insuredComponentId = getIntent().getStringExtra(IntentParamEnum.id.getKey());
    // Without an insurance type none of the title, icon or request can be set up, so the activity
    // closes.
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
      // With no cards no request is posted; the list is hidden and the add and purchase actions
      // are shown instead.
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
            // Closed so going back from card selection does not land on this empty screen.
            finish();
          }
        });
        purchaseButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(DiagnosisAnswerActivity.this, FeatureNotAvailableActivity.class);
            intent.putExtra(IntentParamEnum.insuranceType.getKey(), getInsuranceTypeEnum().name());
            intent.putExtra(IntentParamEnum.diagnosis.getKey(), true);
            startActivity(intent);
          }
        });
      }
      else {
        sectionNoCardLayout.setVisibility(View.GONE);
        // Uses the EventBus injected into the base activity.
        initDataRequest(eventBus);
      }
    }
  }

  private void initDataRequest(EventBus eventBus) {
    progressBar.setVisibility(View.VISIBLE);
    DiagnosisDataWorker.DiagnosisTask diagnosisVersicherteTask = new DiagnosisDataWorker.DiagnosisTask();
    diagnosisVersicherteTask.id = 1;
    diagnosisVersicherteTask.insuranceTypeEnum = getInsuranceTypeEnum();
    diagnosisVersicherteTask.insuredComponentId = insuredComponentId;
    // The answer arrives later as a DiagnosisTaskResult event.
    eventBus.post(diagnosisVersicherteTask);
  }
}
