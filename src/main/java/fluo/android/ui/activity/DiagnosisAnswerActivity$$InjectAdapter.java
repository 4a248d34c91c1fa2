/*
 * Dagger binding for DiagnosisAnswerActivity that links three field bindings plus a members-only
 * binding for AbstractFacebookableActivty, so fields declared higher in the class hierarchy are
 * injected too. attach must run before get or injectMembers. getDependencies then lists all four
 * bindings so the linker can resolve and check them. injectMembers sets this class's own fields
 * and then hands the same object to the supertype binding.
 */
package fluo.android.ui.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import fluo.android.FluoApplication;
import fluo.android.database.repository.InsuredComponentRepository;
import fluo.android.service.UserService;

import java.util.Set;

/**
 * Dagger binding that injects the members of {@link DiagnosisAnswerActivity}.
 */
public final class DiagnosisAnswerActivity$$InjectAdapter extends Binding<DiagnosisAnswerActivity>
{
    private Binding<FluoApplication> fluoApplication;
    private Binding<UserService> userService;
    private Binding<InsuredComponentRepository> insuredComponentRepository;
    private Binding<AbstractFacebookableActivty> supertype;

    public DiagnosisAnswerActivity$$InjectAdapter()
    {
        super("fluo.android.ui.activity.DiagnosisAnswerActivity", "members/fluo.android.ui.activity.DiagnosisAnswerActivity", false, DiagnosisAnswerActivity.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attach(Linker linker)
    {
        fluoApplication = (Binding<FluoApplication>) linker
                .requestBinding("fluo.android.FluoApplication", DiagnosisAnswerActivity.class, getClass().getClassLoader());

        userService = (Binding<UserService>) linker
                .requestBinding("fluo.android.service.UserService", DiagnosisAnswerActivity.class, getClass().getClassLoader());

        insuredComponentRepository = (Binding<InsuredComponentRepository>) linker
                .requestBinding("fluo.android.database.repository.InsuredComponentRepository", DiagnosisAnswerActivity.class, getClass().getClassLoader());

        // The members/ key makes this binding inject fields without constructing anything; the
        // trailing false and true are the linker's mustHaveInjections and library flags.
        supertype = (Binding<AbstractFacebookableActivty>) linker
                .requestBinding("members/fluo.android.ui.activity.AbstractFacebookableActivty", DiagnosisAnswerActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        injectMembersBindings.add(fluoApplication);
        injectMembersBindings.add(userService);
        injectMembersBindings.add(insuredComponentRepository);
        injectMembersBindings.add(supertype);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DiagnosisAnswerActivity get()
    {
      // Builds with the no-argument constructor and fills both this class's fields and the
      // inherited ones through injectMembers.
      DiagnosisAnswerActivity result = new DiagnosisAnswerActivity();
      injectMembers(result);
      return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void injectMembers(DiagnosisAnswerActivity object)
    {
        object.fluoApplication = fluoApplication.get();
        object.userService = userService.get();
        object.insuredComponentRepository = insuredComponentRepository.get();
        // Supertype injection runs after this class's three fields are set, so the fields it fills
        // are assigned last.
        supertype.injectMembers(object);
    }
}
