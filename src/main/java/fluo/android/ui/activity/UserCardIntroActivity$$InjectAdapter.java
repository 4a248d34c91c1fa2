/*
 * Builds and fills the intro activity for Dagger. attach resolves the provider repository binding
 * and a members-only binding for the superclass, and getDependencies reports both for member
 * injection. injectMembers sets the repository field and then lets the superclass binding fill the
 * inherited fields. attach has to run first, because both bindings are null until it does.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.database.repository.ProviderRepository;

import java.util.Set;

/**
 * Dagger binding that creates and injects the members of {@link fluo.android.ui.activity.UserCardIntroActivity}.
 */
public final class UserCardIntroActivity$$InjectAdapter extends Binding<UserCardIntroActivity> {
  private Binding<ProviderRepository> providerRepository;
  private Binding<AbstractFluoActivity> supertype;

  public UserCardIntroActivity$$InjectAdapter() {
    // The false marks the binding as not a singleton, so get builds a fresh activity each time.
    super("fluo.android.ui.activity.UserCardIntroActivity", "members/fluo.android.ui.activity.UserCardIntroActivity", false, UserCardIntroActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    providerRepository = (Binding<ProviderRepository>) linker.requestBinding("fluo.android.database.repository.ProviderRepository", UserCardIntroActivity.class, getClass().getClassLoader());
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding(
        "members/fluo.android.ui.activity.AbstractFluoActivity", UserCardIntroActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(providerRepository);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UserCardIntroActivity get() {
    UserCardIntroActivity result = new UserCardIntroActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserCardIntroActivity object) {
    object.providerRepository = providerRepository.get();
    // Runs after this class's own field, so one call leaves the activity fully injected.
    supertype.injectMembers(object);
  }

}
