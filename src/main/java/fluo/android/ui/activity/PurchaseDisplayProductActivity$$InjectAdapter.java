/*
 * Creates PurchaseDisplayProductActivity instances and fills their injected fields. attach must
 * run first: it resolves bindings for the application object, the diagnosis builder finder, the
 * user service and the superclass AbstractFluoActivity. getDependencies then reports these
 * bindings, and get and injectMembers read them. get builds the activity with its no-argument
 * constructor and hands it to injectMembers, which sets the three fields and then passes the
 * object to the superclass binding.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.FluoApplication;
import fluo.android.service.UserService;
import fluo.business.DiagnosisBuilderFinder;

import java.util.Set;

public final class PurchaseDisplayProductActivity$$InjectAdapter extends Binding<PurchaseDisplayProductActivity> {
  private Binding<FluoApplication> fluoApplication;
  private Binding<DiagnosisBuilderFinder> diagnosisBuilderFinder;
  private Binding<UserService> userService;
  private Binding<AbstractFluoActivity> supertype;

  public PurchaseDisplayProductActivity$$InjectAdapter() {
    // The provide key and the members key differ only by the members/ prefix, and false marks the
    // binding as not a singleton.
    super("fluo.android.ui.activity.PurchaseDisplayProductActivity", "members/fluo.android.ui.activity.PurchaseDisplayProductActivity", false, PurchaseDisplayProductActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    fluoApplication = (Binding<FluoApplication>) linker.requestBinding("fluo.android.FluoApplication", PurchaseDisplayProductActivity.class, getClass().getClassLoader());
    diagnosisBuilderFinder = (Binding<DiagnosisBuilderFinder>) linker.requestBinding("fluo.business.DiagnosisBuilderFinder", PurchaseDisplayProductActivity.class, getClass().getClassLoader());
    userService = (Binding<UserService>) linker.requestBinding("fluo.android.service.UserService", PurchaseDisplayProductActivity.class, getClass().getClassLoader());
    // The members/ key asks only for the superclass's field injection, not for a way to construct
    // it.
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", PurchaseDisplayProductActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members-injection set and none into getBindings, because get calls a
    // constructor that takes no arguments.
    injectMembersBindings.add(fluoApplication);
    injectMembersBindings.add(diagnosisBuilderFinder);
    injectMembersBindings.add(userService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PurchaseDisplayProductActivity get() {
    PurchaseDisplayProductActivity result = new PurchaseDisplayProductActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PurchaseDisplayProductActivity object) {
    object.fluoApplication = fluoApplication.get();
    object.diagnosisBuilderFinder = diagnosisBuilderFinder.get();
    object.userService = userService.get();
    // This class's own fields are set first, then the superclass fills the fields it declares.
    supertype.injectMembers(object);
  }
}
