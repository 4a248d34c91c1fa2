/*
 * Dagger binding that builds DiagnosisActivity instances and fills their injected fields. attach
 * requests bindings for the four field types plus the members binding of AbstractFluoActivity, and
 * getDependencies reports all five to the graph. injectMembers sets this class's fields, then
 * delegates to the parent binding, which fills the inherited ones. get creates an instance with
 * the no-argument constructor and injects it.
 */
package fluo.android.ui;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.FluoApplication;
import fluo.android.database.repository.ServiceInfoTypeRepository;
import fluo.android.rest.ApiClientService;
import fluo.android.service.UserService;
import fluo.android.ui.activity.AbstractFluoActivity;

import java.util.Set;

/**
 * A Binding for fluo.android.ui.DiagnosisActivity used to inject its @Injected
 * members.
 */
public final class DiagnosisActivity$$InjectAdapter extends
		Binding<DiagnosisActivity> {

	private Binding<UserService> userService;
	private Binding<FluoApplication> fluoApplication;
	private Binding<ApiClientService> apiClientService;
	private Binding<ServiceInfoTypeRepository> serviceInfoTypeRepository;
	/**
	 * Members-only binding for the parent class; without it, the injected fields declared in
	 * AbstractFluoActivity would stay unset.
	 */
	private Binding<AbstractFluoActivity> supertype;

	public DiagnosisActivity$$InjectAdapter() {
		// Both a provide key and a members key are given, so this binding can create instances
		// through get as well as inject existing ones.
		super("fluo.android.ui.DiagnosisActivity",
				"members/fluo.android.ui.DiagnosisActivity", false,
				DiagnosisActivity.class);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * dagger.internal.Binding#attach(dagger.internal.Linker)
	 */
	@Override
	public void attach(Linker linker) {
		userService = (Binding<UserService>) linker.requestBinding(
				"fluo.android.service.UserService", DiagnosisActivity.class,
				getClass().getClassLoader());
		fluoApplication = (Binding<FluoApplication>) linker.requestBinding(
				"fluo.android.FluoApplication", DiagnosisActivity.class,
				getClass().getClassLoader());
		apiClientService = (Binding<ApiClientService>) linker.requestBinding(
				"fluo.android.rest.ApiClientService", DiagnosisActivity.class,
				getClass().getClassLoader());
		serviceInfoTypeRepository = (Binding<ServiceInfoTypeRepository>) linker
				.requestBinding(
						"fluo.android.database.repository.ServiceInfoTypeRepository",
						DiagnosisActivity.class, getClass().getClassLoader());
		supertype = (Binding<AbstractFluoActivity>) linker.requestBinding(
				"members/fluo.android.ui.activity.AbstractFluoActivity",
				DiagnosisActivity.class, getClass().getClassLoader(), false,
				true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * dagger.internal.Binding#getDependencies(java.util.Set,
	 * java.util.Set)
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(userService);
		injectMembersBindings.add(fluoApplication);
		injectMembersBindings.add(apiClientService);
		injectMembersBindings.add(serviceInfoTypeRepository);
		injectMembersBindings.add(supertype);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * dagger.internal.Binding#get()
	 */
	@Override
	public DiagnosisActivity get() {
		DiagnosisActivity result = new DiagnosisActivity();
		injectMembers(result);
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * dagger.internal.Binding#injectMembers(java.lang.Object)
	 */
	@Override
	public void injectMembers(DiagnosisActivity object) {
		// Each value comes from the matching binding's get(), so that binding's scope decides
		// whether the instance is shared.
		object.userService = userService.get();
		object.fluoApplication = fluoApplication.get();
		object.apiClientService = apiClientService.get();
		object.serviceInfoTypeRepository = serviceInfoTypeRepository.get();
		supertype.injectMembers(object);
	}

}
