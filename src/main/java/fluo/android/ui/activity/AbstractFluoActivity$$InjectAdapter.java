/*
 * Dagger binding for AbstractFluoActivity: attach resolves one binding per injected field through
 * the linker, getDependencies reports those bindings as members-injection dependencies, and
 * injectMembers copies each binding's value into the activity's fields. attach must run before get
 * or injectMembers, because the three binding fields stay null until it does. get builds an
 * activity with the no-argument constructor and then injects it.
 */
package fluo.android.ui.activity;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import fluo.android.service.UserService;

import java.util.Set;

/**
 * Dagger binding that injects the members of {@link AbstractFluoActivity}.
 */
public final class AbstractFluoActivity$$InjectAdapter extends Binding<AbstractFluoActivity> {
  private Binding<Tracker> tracker;
  private Binding<EventBus> eventBus;
  private Binding<UserService> userService;

  public AbstractFluoActivity$$InjectAdapter() {
    // The first key serves provision and the members/ key serves field injection only; false marks
    // the binding as not a singleton.
    super("fluo.android.ui.activity.AbstractFluoActivity", "members/fluo.android.ui.activity.AbstractFluoActivity", false, AbstractFluoActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    tracker = (Binding<Tracker>) linker.requestBinding("com.google.android.gms.analytics.Tracker", AbstractFluoActivity.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", AbstractFluoActivity.class, getClass().getClassLoader());
    userService = (Binding<UserService>) linker.requestBinding("fluo.android.service.UserService", AbstractFluoActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(tracker);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(userService);
  }

  @Override
  public AbstractFluoActivity get() {
    final AbstractFluoActivity result = new AbstractFluoActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(final AbstractFluoActivity object) {
    // Each value is fetched from its linked binding at the moment of injection, not cached here.
    object.tracker = this.tracker.get();
    object.eventBus = this.eventBus.get();
    object.userService = this.userService.get();
  }
}
