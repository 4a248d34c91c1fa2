/*
 * Supplies the injection binding for TutorialActivity, which needs the Repository plus the members
 * declared on AbstractFluoActivity. attach resolves both bindings, and getDependencies reports
 * them to the linker. get constructs the activity and fills it through injectMembers.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.database.Repository;

import java.util.Set;

public final class TutorialActivity$$InjectAdapter
        extends Binding<TutorialActivity> {
    private Binding<Repository> repository;
    private Binding<AbstractFluoActivity> supertype;

    public TutorialActivity$$InjectAdapter() {
        super("fluo.android.ui.activity.TutorialActivity", "members/fluo.android.ui.activity.TutorialActivity", false, TutorialActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        repository =
                (Binding<Repository>) linker.requestBinding("fluo.android.database.Repository", TutorialActivity.class, getClass().getClassLoader());
        supertype =
                (Binding<AbstractFluoActivity>) linker.requestBinding("members/fluo.android.ui.activity.AbstractFluoActivity", TutorialActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(repository);
        injectMembersBindings.add(supertype);
    }

    @Override
    public TutorialActivity get() {
        TutorialActivity result = new TutorialActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(TutorialActivity object) {
        // Sets the repository first, then delegates to the superclass binding so inherited members
        // are filled too; both bindings must be attached before this runs.
        object.repository = repository.get();
        supertype.injectMembers(object);
    }

}
