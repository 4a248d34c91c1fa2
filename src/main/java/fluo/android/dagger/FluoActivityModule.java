/*
 * Declares, with no code of its own, which activities and the one fragment may be member-injected
 * once a graph built from AndroidModule is extended with this module. Because addsTo names
 * AndroidModule, the injected fields of these classes can be filled from AndroidModule's bindings.
 * Those include the repositories, the services, the EventBus and the Tracker.
 */
package fluo.android.dagger;

import fluo.android.ui.DiagnosisActivity;
import fluo.android.ui.MainActivity;
import fluo.android.ui.activity.DiagnosisAnswerActivity;
import fluo.android.ui.activity.DiagnosisInsuredComponentsActivity;
import fluo.android.ui.activity.DiagnosisInsuredPersonsActivity;
import fluo.android.ui.activity.DiagnosisMainCoversActivity;
import fluo.android.ui.activity.DiagnosisRecosActivity;
import fluo.android.ui.activity.FeatureNotAvailableActivity;
import fluo.android.ui.activity.PurchaseActivity;
import fluo.android.ui.activity.PurchaseDisplayProductActivity;
import fluo.android.ui.activity.PurchaseNotAvailableActivity;
import fluo.android.ui.activity.SelectInsuredComponentActivity;
import fluo.android.ui.activity.ServiceInfoActivity;
import fluo.android.ui.activity.ServiceInfoDetailActivity;
import fluo.android.ui.activity.ServiceInfoInsuranceTypeActivity;
import fluo.android.ui.activity.ServiceInfoTypeActivity;
import fluo.android.ui.activity.TutorialActivity;
import fluo.android.ui.activity.UserAccountActivity;
import fluo.android.ui.activity.UserCardDetailsActivity;
import fluo.android.ui.activity.UserCardEditActivity;
import fluo.android.ui.activity.UserCardInsuranceCoversActivity;
import fluo.android.ui.activity.UserCardInsuranceDetailsActivity;
import fluo.android.ui.activity.UserCardIntroActivity;
import fluo.android.ui.activity.UserCardSelectProductActivity;
import fluo.android.ui.activity.UserCardSelectProviderActivity;
import fluo.android.ui.activity.UserCardsActivity;
import fluo.android.ui.fragment.TutorialPageFragment;

/**
 * addsTo makes this module valid only on top of a graph that already contains AndroidModule's
 * bindings. library = true stops Dagger from reporting bindings that none of these classes use. A
 * new screen that relies on injection must be listed here, and its key must appear in the
 * adapter's list, or its inject call is refused.
 */
@dagger.Module(addsTo = AndroidModule.class, library = true, injects = {
    MainActivity.class,
    DiagnosisActivity.class,
    TutorialActivity.class,
    TutorialPageFragment.class,
    UserAccountActivity.class,
    UserCardEditActivity.class,
    UserCardsActivity.class,
    UserCardDetailsActivity.class,
    UserCardInsuranceDetailsActivity.class,
    UserCardInsuranceCoversActivity.class,
    UserCardIntroActivity.class,
    UserCardSelectProductActivity.class,
    UserCardSelectProviderActivity.class,
    SelectInsuredComponentActivity.class,
    DiagnosisAnswerActivity.class,
    DiagnosisMainCoversActivity.class,
    DiagnosisRecosActivity.class,
    DiagnosisInsuredPersonsActivity.class,
    DiagnosisInsuredComponentsActivity.class,
    PurchaseNotAvailableActivity.class,
    PurchaseDisplayProductActivity.class,
    PurchaseActivity.class,
    FeatureNotAvailableActivity.class,
    ServiceInfoTypeActivity.class,
    ServiceInfoActivity.class,
        ServiceInfoDetailActivity.class,
    ServiceInfoInsuranceTypeActivity.class

})

public class FluoActivityModule
{
}
