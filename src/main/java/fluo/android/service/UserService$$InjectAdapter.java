/*
 * Dagger members-injection binding for UserService. attach asks the linker for the
 * ApiClientService and ProductRepository bindings, and getDependencies reports them so the graph
 * can link them. injectMembers copies their instances into the service's package-private fields.
 * attach must run before injectMembers, otherwise both binding fields are still null.
 */
package fluo.android.service;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.database.repository.ProductRepository;
import fluo.android.rest.ApiClientService;

import java.util.Set;

/**
 * A Binding for fluo.android.service.UserService used to inject its @Injected
 * members.
 */
public final class UserService$$InjectAdapter extends Binding<UserService> {

	private Binding<ApiClientService> apiClientService;
	private Binding<ProductRepository> productRepository;

	public UserService$$InjectAdapter() {
		// The null provide key registers this binding only under the members key, so it injects
		// into UserService instances built elsewhere with their constructor arguments.
		super(null, "members/fluo.android.service.UserService", false,
				UserService.class);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * dagger.internal.Binding#attach(dagger.internal.Linker)
	 */
	@Override
	public void attach(Linker linker) {
		apiClientService = (Binding<ApiClientService>) linker
				.requestBinding("fluo.android.rest.ApiClientService",
						UserService.class, getClass().getClassLoader());
		productRepository = (Binding<ProductRepository>) linker
				.requestBinding(
						"fluo.android.database.repository.ProductRepository",
						UserService.class, getClass().getClassLoader());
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
		injectMembersBindings.add(apiClientService);
		injectMembersBindings.add(productRepository);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * dagger.internal.Binding#injectMembers(java.lang.Object)
	 */
	@Override
	public void injectMembers(UserService object) {
		object.apiClientService = apiClientService.get();
		object.productRepository = productRepository.get();
	}

}
