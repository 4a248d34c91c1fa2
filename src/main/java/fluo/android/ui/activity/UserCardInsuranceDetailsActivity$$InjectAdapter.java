/*
 * Builds and fills instances of the insurance details activity for Dagger. attach looks up one
 * binding per injected field plus a members-only binding for the superclass. getDependencies
 * reports all four as member-injection dependencies, and injectMembers copies each resolved value
 * into the activity's package-visible fields before handing the same object to the superclass
 * binding. attach must run before get or injectMembers, because all four bindings stay null until
 * then.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.FluoApplication;
import fluo.android.database.repository.InsuredComponentRepository;
import fluo.android.database.repository.ProductRepository;

import java.util.Set;

/**
 * Dagger binding that creates and injects the members of {@link fluo.android.ui.activity.UserCardInsuranceDetailsActivity}.
 */
public final class UserCardInsuranceDetailsActivity$$InjectAdapter extends Binding<UserCardInsuranceDetailsActivity> {
  private Binding<FluoApplication> fluoApplication;
  private Binding<ProductRepository> productRepository;
  private Binding<InsuredComponentRepository> insuredComponentRepository;
  private Binding<AbstractFacebookableActivty> supertype;

  public UserCardInsuranceDetailsActivity$$InjectAdapter() {
    // Registers the binding under both the plain class key and its members/ key. The false marks
    // it as not a singleton, so each get call builds a new activity.
    super("fluo.android.ui.activity.UserCardInsuranceDetailsActivity", "members/fluo.android.ui.activity.UserCardInsuranceDetailsActivity", false, UserCardInsuranceDetailsActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    fluoApplication = (Binding<FluoApplication>) linker.requestBinding("fluo.android.FluoApplication", UserCardInsuranceDetailsActivity.class, getClass().getClassLoader());
    productRepository = (Binding<ProductRepository>) linker.requestBinding("fluo.android.database.repository.ProductRepository", UserCardInsuranceDetailsActivity.class, getClass().getClassLoader());
    insuredComponentRepository = (Binding<InsuredComponentRepository>) linker.requestBinding("fluo.android.database.repository.InsuredComponentRepository", UserCardInsuranceDetailsActivity.class, getClass().getClassLoader());
    // The members/ key asks only for the superclass's field injection, which is all that
    // injectMembers needs from it.
    supertype = (Binding<AbstractFacebookableActivty>) linker.requestBinding(
        "members/fluo.android.ui.activity.AbstractFacebookableActivty", UserCardInsuranceDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(fluoApplication);
    injectMembersBindings.add(productRepository);
    injectMembersBindings.add(insuredComponentRepository);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UserCardInsuranceDetailsActivity get() {
    UserCardInsuranceDetailsActivity result = new UserCardInsuranceDetailsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserCardInsuranceDetailsActivity object) {
    object.fluoApplication = fluoApplication.get();
    object.productRepository = productRepository.get();
    object.insuredComponentRepository = insuredComponentRepository.get();
    // The superclass binding fills the inherited fields after this class's own three, so a single
    // call leaves the activity fully injected.
    supertype.injectMembers(object);
  }

}
