/*
 * Dagger member-injection binding for the service-info detail screen, which needs four
 * repositories. attach must be called first to request a binding for each repository and for the
 * parent activity's members; until then all five fields are null. getDependencies reports the five
 * bindings as members dependencies so the object graph can check and link them. get creates the
 * activity with its no-argument constructor and calls injectMembers. That method sets the four
 * repository fields from their bindings, then hands the same object to the parent binding for the
 * fields declared in AbstractFluoActivity.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.database.repository.InsuranceTypeRepository;
import fluo.android.database.repository.ProductRepository;
import fluo.android.database.repository.ServiceInfoRepository;
import fluo.android.database.repository.ServiceInfoTypeRepository;

import java.util.Set;

/** A {@code Binding} of {@link fluo.android.ui.activity.ServiceInfoDetailActivity}'s members. */
public final class ServiceInfoDetailActivity$$InjectAdapter extends Binding<ServiceInfoDetailActivity> {
  private Binding<ServiceInfoTypeRepository> serviceInfoTypeRepository;
  private Binding<ServiceInfoRepository> serviceInfoRepository;
  private Binding<ProductRepository> productRepository;
  private Binding<InsuranceTypeRepository> insuranceTypeRepository;
  private Binding<AbstractFluoActivity> supertype;

  /**
   * The provide key and members key are the class name without and with the members/ prefix. The
   * false argument marks the binding as not a singleton, so each get builds a new activity.
   */
  public ServiceInfoDetailActivity$$InjectAdapter() {
    super("fluo.android.ui.activity.ServiceInfoDetailActivity", "members/fluo.android.ui.activity.ServiceInfoDetailActivity", false, ServiceInfoDetailActivity.class);
  }

  @Override public void attach(Linker linker) {
    serviceInfoTypeRepository = (Binding<ServiceInfoTypeRepository>) linker.requestBinding("fluo.android.database.repository.ServiceInfoTypeRepository", ServiceInfoDetailActivity.class, getClass().getClassLoader());
    serviceInfoRepository = (Binding<ServiceInfoRepository>) linker.requestBinding("fluo.android.database.repository.ServiceInfoRepository", ServiceInfoDetailActivity.class, getClass().getClassLoader());
    productRepository = (Binding<ProductRepository>) linker.requestBinding("fluo.android.database.repository.ProductRepository", ServiceInfoDetailActivity.class, getClass().getClassLoader());
    insuranceTypeRepository = (Binding<InsuranceTypeRepository>) linker.requestBinding("fluo.android.database.repository.InsuranceTypeRepository", ServiceInfoDetailActivity.class, getClass().getClassLoader());
    // The members/ key asks only for field injection of the parent class; the parent is never
    // constructed through this binding.
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", ServiceInfoDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings because the activity takes no constructor arguments; every
    // dependency is a field.
    injectMembersBindings.add(serviceInfoTypeRepository);
    injectMembersBindings.add(serviceInfoRepository);
    injectMembersBindings.add(productRepository);
    injectMembersBindings.add(insuranceTypeRepository);
    injectMembersBindings.add(supertype);
  }

  @Override public ServiceInfoDetailActivity get() {
    ServiceInfoDetailActivity result = new ServiceInfoDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ServiceInfoDetailActivity object) {
    object.serviceInfoTypeRepository = serviceInfoTypeRepository.get();
    object.serviceInfoRepository = serviceInfoRepository.get();
    object.productRepository = productRepository.get();
    object.insuranceTypeRepository = insuranceTypeRepository.get();
    supertype.injectMembers(object);
  }

}
