/*
 * Wires dependencies into the card-list activity for the Dagger runtime. attach requests the
 * UserService binding and the members binding of AbstractFluoActivity, and injectMembers sets
 * userService and then delegates inherited fields to the superclass binding. attach has to run
 * first, since get and injectMembers read both bindings.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.service.UserService;

import java.util.Set;

public final class UserCardsActivity$$InjectAdapter extends Binding<UserCardsActivity> {
  private Binding<UserService> userService;
  private Binding<AbstractFluoActivity> supertype;

  public UserCardsActivity$$InjectAdapter() {
    // The false argument makes this a non-singleton binding, so every get call creates and injects
    // a fresh activity.
    super("fluo.android.ui.activity.UserCardsActivity", "members/fluo.android.ui.activity.UserCardsActivity", false, UserCardsActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    userService = (Binding<UserService>) linker.requestBinding("fluo.android.service.UserService", UserCardsActivity.class, getClass().getClassLoader());
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", UserCardsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UserCardsActivity get() {
    UserCardsActivity result = new UserCardsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserCardsActivity object) {
    object.userService = userService.get();
    supertype.injectMembers(object);
  }

}
