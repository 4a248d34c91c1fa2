package fluo.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.google.android.gms.analytics.Tracker;

import dagger.ObjectGraph;

import de.greenrobot.event.EventBus;

import fluo.android.FluoApplication;
import fluo.android.R;
import fluo.android.dagger.FluoActivityModule;
import fluo.android.service.UserService;
import fluo.domain.InsuranceTypeEnum;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Base activity which initializes Dagger and kicks off the injection of the activity and its dependencies.
 */
public class AbstractFluoActivity extends FragmentActivity {

  @Inject
  Tracker tracker;

  @Inject
  UserService userService;

  @Inject
  protected EventBus eventBus;

  /**
   * Child graph built in initDagger and cleared in onDestroy, so inject() only works between those
   * two calls.
   */
  private ObjectGraph activityGraph;

  /**
   * Default method for creating activities, initializes Dagger.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initDagger();
  }

  /**
   * Default method for creating activities with a content view, initializes ButterKnife and Dagger
   * and reads the insurance type from the intent.
   */
  protected void onCreate(Bundle savedInstanceState, int contentView) {
    super.onCreate(savedInstanceState);
    setContentView(contentView);
    // Views are looked up in the content view, so setContentView must come first.
    ButterKnife.inject(this);
    initDagger();
    getActionBar().setDisplayHomeAsUpEnabled(true);
    String insuranceType = getIntent().getStringExtra(IntentParamEnum.insuranceType.getKey());
    if (!TextUtils.isEmpty(insuranceType)) {
      // The extra must hold an exact constant name, as produced by name(); any other non-empty
      // text makes valueOf throw IllegalArgumentException.
      insuranceTypeEnum = InsuranceTypeEnum.valueOf(insuranceType);
    } else {
      // Left null on purpose so subclasses can detect a missing type and bail out.
      insuranceTypeEnum = null;
      Timber.w("No insuranceType provided through intent for ActivityName=" + getClass().getName());
    }
  }

  boolean registerEventBus;
  private InsuranceTypeEnum insuranceTypeEnum;

  /**
   * Default method for creating activities with a content view, optionally registering this activity on the EventBus.
   */
  protected void onCreate(Bundle savedInstanceState, int contentView, boolean registerEventBus) {
    // Registration happens after this call because eventBus is only set once initDagger has run.
    onCreate(savedInstanceState, contentView);
    // Remembered so onResume and onDestroy register and unregister only activities that asked for
    // it.
    this.registerEventBus = registerEventBus;
    if (registerEventBus) {
      eventBus.register(this);
    }
  }

  /**
   * Initializes DI for this class with the help of the application's global graph -
   * modules combined.
   */
  private void initDagger() {
    FluoApplication application = (FluoApplication) getApplication();
    // Extends the application graph with this activity's modules, so activity-scoped bindings can
    // depend on global ones.
    activityGraph = application.getGraph().plus(getModules().toArray());
    activityGraph.inject(this);
  }

  @Override protected void onDestroy() {
    activityGraph = null;
    super.onDestroy();
    if (registerEventBus) {
      // Guarded so an activity that is no longer registered is not unregistered a second time.
      if (eventBus != null && eventBus.isRegistered(this)) {
        eventBus.unregister(this);
      }
    }
  }

  @Override protected void onStart() {
    super.onStart();
  }

  @Override protected void onStop() {
    super.onStop();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.fade_enter, R.anim.slide_exit);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    switch (item.getItemId()) {
      // Respond to the action bar's Up/Home button
      case android.R.id.home:
        onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_enter, R.anim.slide_exit);
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  /** A list of modules to use for the individual activity graph. Subclasses can override this method to provide additional modules that provide dependencies. */
  protected List<Object> getModules() {
    // Arrays.asList gives a fixed-size list; an override that adds modules must copy it before
    // adding.
    return Arrays.<Object>asList(new FluoActivityModule());
  }

  /** Inject the supplied {@code object} using the activity-specific graph. */
  public void inject(Object object) {
    activityGraph.inject(object);
  }

  @Override
  public void startActivity(Intent intent) {
    super.startActivity(intent);
    // Every startActivity(Intent) from any subclass plays this forward animation.
    overridePendingTransition(R.anim.slide_enter, R.anim.fade_exit);
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (registerEventBus) {
      // Re-registers only when not already registered, because EventBus rejects a second
      // registration of the same subscriber.
      if (eventBus != null && !eventBus.isRegistered(this)) {
        eventBus.register(this);
      }
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  public InsuranceTypeEnum getInsuranceTypeEnum() {
    return insuranceTypeEnum;
  }
}
