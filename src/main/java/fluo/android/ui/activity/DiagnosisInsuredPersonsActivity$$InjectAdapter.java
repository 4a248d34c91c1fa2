/*
 * Wires DiagnosisInsuredPersonsActivity into the Dagger graph. attach looks up the application
 * binding and the members binding of AbstractFluoActivity, and getDependencies reports both as
 * member-injection dependencies. get builds the activity with its no-arg constructor and then runs
 * injectMembers. attach must run before get or injectMembers, since both read the bindings it
 * sets.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.FluoApplication;

import java.util.Set;

/**
 * Dagger binding that creates {@code DiagnosisInsuredPersonsActivity} and
 * injects its members.
 */
public final class DiagnosisInsuredPersonsActivity$$InjectAdapter extends
		Binding<DiagnosisInsuredPersonsActivity> {
	private Binding<FluoApplication> fluoApplication;
	private Binding<AbstractFluoActivity> supertype;

	public DiagnosisInsuredPersonsActivity$$InjectAdapter() {
		super(
				"fluo.android.ui.activity.DiagnosisInsuredPersonsActivity",
				"members/fluo.android.ui.activity.DiagnosisInsuredPersonsActivity",
				false, DiagnosisInsuredPersonsActivity.class);
	}

	@Override
	public void attach(Linker linker) {
		fluoApplication = (Binding<FluoApplication>) linker.requestBinding(
				"fluo.android.FluoApplication",
				DiagnosisInsuredPersonsActivity.class, getClass()
						.getClassLoader());
		supertype = (Binding<AbstractFluoActivity>) linker
				.requestBinding(
						"members/fluo.android.ui.activity.AbstractFluoActivity",
						DiagnosisInsuredPersonsActivity.class, getClass()
								.getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(fluoApplication);
		injectMembersBindings.add(supertype);
	}

	@Override
	public DiagnosisInsuredPersonsActivity get() {
		DiagnosisInsuredPersonsActivity result = new DiagnosisInsuredPersonsActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(DiagnosisInsuredPersonsActivity object) {
		object.fluoApplication = fluoApplication.get();
		// The activity's own field is set first, then the superclass binding fills the fields
		// AbstractFluoActivity declares.
		supertype.injectMembers(object);
	}

}
