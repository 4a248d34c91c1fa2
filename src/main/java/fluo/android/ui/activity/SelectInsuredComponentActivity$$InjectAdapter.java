/*
 * Dagger member-injection binding for the insured-component selection screen. attach must run
 * first: it asks the linker for the repository binding and for the parent activity's members
 * binding, and getDependencies reports both so the object graph can link them. get builds the
 * activity with its no-argument constructor and then calls injectMembers, which sets the
 * repository field before passing the same object to the parent binding for inherited fields.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.database.repository.InsuredComponentRepository;

import java.util.Set;

/** A {@code Binding} of {@link fluo.android.ui.activity.SelectInsuredComponentActivity}'s members. */
public final class SelectInsuredComponentActivity$$InjectAdapter extends Binding<SelectInsuredComponentActivity> {
  private Binding<InsuredComponentRepository> insuredComponentRepository;
  private Binding<AbstractFluoActivity> supertype;

  public SelectInsuredComponentActivity$$InjectAdapter() {
    // The first key names the provided type and the second the members key, the same class name
    // with a members/ prefix; false marks the binding as not a singleton.
    super("fluo.android.ui.activity.SelectInsuredComponentActivity", "members/fluo.android.ui.activity.SelectInsuredComponentActivity", false, SelectInsuredComponentActivity.class);
  }

  @Override public void attach(Linker linker) {
    insuredComponentRepository = (Binding<InsuredComponentRepository>) linker.requestBinding("fluo.android.database.repository.InsuredComponentRepository", SelectInsuredComponentActivity.class, getClass().getClassLoader());
    // The members/ key requests only field injection for the parent class, never a way to
    // construct it.
    supertype = (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", SelectInsuredComponentActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(insuredComponentRepository);
    injectMembersBindings.add(supertype);
  }

  @Override public SelectInsuredComponentActivity get() {
    SelectInsuredComponentActivity result = new SelectInsuredComponentActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(SelectInsuredComponentActivity object) {
    object.insuredComponentRepository = insuredComponentRepository.get();
    supertype.injectMembers(object);
  }

}
