/*
 * Lets Dagger create and inject a FeatureNotAvailableActivity. The linker calls attach to look up
 * the FluoApplication binding and AbstractFluoActivity's members binding, and getDependencies
 * declares both as needed for member injection. injectMembers assigns fluoApplication and then
 * runs the parent's injection; get does the same on a new instance. Both bindings are null until
 * attach has run.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.FluoApplication;

import java.util.Set;

public final class FeatureNotAvailableActivity$$InjectAdapter extends Binding<FeatureNotAvailableActivity> {
  private Binding<FluoApplication> fluoApplication;
  private Binding<AbstractFluoActivity> supertype;

  public FeatureNotAvailableActivity$$InjectAdapter() {
    super("fluo.android.ui.activity.FeatureNotAvailableActivity", "members/fluo.android.ui.activity.FeatureNotAvailableActivity", false, FeatureNotAvailableActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    fluoApplication = (Binding<FluoApplication>) linker.requestBinding("fluo.android.FluoApplication", FeatureNotAvailableActivity.class, getClass().getClassLoader());
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", FeatureNotAvailableActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(fluoApplication);
    injectMembersBindings.add(supertype);
  }

  @Override public FeatureNotAvailableActivity get() {
    FeatureNotAvailableActivity result = new FeatureNotAvailableActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(FeatureNotAvailableActivity object) {
    object.fluoApplication = fluoApplication.get();
    // The subclass field is set first, so the parent's members are injected last.
    supertype.injectMembers(object);
  }

}
