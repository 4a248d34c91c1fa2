/*
 * Supplies the app-wide objects for the Dagger graph from one FluoApplication. These are the
 * application, its repository and sub-repositories, one RestServices built at construction, the
 * library's default event bus, and several lazily built services. The user, analytics and
 * business-log services and the diagnosis finder are each created on first request and kept in a
 * field. Repeated calls therefore return the same object, even when they bypass Dagger, as
 * provideTracker does. The user and business-log providers call back into application.getGraph(),
 * so they must not be requested before that graph is in place.
 */
package fluo.android.dagger;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import dagger.Provides;

import de.greenrobot.event.EventBus;

import fluo.android.FluoApplication;
import fluo.android.database.Repository;
import fluo.android.database.repository.InsuranceTypeRepository;
import fluo.android.database.repository.InsuredComponentRepository;
import fluo.android.database.repository.ProductRepository;
import fluo.android.database.repository.ProviderRepository;
import fluo.android.database.repository.ServiceInfoRepository;
import fluo.android.database.repository.ServiceInfoTypeRepository;
import fluo.android.rest.ApiClientService;
import fluo.android.rest.RestServices;
import fluo.android.service.AnalyticsService;
import fluo.android.service.BusinessLogService;
import fluo.android.service.UserService;
import fluo.business.DiagnosisBuilderFinder;
import fluo.diagnosis.FLUDiagnosisBuilderAIG;

import javax.inject.Singleton;

@dagger.Module(library = true)
public class AndroidModule
{
    /**
     * Source of the Context, the repositories and the graph used for members injection.
     */
    private final FluoApplication application;

    private final RestServices restServices;
    private UserService userService;
    private AnalyticsService analyticsService;
    private BusinessLogService businessLogService;
    private DiagnosisBuilderFinder diagnosisBuilderFinder;


    public AndroidModule(final FluoApplication application)
    {
        this.application = application;
        // Built eagerly, so the RestServices binding and the ApiClientService binding always come
        // from this one object.
        this.restServices = new RestServices();
    }

    @Provides @Singleton Context provideApplicationContext()
    {
        return application;
    }

    @Provides @Singleton FluoApplication provideApplication()
    {
        return application;
    }

    @Provides @Singleton UserService provideUserService()
    {
        // The field is set before inject runs, so if injecting the UserService leads back here,
        // the existing instance is returned instead of building a second one.
        if (userService == null) {
            userService = new UserService(application, application.getRepository());
            // Fills the service's injected members; this works only if the graph lists UserService
            // for members injection, as FluoModule does.
            application.getGraph().inject(userService);
        }
        return userService;
    }

    @Provides @Singleton
    Repository provideRepository()
    {
        return application.getRepository();
    }

    @Provides @Singleton
    InsuredComponentRepository provideInsuredComponentRepository()
    {
        // Reads the repository from the application on each call; the @Singleton binding keeps the
        // first result for the graph.
        return application.getRepository().getInsuredComponentRepository();
    }

    @Provides @Singleton
    ProviderRepository provideProviderRepository()
    {
        return application.getRepository().getProviderRepository();
    }

    @Provides @Singleton
    ProductRepository provideProductRepository()
    {
        return application.getRepository().getProductRepository();
    }

    @Provides @Singleton InsuranceTypeRepository insuranceTypeRepository()
    {
        return application.getRepository().getInsuranceTypeRepository();
    }

    @Provides @Singleton RestServices provideRestServices()
    {
        return restServices;
    }

    @Provides @Singleton
    ApiClientService provideApiClientservice()
    {
        return restServices.getApiClientService();
    }

    @Provides @Singleton
    Tracker provideTracker()
    {
        // Calls provideAnalyticsService directly instead of taking the service as a parameter, so
        // the Tracker comes from the cached service that the AnalyticsService binding returns.
        return provideAnalyticsService().getgTracker();
    }

    @Provides @Singleton
    AnalyticsService provideAnalyticsService()
    {
        if (analyticsService == null) {
            analyticsService = new AnalyticsService(application);
        }
        return analyticsService;
    }

    @Provides @Singleton EventBus provideEventBus()
    {
        // Returns the library's default bus rather than a new one, so subscribers registered
        // anywhere in the app receive posts from anywhere.
        return EventBus.getDefault();
    }

    @Provides @Singleton
    BusinessLogService provideBusinessLogService()
    {
        if (businessLogService == null) {
            businessLogService = new BusinessLogService(application);
            // Uses the same order as the user service, cache first and then inject. It relies on
            // FluoModule listing BusinessLogService for members injection.
            application.getGraph().inject(businessLogService);
        }
        return businessLogService;
    }

    @Provides @Singleton
    ServiceInfoTypeRepository serviceInfoTypeRepository()
    {
        return application.getRepository().getServiceInfoTypeRepository();
    }

    @Provides @Singleton
    ServiceInfoRepository serviceInfoRepository()
    {
        return application.getRepository().getServiceInfoRepository();
    }

    @Provides @Singleton
    DiagnosisBuilderFinder provideDiagnosisBuilderFinder() {
        if (diagnosisBuilderFinder == null) {
            diagnosisBuilderFinder = new DiagnosisBuilderFinder();
            // Done inside the null check, so this builder is added to the list only once per
            // module, however often the method runs.
            diagnosisBuilderFinder.getImplementations().add(new FLUDiagnosisBuilderAIG());
        }
        return diagnosisBuilderFinder;
    }


}
