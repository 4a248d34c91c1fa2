/*
 * Builds and fills a DiagnosisRecosActivity for Dagger's linker. attach resolves the
 * FluoApplication binding and AbstractFluoActivity's members binding, and getDependencies reports
 * both as member-injection dependencies. get and injectMembers then set fluoApplication before
 * handing the object to the supertype binding. attach must run before get or injectMembers, since
 * both binding fields stay null until then.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.FluoApplication;

import java.util.Set;

public final class DiagnosisRecosActivity$$InjectAdapter extends Binding<DiagnosisRecosActivity> {
  private Binding<FluoApplication> fluoApplication;
  private Binding<AbstractFluoActivity> supertype;

  public DiagnosisRecosActivity$$InjectAdapter() {
    // Registers both the plain key and the members/ key, and marks the binding as not a singleton.
    super("fluo.android.ui.activity.DiagnosisRecosActivity", "members/fluo.android.ui.activity.DiagnosisRecosActivity", false, DiagnosisRecosActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    fluoApplication = (Binding<FluoApplication>) linker.requestBinding("fluo.android.FluoApplication", DiagnosisRecosActivity.class, getClass().getClassLoader());
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", DiagnosisRecosActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(fluoApplication);
    injectMembersBindings.add(supertype);
  }

  @Override public DiagnosisRecosActivity get() {
    DiagnosisRecosActivity result = new DiagnosisRecosActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(DiagnosisRecosActivity object) {
    object.fluoApplication = fluoApplication.get();
    supertype.injectMembers(object);
  }

}
