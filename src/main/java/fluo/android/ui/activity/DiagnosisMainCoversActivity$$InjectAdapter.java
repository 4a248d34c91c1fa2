/*
 * Builds DiagnosisMainCoversActivity instances and fills their injected fields through Dagger.
 * attach looks up one binding for FluoApplication and one for the members of AbstractFluoActivity.
 * getDependencies reports both as member-injection dependencies. get creates a new activity and
 * passes it to injectMembers, which sets fluoApplication and then lets the parent binding inject
 * the inherited fields.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.FluoApplication;

import java.util.Set;

public final class DiagnosisMainCoversActivity$$InjectAdapter extends Binding<DiagnosisMainCoversActivity> {
  private Binding<FluoApplication> fluoApplication;
  private Binding<AbstractFluoActivity> supertype;

  public DiagnosisMainCoversActivity$$InjectAdapter() {
    // The first key provides instances and the "members/" key serves member injection; false marks
    // the binding as not a singleton.
    super("fluo.android.ui.activity.DiagnosisMainCoversActivity", "members/fluo.android.ui.activity.DiagnosisMainCoversActivity", false, DiagnosisMainCoversActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    fluoApplication = (Binding<FluoApplication>) linker.requestBinding("fluo.android.FluoApplication", DiagnosisMainCoversActivity.class, getClass().getClassLoader());
    // The "members/" key asks for the parent's field injection rather than for a provided
    // AbstractFluoActivity instance.
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", DiagnosisMainCoversActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(fluoApplication);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DiagnosisMainCoversActivity get() {
    DiagnosisMainCoversActivity result = new DiagnosisMainCoversActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DiagnosisMainCoversActivity object) {
    object.fluoApplication = fluoApplication.get();
    // This class's own field is set first, then the inherited fields from AbstractFluoActivity are
    // filled.
    supertype.injectMembers(object);
  }

}
