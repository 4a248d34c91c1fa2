/*
 * Supplies the injection binding for ServiceInfoTypeActivity, which needs one repository plus the
 * members declared on AbstractFluoActivity. attach resolves both bindings through the linker and
 * getDependencies reports them. get builds the activity with its no-argument constructor and then
 * fills it through injectMembers.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.database.repository.ServiceInfoTypeRepository;

import java.util.Set;

public final class ServiceInfoTypeActivity$$InjectAdapter
        extends Binding<ServiceInfoTypeActivity> {
    private Binding<ServiceInfoTypeRepository> serviceInfoTypeRepository;
    private Binding<AbstractFluoActivity> supertype;

    public ServiceInfoTypeActivity$$InjectAdapter() {
        super("fluo.android.ui.activity.ServiceInfoTypeActivity", "members/fluo.android.ui.activity.ServiceInfoTypeActivity", false, ServiceInfoTypeActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        serviceInfoTypeRepository =
                (Binding<ServiceInfoTypeRepository>) linker.requestBinding("fluo.android.database.repository.ServiceInfoTypeRepository", ServiceInfoTypeActivity.class, getClass().getClassLoader());
        supertype =
                (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", ServiceInfoTypeActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(serviceInfoTypeRepository);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ServiceInfoTypeActivity get() {
        ServiceInfoTypeActivity result = new ServiceInfoTypeActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ServiceInfoTypeActivity object) {
        // Sets the repository field first, then lets the superclass binding fill the inherited
        // members. Calling this before attach would dereference unset bindings.
        object.serviceInfoTypeRepository = serviceInfoTypeRepository.get();
        supertype.injectMembers(object);
    }

}
