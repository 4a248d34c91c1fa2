/*
 * Fills the two @Inject fields of BusinessLogService. With no provide key it cannot create
 * instances and only injects members into an object built elsewhere. Dagger first calls attach to
 * look up the ApiClientService and UserService bindings by key, reports them through
 * getDependencies, and then injectMembers copies each binding's current value into the fields.
 */
package fluo.android.service;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.rest.ApiClientService;

import java.util.Set;

public final class BusinessLogService$$InjectAdapter extends Binding<BusinessLogService> {
  private Binding<ApiClientService> apiClientService;
  private Binding<UserService> userService;

  public BusinessLogService$$InjectAdapter() {
    super(null, "members/fluo.android.service.BusinessLogService", false, BusinessLogService.class);
  }

  @Override
  public void attach(Linker linker) {
    apiClientService = (Binding<ApiClientService>) linker.requestBinding("fluo.android.rest.ApiClientService", BusinessLogService.class, getClass().getClassLoader());
    userService = (Binding<UserService>) linker.requestBinding("fluo.android.service.UserService", BusinessLogService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(apiClientService);
    injectMembersBindings.add(userService);
  }

  @Override
  public void injectMembers(BusinessLogService object) {
    object.apiClientService = apiClientService.get();
    object.userService = userService.get();
  }
}
