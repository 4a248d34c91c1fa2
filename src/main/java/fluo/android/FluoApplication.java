/*
 * Builds the Dagger object graph at startup and injects the services, then starts the diagnosis
 * worker and hooks activity lifecycle callbacks. It also serves as the shared access point for the
 * lazily opened Repository and the current Diagnosis, which other code reads and sets. It hosts
 * React Native with the app's own native package.
 */
package fluo.android;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import dagger.ObjectGraph;

import fluo.android.dagger.AndroidModule;
import fluo.android.dagger.FluoModule;
import fluo.android.database.Repository;
import fluo.android.react.FluoReactPackage;
import fluo.android.rest.ApiClientService;
import fluo.android.service.AnalyticsService;
import fluo.android.service.BusinessLogService;
import fluo.android.service.UserService;
import fluo.android.ui.FluoActivityLifecycleCallbacks;
import fluo.diagnosis.Diagnosis;
import fluo.diagnosis.DiagnosisBuilder;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Builds the application graph, creates the services that listen on the EventBus and hosts the
 * React Native app with the app's native modules.
 */
public class FluoApplication extends Application implements ReactApplication {

    @Inject
    DiagnosisBuilder diagnosisBuilder;
    @Inject
    UserService userService;
    @Inject
    ApiClientService apiClientService;
    @Inject
    AnalyticsService analyticsService;
    @Inject
    BusinessLogService businessLogService;

    /**
     * Kept so other code can inject itself from the same graph through getGraph.
     */
    private ObjectGraph graph;
    private Repository repository;
    /**
     * Holds whichever diagnosis other code last stored; it is null until the first set.
     */
    private Diagnosis currentDiagnosis;

    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(new FluoReactPackage());
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        graph = ObjectGraph.create(new AndroidModule(this), new FluoModule());
        // Injection must come before the next two lines, because both pass userService on, and it
        // would still be null without it.
        graph.inject(this);
        // Not stored anywhere: the worker stays alive through its own EventBus registration.
        new DiagnosisDataWorker(this, userService);
        registerActivityLifecycleCallbacks(new FluoActivityLifecycleCallbacks(userService, apiClientService));
    }

    public ObjectGraph getGraph() {
        return graph;
    }

    /**
     * Opens the database on the first call.
     */
    public synchronized Repository getRepository() {
        // The method is synchronized because the diagnosis worker calls it from a background
        // thread. Without that, two callers could each open a Repository.
        if (repository == null) {
            repository = new Repository(this);
        }
        return repository;
    }

    public Diagnosis getCurrentDiagnosis() {
        return currentDiagnosis;
    }

    public void setCurrentDiagnosis(Diagnosis currentDiagnosis) {
        this.currentDiagnosis = currentDiagnosis;
    }

    public DiagnosisBuilder getDiagnosisBuilder() {
        return diagnosisBuilder;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }
}
