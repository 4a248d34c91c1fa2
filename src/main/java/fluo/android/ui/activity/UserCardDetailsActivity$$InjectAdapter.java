/*
 * Supplies and injects UserCardDetailsActivity for Dagger. attach resolves one binding per
 * injected dependency through the Linker, getDependencies reports them so the graph can be
 * checked, and get or injectMembers reads them. attach must run before get or injectMembers,
 * because those two dereference the binding fields it fills. Fields declared by
 * AbstractFluoActivity are handled by a separate members binding, which injectMembers calls last.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.FluoApplication;
import fluo.android.database.repository.InsuranceTypeRepository;
import fluo.android.database.repository.ProductRepository;
import fluo.android.service.UserService;

import java.util.Set;

/**
 * Dagger binding that injects the {@code @Inject} fields of {@link UserCardDetailsActivity}.
 */
public final class UserCardDetailsActivity$$InjectAdapter extends Binding<UserCardDetailsActivity> {
  private Binding<FluoApplication> fluoApplication;
  private Binding<UserService> userService;
  private Binding<ProductRepository> productRepository;
  private Binding<InsuranceTypeRepository> insuranceTypeRepository;
  private Binding<AbstractFluoActivity> supertype;

  /**
   * The first key is the provide key and the second the members-injection key. false makes the
   * activity non-singleton, so get builds a new instance on each call.
   */
  public UserCardDetailsActivity$$InjectAdapter() {
    super("fluo.android.ui.activity.UserCardDetailsActivity", "members/fluo.android.ui.activity.UserCardDetailsActivity", false, UserCardDetailsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    fluoApplication = (Binding<FluoApplication>) linker.requestBinding("fluo.android.FluoApplication", UserCardDetailsActivity.class, getClass().getClassLoader());
    userService = (Binding<UserService>) linker.requestBinding("fluo.android.service.UserService", UserCardDetailsActivity.class, getClass().getClassLoader());
    productRepository = (Binding<ProductRepository>) linker.requestBinding("fluo.android.database.repository.ProductRepository", UserCardDetailsActivity.class, getClass().getClassLoader());
    insuranceTypeRepository = (Binding<InsuranceTypeRepository>) linker.requestBinding("fluo.android.database.repository.InsuranceTypeRepository", UserCardDetailsActivity.class, getClass().getClassLoader());
    // The "members/" key requests only the superclass's field injection, not a way to construct
    // it. The false flag lets the superclass have no injected fields of its own.
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", UserCardDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(fluoApplication);
    injectMembersBindings.add(userService);
    injectMembersBindings.add(productRepository);
    injectMembersBindings.add(insuranceTypeRepository);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UserCardDetailsActivity get() {
    UserCardDetailsActivity result = new UserCardDetailsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserCardDetailsActivity object) {
    object.fluoApplication = fluoApplication.get();
    object.userService = userService.get();
    object.productRepository = productRepository.get();
    object.insuranceTypeRepository = insuranceTypeRepository.get();
    // Runs after this class's own fields are set, and fills the fields declared on
    // AbstractFluoActivity in the same object.
    supertype.injectMembers(object);
  }
}
