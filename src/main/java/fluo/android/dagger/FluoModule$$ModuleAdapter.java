/*
 * Describes FluoModule to Dagger 1: it lists five members-injection keys and creates the module
 * through its no-argument constructor.
 */
package fluo.android.dagger;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for FluoModule.
 */
public final class FluoModule$$ModuleAdapter extends ModuleAdapter<FluoModule> {
  private static final String[] INJECTS = { "members/fluo.diagnosis.DiagnosisBuilder", "members/fluo.android.FluoApplication", "members/fluo.android.service.UserService", "members/fluo.android.ui.adapter.DiagnosisMainCoverViewBuilder", "members/fluo.android.service.BusinessLogService" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FluoModule$$ModuleAdapter() {
    // The last argument is false, so unlike the other two module adapters, this module is not
    // treated as a library.
    super(FluoModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public FluoModule newModule() {
    return new FluoModule();
  }
}
