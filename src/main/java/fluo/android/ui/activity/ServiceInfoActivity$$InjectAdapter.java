/*
 * Dagger member-injection binding for the service-info card list screen. attach resolves bindings
 * for the user service, the service-info-type repository and the parent activity's members, and
 * getDependencies lists all three as members dependencies. get constructs the activity and runs
 * injectMembers, which assigns both of its own fields before delegating to the parent binding for
 * inherited fields. attach therefore has to have run before get or injectMembers is called.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.database.repository.ServiceInfoTypeRepository;
import fluo.android.service.UserService;

import java.util.Set;

/** A {@code Binding} of {@link fluo.android.ui.activity.ServiceInfoActivity}'s members. */
public final class ServiceInfoActivity$$InjectAdapter extends Binding<ServiceInfoActivity> {
  private Binding<UserService> userService;
  private Binding<ServiceInfoTypeRepository> serviceInfoTypeRepository;
  private Binding<AbstractFluoActivity> supertype;

  public ServiceInfoActivity$$InjectAdapter() {
    super("fluo.android.ui.activity.ServiceInfoActivity", "members/fluo.android.ui.activity.ServiceInfoActivity", false, ServiceInfoActivity.class);
  }

  @Override public void attach(Linker linker) {
    userService = (Binding<UserService>) linker.requestBinding("fluo.android.service.UserService", ServiceInfoActivity.class, getClass().getClassLoader());
    serviceInfoTypeRepository = (Binding<ServiceInfoTypeRepository>) linker.requestBinding("fluo.android.database.repository.ServiceInfoTypeRepository", ServiceInfoActivity.class, getClass().getClassLoader());
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", ServiceInfoActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userService);
    injectMembersBindings.add(serviceInfoTypeRepository);
    injectMembersBindings.add(supertype);
  }

  @Override public ServiceInfoActivity get() {
    ServiceInfoActivity result = new ServiceInfoActivity();
    injectMembers(result);
    return result;
  }

  /**
   * The values come from each binding's get(), so whether an instance is shared is decided by
   * those bindings, not here.
   */
  @Override public void injectMembers(ServiceInfoActivity object) {
    object.userService = userService.get();
    object.serviceInfoTypeRepository = serviceInfoTypeRepository.get();
    supertype.injectMembers(object);
  }

}
