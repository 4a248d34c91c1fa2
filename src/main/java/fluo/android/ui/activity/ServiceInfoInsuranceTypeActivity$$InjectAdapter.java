/*
 * Supplies the injection binding for ServiceInfoInsuranceTypeActivity. It resolves bindings for
 * the two repositories and for the members declared on AbstractFluoActivity, then uses them to
 * build or fill an activity instance. attach must run before get or injectMembers, because those
 * methods read the binding fields it sets. getDependencies reports the same three bindings so the
 * linker can resolve them first.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.database.repository.InsuranceTypeRepository;
import fluo.android.database.repository.ServiceInfoTypeRepository;

import java.util.Set;

public final class ServiceInfoInsuranceTypeActivity$$InjectAdapter
        extends Binding<ServiceInfoInsuranceTypeActivity> {
    private Binding<ServiceInfoTypeRepository> serviceInfoTypeRepository;
    private Binding<InsuranceTypeRepository> insuranceTypeRepository;
    /**
     * Binding for the superclass's injected members; injectMembers delegates to it after setting
     * this class's own fields.
     */
    private Binding<AbstractFluoActivity> supertype;

    public ServiceInfoInsuranceTypeActivity$$InjectAdapter() {
        // The first key names the type for provision and the second is the members-injection key;
        // both refer to the same activity class.
        super("fluo.android.ui.activity.ServiceInfoInsuranceTypeActivity", "members/fluo.android.ui.activity.ServiceInfoInsuranceTypeActivity", false,
                ServiceInfoInsuranceTypeActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        serviceInfoTypeRepository =
                (Binding<ServiceInfoTypeRepository>) linker.requestBinding("fluo.android.database.repository.ServiceInfoTypeRepository", ServiceInfoInsuranceTypeActivity.class, getClass().getClassLoader());
        insuranceTypeRepository =
                (Binding<InsuranceTypeRepository>) linker.requestBinding("fluo.android.database.repository.InsuranceTypeRepository", ServiceInfoInsuranceTypeActivity.class, getClass().getClassLoader());
        supertype =
                (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", ServiceInfoInsuranceTypeActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(serviceInfoTypeRepository);
        injectMembersBindings.add(insuranceTypeRepository);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ServiceInfoInsuranceTypeActivity get() {
        // Creates the activity with its no-argument constructor and fills it through
        // injectMembers, so a provided instance is injected the same way as an existing one.
        ServiceInfoInsuranceTypeActivity result = new ServiceInfoInsuranceTypeActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ServiceInfoInsuranceTypeActivity object) {
        object.serviceInfoTypeRepository = serviceInfoTypeRepository.get();
        object.insuranceTypeRepository = insuranceTypeRepository.get();
        // The subclass fields are set first, then the superclass binding fills the inherited
        // members, so one call injects both levels.
        supertype.injectMembers(object);
    }

}
