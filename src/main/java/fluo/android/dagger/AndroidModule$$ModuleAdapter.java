/*
 * Registers each @Provides method of AndroidModule with the Dagger 1 object graph. getBindings
 * adds one binding per provided type under its fully qualified type name. Each nested adapter
 * answers get() by calling the matching method on the one AndroidModule instance it was given. All
 * adapters share that instance, so the lazily built services the module caches in its fields are
 * seen by every binding. There is no newModule override and AndroidModule has no no-argument
 * constructor, so whoever builds the graph must pass in a ready AndroidModule.
 */
package fluo.android.dagger;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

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

/**
 * A manifest of {@code @Provides} methods for AndroidModule.
 */
public final class AndroidModule$$ModuleAdapter extends ModuleAdapter<AndroidModule> {
  /**
   * Empty, so this module lists no entry-point types for members injection; it only supplies
   * bindings that classes listed by other modules consume.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * No other modules are pulled in, so every binding this module offers comes from getBindings
   * below.
   */
  private static final Class<?>[] INCLUDES = { };

  public AndroidModule$$ModuleAdapter() {
    // After the module class, the arguments are, in Dagger 1's order: injectable keys, static
    // injections, overrides, includes, complete and library. Overrides is false, so these bindings
    // may not replace others with the same key. Complete is true, so each dependency must resolve
    // inside the graph. Library is true, so bindings nobody uses are not reported.
    super(AndroidModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * Called with the module instance when the graph is built. Each key string here must equal the
   * key passed to the matching adapter's constructor. Keys are plain type names with no qualifier,
   * so any injection point of that type, for example a field of type Tracker, resolves to the
   * binding added here.
   */
  @Override public void getBindings(BindingsGroup map, AndroidModule module) {
    // The provider has no qualifier, so the application is bound to the plain Context key.
    map.contributeProvidesBinding("android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
    // FluoApplication and Context are separate keys, but both module methods return the same
    // application field, so code asking for either gets the same object.
    map.contributeProvidesBinding("fluo.android.FluoApplication", new ProvideApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("fluo.android.service.UserService", new ProvideUserServiceProvidesAdapter(module));
    map.contributeProvidesBinding("fluo.android.database.Repository", new ProvideRepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("fluo.android.database.repository.InsuredComponentRepository", new ProvideInsuredComponentRepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("fluo.android.database.repository.ProviderRepository", new ProvideProviderRepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("fluo.android.database.repository.ProductRepository", new ProvideProductRepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("fluo.android.database.repository.InsuranceTypeRepository", new InsuranceTypeRepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("fluo.android.rest.RestServices", new ProvideRestServicesProvidesAdapter(module));
    map.contributeProvidesBinding("fluo.android.rest.ApiClientService", new ProvideApiClientserviceProvidesAdapter(module));
    // This Tracker comes from the module's analytics service, so creating it also creates that
    // service if it does not exist yet; see provideTracker.
    map.contributeProvidesBinding("com.google.android.gms.analytics.Tracker", new ProvideTrackerProvidesAdapter(module));
    map.contributeProvidesBinding("fluo.android.service.AnalyticsService", new ProvideAnalyticsServiceProvidesAdapter(module));
    map.contributeProvidesBinding("de.greenrobot.event.EventBus", new ProvideEventBusProvidesAdapter(module));
    map.contributeProvidesBinding("fluo.android.service.BusinessLogService", new ProvideBusinessLogServiceProvidesAdapter(module));
    map.contributeProvidesBinding("fluo.android.database.repository.ServiceInfoTypeRepository", new ServiceInfoTypeRepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("fluo.android.database.repository.ServiceInfoRepository", new ServiceInfoRepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("fluo.business.DiagnosisBuilderFinder", new ProvideDiagnosisBuilderFinderProvidesAdapter(module));
  }

  /**
   * Each adapter below follows one pattern: keep the module, pass key, singleton flag, module name
   * and method name to the superclass, and forward get() to that method. Only the key, the type
   * parameter and the called method differ between them.
   */
  public static final class ProvideDiagnosisBuilderFinderProvidesAdapter extends ProvidesBinding<DiagnosisBuilderFinder> {
    private final AndroidModule module;

    public ProvideDiagnosisBuilderFinderProvidesAdapter(AndroidModule module) {
      // The second argument, true, makes Dagger keep the first get() result for the life of the
      // graph. The last two strings identify the providing module and method, for example when a
      // binding is described in an error.
      super("fluo.business.DiagnosisBuilderFinder", true, "fluo.android.dagger.AndroidModule", "provideDiagnosisBuilderFinder");
      this.module = module;
      // Marks the binding as library, so a binding of this type that no injected class uses is not
      // reported during graph validation.
      setLibrary(true);
    }

    @Override public DiagnosisBuilderFinder get() {
      // The module method keeps its own cache as well, so even a direct second call to it returns
      // the same finder.
      return module.provideDiagnosisBuilderFinder();
    }
  }

  public static final class ServiceInfoRepositoryProvidesAdapter extends ProvidesBinding<ServiceInfoRepository> {
    private final AndroidModule module;

    public ServiceInfoRepositoryProvidesAdapter(AndroidModule module) {
      super("fluo.android.database.repository.ServiceInfoRepository", true, "fluo.android.dagger.AndroidModule", "serviceInfoRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override public ServiceInfoRepository get() {
      // Delegates to the module, which reads the repository from the application at the time of
      // the call.
      return module.serviceInfoRepository();
    }
  }

  public static final class ServiceInfoTypeRepositoryProvidesAdapter extends ProvidesBinding<ServiceInfoTypeRepository> {
    private final AndroidModule module;

    public ServiceInfoTypeRepositoryProvidesAdapter(AndroidModule module) {
      super("fluo.android.database.repository.ServiceInfoTypeRepository", true, "fluo.android.dagger.AndroidModule", "serviceInfoTypeRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override public ServiceInfoTypeRepository get() {
      return module.serviceInfoTypeRepository();
    }
  }

  public static final class ProvideBusinessLogServiceProvidesAdapter extends ProvidesBinding<BusinessLogService> {
    private final AndroidModule module;

    public ProvideBusinessLogServiceProvidesAdapter(AndroidModule module) {
      super("fluo.android.service.BusinessLogService", true, "fluo.android.dagger.AndroidModule", "provideBusinessLogService");
      this.module = module;
      setLibrary(true);
    }

    @Override public BusinessLogService get() {
      // The first call builds the service and injects it through the application's graph; later
      // calls return the module's cached instance.
      return module.provideBusinessLogService();
    }
  }

  public static final class ProvideEventBusProvidesAdapter extends ProvidesBinding<EventBus> {
    private final AndroidModule module;

    public ProvideEventBusProvidesAdapter(AndroidModule module) {
      super("de.greenrobot.event.EventBus", true, "fluo.android.dagger.AndroidModule", "provideEventBus");
      this.module = module;
      setLibrary(true);
    }

    @Override public EventBus get() {
      // The module returns the library's default bus, so all consumers post to and subscribe on
      // that same bus.
      return module.provideEventBus();
    }
  }

  public static final class ProvideAnalyticsServiceProvidesAdapter extends ProvidesBinding<AnalyticsService> {
    private final AndroidModule module;

    public ProvideAnalyticsServiceProvidesAdapter(AndroidModule module) {
      super("fluo.android.service.AnalyticsService", true, "fluo.android.dagger.AndroidModule", "provideAnalyticsService");
      this.module = module;
      setLibrary(true);
    }

    @Override public AnalyticsService get() {
      // Shares the module's cached AnalyticsService with the Tracker binding, so both bindings
      // come from one service object.
      return module.provideAnalyticsService();
    }
  }

  public static final class ProvideTrackerProvidesAdapter extends ProvidesBinding<Tracker> {
    private final AndroidModule module;

    public ProvideTrackerProvidesAdapter(AndroidModule module) {
      super("com.google.android.gms.analytics.Tracker", true, "fluo.android.dagger.AndroidModule", "provideTracker");
      this.module = module;
      setLibrary(true);
    }

    @Override public Tracker get() {
      // provideTracker reaches the analytics service through the module's own cached field, not
      // through Dagger. As a result, the Tracker belongs to the same service instance that the
      // AnalyticsService binding returns.
      return module.provideTracker();
    }
  }

  public static final class ProvideApiClientserviceProvidesAdapter extends ProvidesBinding<ApiClientService> {
    private final AndroidModule module;

    public ProvideApiClientserviceProvidesAdapter(AndroidModule module) {
      super("fluo.android.rest.ApiClientService", true, "fluo.android.dagger.AndroidModule", "provideApiClientservice");
      this.module = module;
      setLibrary(true);
    }

    @Override public ApiClientService get() {
      // Returns the client held by the RestServices the module built in its constructor, which is
      // also the object the RestServices binding returns.
      return module.provideApiClientservice();
    }
  }

  public static final class ProvideRestServicesProvidesAdapter extends ProvidesBinding<RestServices> {
    private final AndroidModule module;

    public ProvideRestServicesProvidesAdapter(AndroidModule module) {
      super("fluo.android.rest.RestServices", true, "fluo.android.dagger.AndroidModule", "provideRestServices");
      this.module = module;
      setLibrary(true);
    }

    @Override public RestServices get() {
      return module.provideRestServices();
    }
  }

  public static final class InsuranceTypeRepositoryProvidesAdapter extends ProvidesBinding<InsuranceTypeRepository> {
    private final AndroidModule module;

    public InsuranceTypeRepositoryProvidesAdapter(AndroidModule module) {
      super("fluo.android.database.repository.InsuranceTypeRepository", true, "fluo.android.dagger.AndroidModule", "insuranceTypeRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override public InsuranceTypeRepository get() {
      return module.insuranceTypeRepository();
    }
  }

  public static final class ProvideProductRepositoryProvidesAdapter extends ProvidesBinding<ProductRepository> {
    private final AndroidModule module;

    public ProvideProductRepositoryProvidesAdapter(AndroidModule module) {
      super("fluo.android.database.repository.ProductRepository", true, "fluo.android.dagger.AndroidModule", "provideProductRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override public ProductRepository get() {
      return module.provideProductRepository();
    }
  }

  public static final class ProvideProviderRepositoryProvidesAdapter extends ProvidesBinding<ProviderRepository> {
    private final AndroidModule module;

    public ProvideProviderRepositoryProvidesAdapter(AndroidModule module) {
      super("fluo.android.database.repository.ProviderRepository", true, "fluo.android.dagger.AndroidModule", "provideProviderRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override public ProviderRepository get() {
      return module.provideProviderRepository();
    }
  }

  public static final class ProvideInsuredComponentRepositoryProvidesAdapter extends ProvidesBinding<InsuredComponentRepository> {
    private final AndroidModule module;

    public ProvideInsuredComponentRepositoryProvidesAdapter(AndroidModule module) {
      super("fluo.android.database.repository.InsuredComponentRepository", true, "fluo.android.dagger.AndroidModule", "provideInsuredComponentRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override public InsuredComponentRepository get() {
      return module.provideInsuredComponentRepository();
    }
  }

  public static final class ProvideRepositoryProvidesAdapter extends ProvidesBinding<Repository> {
    private final AndroidModule module;

    public ProvideRepositoryProvidesAdapter(AndroidModule module) {
      super("fluo.android.database.Repository", true, "fluo.android.dagger.AndroidModule", "provideRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override public Repository get() {
      // The root repository. Each specific repository binding calls the same getRepository() and
      // then takes a sub-repository from the result.
      return module.provideRepository();
    }
  }

  public static final class ProvideUserServiceProvidesAdapter extends ProvidesBinding<UserService> {
    private final AndroidModule module;

    public ProvideUserServiceProvidesAdapter(AndroidModule module) {
      super("fluo.android.service.UserService", true, "fluo.android.dagger.AndroidModule", "provideUserService");
      this.module = module;
      setLibrary(true);
    }

    @Override public UserService get() {
      // The module's first call also member-injects the new UserService through the application's
      // graph, so that graph must already exist when this binding is first used.
      return module.provideUserService();
    }
  }

  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<FluoApplication> {
    private final AndroidModule module;

    public ProvideApplicationProvidesAdapter(AndroidModule module) {
      super("fluo.android.FluoApplication", true, "fluo.android.dagger.AndroidModule", "provideApplication");
      this.module = module;
      setLibrary(true);
    }

    @Override public FluoApplication get() {
      // Returns the same application object that the Context binding hands out.
      return module.provideApplication();
    }
  }

  public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context> {
    private final AndroidModule module;

    public ProvideApplicationContextProvidesAdapter(AndroidModule module) {
      // Must stay identical to the key used when the binding is contributed; a mismatch leaves the
      // Context unbound.
      super("android.content.Context", true, "fluo.android.dagger.AndroidModule", "provideApplicationContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      // Returns the application object itself, used as the Context.
      return module.provideApplicationContext();
    }
  }
}
