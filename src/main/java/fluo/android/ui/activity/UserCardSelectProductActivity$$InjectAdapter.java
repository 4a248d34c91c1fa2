/*
 * Builds and fills the product selection activity for Dagger. attach resolves the provider
 * repository binding and a members-only binding for the superclass, and getDependencies lists both
 * as member-injection dependencies. get creates a new activity and runs injectMembers on it, which
 * sets the repository field and then delegates the inherited fields to the superclass binding.
 * Both bindings are null until attach has run.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.database.repository.ProviderRepository;

import java.util.Set;

/**
 * Dagger binding that creates and injects the members of {@link fluo.android.ui.activity.UserCardSelectProductActivity}.
 */
public final class UserCardSelectProductActivity$$InjectAdapter extends Binding<UserCardSelectProductActivity> {
  private Binding<ProviderRepository> providerRepository;
  private Binding<AbstractFluoActivity> supertype;

  public UserCardSelectProductActivity$$InjectAdapter() {
    // The false makes the binding non-singleton, so each get call yields a separate activity.
    super("fluo.android.ui.activity.UserCardSelectProductActivity", "members/fluo.android.ui.activity.UserCardSelectProductActivity", false, UserCardSelectProductActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    providerRepository = (Binding<ProviderRepository>) linker.requestBinding("fluo.android.database.repository.ProviderRepository", UserCardSelectProductActivity.class, getClass().getClassLoader());
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding(
        "members/fluo.android.ui.activity.AbstractFluoActivity", UserCardSelectProductActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(providerRepository);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UserCardSelectProductActivity get() {
    UserCardSelectProductActivity result = new UserCardSelectProductActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserCardSelectProductActivity object) {
    object.providerRepository = providerRepository.get();
    // Runs after the repository field is set, so the activity is fully injected once this returns.
    supertype.injectMembers(object);
  }

}
