/*
 * Wires dependencies into the bank-selection activity for the Dagger runtime. attach asks the
 * linker for the ProviderRepository binding and for the members binding of AbstractFluoActivity,
 * and getDependencies reports both as member-injection dependencies. injectMembers sets the
 * repository field, then lets the superclass binding fill inherited fields. attach must run before
 * get or injectMembers, because both binding fields start out null.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.database.repository.ProviderRepository;

import java.util.Set;

public final class UserCardSelectProviderActivity$$InjectAdapter extends Binding<UserCardSelectProviderActivity> {
  private Binding<ProviderRepository> providerRepository;
  private Binding<AbstractFluoActivity> supertype;

  public UserCardSelectProviderActivity$$InjectAdapter() {
    // The provide key and the members key name the same class, and false marks the binding as not
    // a singleton, so each get call builds a new activity.
    super("fluo.android.ui.activity.UserCardSelectProviderActivity", "members/fluo.android.ui.activity.UserCardSelectProviderActivity", false, UserCardSelectProviderActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    providerRepository = (Binding<ProviderRepository>) linker.requestBinding("fluo.android.database.repository.ProviderRepository", UserCardSelectProviderActivity.class, getClass().getClassLoader());
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", UserCardSelectProviderActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(providerRepository);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UserCardSelectProviderActivity get() {
    UserCardSelectProviderActivity result = new UserCardSelectProviderActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserCardSelectProviderActivity object) {
    object.providerRepository = providerRepository.get();
    supertype.injectMembers(object);
  }

}
