/*
 * Supplies UserCardEditActivity objects to Dagger and fills their injected fields. The Linker
 * calls attach first to look up bindings for the application, the user service, the product
 * repository and the members binding of AbstractFluoActivity. getDependencies then reports all
 * four as members-injection dependencies. get and injectMembers may only run after attach, since
 * until then every binding field is null.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.FluoApplication;
import fluo.android.database.repository.ProductRepository;
import fluo.android.service.UserService;

import java.util.Set;

public final class UserCardEditActivity$$InjectAdapter extends Binding<UserCardEditActivity> {
  private Binding<FluoApplication> fluoApplication;
  private Binding<UserService> userService;
  private Binding<ProductRepository> productRepository;
  private Binding<AbstractFluoActivity> supertype;

  public UserCardEditActivity$$InjectAdapter() {
    // The provide key is the bare class name and the members key has the "members/" prefix; the
    // false marks the binding as not a singleton, so each get call builds a new activity.
    super("fluo.android.ui.activity.UserCardEditActivity", "members/fluo.android.ui.activity.UserCardEditActivity", false, UserCardEditActivity.class);
  }

  @Override public void attach(Linker linker) {
    fluoApplication = (Binding<FluoApplication>) linker.requestBinding("fluo.android.FluoApplication", UserCardEditActivity.class, getClass().getClassLoader());
    userService = (Binding<UserService>) linker.requestBinding("fluo.android.service.UserService", UserCardEditActivity.class, getClass().getClassLoader());
    productRepository = (Binding<ProductRepository>) linker.requestBinding("fluo.android.database.repository.ProductRepository", UserCardEditActivity.class, getClass().getClassLoader());
    // The "members/" key asks for the parent class's field injector, not for a provider of a
    // parent instance.
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", UserCardEditActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(fluoApplication);
    injectMembersBindings.add(userService);
    injectMembersBindings.add(productRepository);
    injectMembersBindings.add(supertype);
  }

  @Override public UserCardEditActivity get() {
    UserCardEditActivity result = new UserCardEditActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(UserCardEditActivity object) {
    // The activity's own fields are set first, then the parent's injected fields are filled on the
    // same object.
    object.fluoApplication = fluoApplication.get();
    object.userService = userService.get();
    object.productRepository = productRepository.get();
    supertype.injectMembers(object);
  }
}
