/*
 * Creates UserCardInsuranceCoversActivity objects and injects their application, product
 * repository and insured component repository fields. Linking calls attach to request each
 * dependency by key, and getDependencies exposes the four bindings as members-injection
 * dependencies. get and injectMembers rely on attach having already run, since the binding fields
 * start out null.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.FluoApplication;
import fluo.android.database.repository.InsuredComponentRepository;
import fluo.android.database.repository.ProductRepository;

import java.util.Set;

public final class UserCardInsuranceCoversActivity$$InjectAdapter extends Binding<UserCardInsuranceCoversActivity> {
  private Binding<FluoApplication> fluoApplication;
  private Binding<ProductRepository> productRepository;
  private Binding<InsuredComponentRepository> insuredComponentRepository;
  private Binding<AbstractFluoActivity> supertype;

  public UserCardInsuranceCoversActivity$$InjectAdapter() {
    // Not a singleton (the false argument), so each get call builds a fresh activity with its
    // no-argument constructor.
    super("fluo.android.ui.activity.UserCardInsuranceCoversActivity", "members/fluo.android.ui.activity.UserCardInsuranceCoversActivity", false, UserCardInsuranceCoversActivity.class);
  }

  @Override public void attach(Linker linker) {
    fluoApplication = (Binding<FluoApplication>) linker.requestBinding("fluo.android.FluoApplication", UserCardInsuranceCoversActivity.class, getClass().getClassLoader());
    productRepository = (Binding<ProductRepository>) linker.requestBinding("fluo.android.database.repository.ProductRepository", UserCardInsuranceCoversActivity.class, getClass().getClassLoader());
    insuredComponentRepository = (Binding<InsuredComponentRepository>) linker.requestBinding("fluo.android.database.repository.InsuredComponentRepository", UserCardInsuranceCoversActivity.class, getClass().getClassLoader());
    // Requested under the parent's "members/" key, so it injects the fields AbstractFluoActivity
    // declares rather than supplying a parent instance.
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", UserCardInsuranceCoversActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings because the activity is built with a no-argument constructor
    // and needs no dependency at construction time.
    injectMembersBindings.add(fluoApplication);
    injectMembersBindings.add(productRepository);
    injectMembersBindings.add(insuredComponentRepository);
    injectMembersBindings.add(supertype);
  }

  @Override public UserCardInsuranceCoversActivity get() {
    UserCardInsuranceCoversActivity result = new UserCardInsuranceCoversActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(UserCardInsuranceCoversActivity object) {
    // This class's own fields are filled before the parent's, all on the object passed in.
    object.fluoApplication = fluoApplication.get();
    object.productRepository = productRepository.get();
    object.insuredComponentRepository = insuredComponentRepository.get();
    supertype.injectMembers(object);
  }
}
