/*
 * Creates and injects a PurchaseActivity through Dagger. attach requests the UserService binding
 * and AbstractFluoActivity's members binding, and getDependencies lists both among the
 * member-injection dependencies. injectMembers sets userService before delegating to the parent
 * binding, and get builds the activity with its no-argument constructor and injects it the same
 * way. Both bindings remain null until the linker has called attach.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.service.UserService;

import java.util.Set;

public final class PurchaseActivity$$InjectAdapter extends Binding<PurchaseActivity> {
  private Binding<UserService> userService;
  private Binding<AbstractFluoActivity> supertype;

  public PurchaseActivity$$InjectAdapter() {
    super("fluo.android.ui.activity.PurchaseActivity", "members/fluo.android.ui.activity.PurchaseActivity", false, PurchaseActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    userService = (Binding<UserService>) linker.requestBinding("fluo.android.service.UserService", PurchaseActivity.class, getClass().getClassLoader());
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", PurchaseActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userService);
    injectMembersBindings.add(supertype);
  }

  @Override public PurchaseActivity get() {
    PurchaseActivity result = new PurchaseActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(PurchaseActivity object) {
    object.userService = userService.get();
    supertype.injectMembers(object);
  }

}
