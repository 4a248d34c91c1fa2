/*
 * Creates PurchaseNotAvailableActivity instances and fills their injected fields. attach resolves
 * the application and user service bindings plus the superclass's members-only binding, and
 * getDependencies reports all three as members-injection dependencies. get builds the activity
 * with its no-argument constructor and passes it to injectMembers, which sets the two fields and
 * then runs the superclass injection.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.FluoApplication;
import fluo.android.service.UserService;

import java.util.Set;

public final class PurchaseNotAvailableActivity$$InjectAdapter extends Binding<PurchaseNotAvailableActivity> {
  private Binding<FluoApplication> fluoApplication;
  private Binding<UserService> userService;
  private Binding<AbstractFluoActivity> supertype;

  public PurchaseNotAvailableActivity$$InjectAdapter() {
    // The keys differ only by the members/ prefix, and false marks the binding as not a singleton.
    super("fluo.android.ui.activity.PurchaseNotAvailableActivity", "members/fluo.android.ui.activity.PurchaseNotAvailableActivity", false, PurchaseNotAvailableActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    fluoApplication = (Binding<FluoApplication>) linker.requestBinding("fluo.android.FluoApplication", PurchaseNotAvailableActivity.class, getClass().getClassLoader());
    userService = (Binding<UserService>) linker.requestBinding("fluo.android.service.UserService", PurchaseNotAvailableActivity.class, getClass().getClassLoader());
    // The members/ key requests only the superclass's field injection.
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", PurchaseNotAvailableActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(fluoApplication);
    injectMembersBindings.add(userService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PurchaseNotAvailableActivity get() {
    PurchaseNotAvailableActivity result = new PurchaseNotAvailableActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PurchaseNotAvailableActivity object) {
    // attach must have run before this, or these bindings are still null.
    object.fluoApplication = fluoApplication.get();
    object.userService = userService.get();
    supertype.injectMembers(object);
  }
}
