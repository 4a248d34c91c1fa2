/*
 * Describes FluoActivityModule to Dagger 1. It provides no bindings of its own and only lists the
 * UI classes whose members may be injected from a graph extended with this module. It creates the
 * module through the module's no-argument constructor.
 */
package fluo.android.dagger;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for FluoActivityModule.
 */
public final class FluoActivityModule$$ModuleAdapter extends ModuleAdapter<FluoActivityModule> {
  /**
   * Each entry is a members-injection key: "members/" followed by a class name, one per class in
   * the module's injects list. The graph rejects an inject call for a class missing from this
   * list.
   */
  private static final String[] INJECTS = { "members/fluo.android.ui.MainActivity", "members/fluo.android.ui.DiagnosisActivity", "members/fluo.android.ui.activity.TutorialActivity", "members/fluo.android.ui.fragment.TutorialPageFragment", "members/fluo.android.ui.activity.UserAccountActivity", "members/fluo.android.ui.activity.UserCardEditActivity", "members/fluo.android.ui.activity.UserCardsActivity", "members/fluo.android.ui.activity.UserCardDetailsActivity", "members/fluo.android.ui.activity.UserCardInsuranceDetailsActivity", "members/fluo.android.ui.activity.UserCardInsuranceCoversActivity", "members/fluo.android.ui.activity.UserCardIntroActivity", "members/fluo.android.ui.activity.UserCardSelectProductActivity", "members/fluo.android.ui.activity.UserCardSelectProviderActivity", "members/fluo.android.ui.activity.SelectInsuredComponentActivity", "members/fluo.android.ui.activity.DiagnosisAnswerActivity", "members/fluo.android.ui.activity.DiagnosisMainCoversActivity", "members/fluo.android.ui.activity.DiagnosisRecosActivity", "members/fluo.android.ui.activity.DiagnosisInsuredPersonsActivity", "members/fluo.android.ui.activity.DiagnosisInsuredComponentsActivity", "members/fluo.android.ui.activity.PurchaseNotAvailableActivity", "members/fluo.android.ui.activity.PurchaseDisplayProductActivity", "members/fluo.android.ui.activity.PurchaseActivity", "members/fluo.android.ui.activity.FeatureNotAvailableActivity", "members/fluo.android.ui.activity.ServiceInfoTypeActivity", "members/fluo.android.ui.activity.ServiceInfoActivity", "members/fluo.android.ui.activity.ServiceInfoDetailActivity", "members/fluo.android.ui.activity.ServiceInfoInsuranceTypeActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FluoActivityModule$$ModuleAdapter() {
    // Passes false for overrides and true for both complete and library, the same flags
    // AndroidModule's adapter uses.
    super(FluoActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public FluoActivityModule newModule() {
    // Lets Dagger create the module itself, which the empty module class allows.
    return new FluoActivityModule();
  }
}
