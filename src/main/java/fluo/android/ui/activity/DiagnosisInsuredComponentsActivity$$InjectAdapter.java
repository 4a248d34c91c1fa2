/*
 * Dagger binding that builds and member-injects the activity. attach looks up two bindings by key
 * from the linker, getDependencies reports both as members-injection dependencies, and
 * injectMembers sets fluoApplication and then lets the superclass binding fill inherited fields.
 * attach must run before get or injectMembers, because both binding fields start null.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.FluoApplication;

import java.util.Set;

public final class DiagnosisInsuredComponentsActivity$$InjectAdapter
    extends Binding<DiagnosisInsuredComponentsActivity> {
  private Binding<FluoApplication> fluoApplication;
  private Binding<AbstractFluoActivity> supertype;

  public DiagnosisInsuredComponentsActivity$$InjectAdapter() {
    // The first key is the provide key and the second the members-injection key; false marks the
    // binding as not a singleton.
    super("fluo.android.ui.activity.DiagnosisInsuredComponentsActivity", "members/fluo.android.ui.activity.DiagnosisInsuredComponentsActivity", false, DiagnosisInsuredComponentsActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    fluoApplication = (Binding<FluoApplication>) linker.requestBinding("fluo.android.FluoApplication", DiagnosisInsuredComponentsActivity.class, getClass().getClassLoader());
    // The members/ key asks for the superclass's injection binding, not a provider, so
    // injectMembers can pass the same object on to it.
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", DiagnosisInsuredComponentsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(fluoApplication);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DiagnosisInsuredComponentsActivity get() {
    DiagnosisInsuredComponentsActivity result = new DiagnosisInsuredComponentsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DiagnosisInsuredComponentsActivity object) {
    object.fluoApplication = fluoApplication.get();
    supertype.injectMembers(object);
  }

}
