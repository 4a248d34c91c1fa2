/*
 * Counts activity lifecycle transitions to tell whether the application is in the foreground, and
 * checks the user with the server each time it returns to the foreground. A person without an id
 * gets a new account created from the device id; otherwise the person's cards are fetched and
 * merged. Each callback outcome ends by posting a ConnectEvent on the default EventBus. The
 * counters only grow, so state is read from their differences.
 */
package fluo.android.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import fluo.android.event.ConnectEvent;
import fluo.android.rest.ApiClientService;
import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.rest.dto.user.PersonDTO;
import fluo.android.rest.dto.user.UserAccountDTO;
import fluo.android.service.UserService;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class FluoActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
	// Counters of Activity lifecycle transitions
	private int paused;
	private int resumed;
	private int started;
	private int stopped;
	/**
	 * Written by both the resume and stop handlers, from resumed > paused and started > stopped
	 * respectively.
	 */
	private boolean applicationWasInForeground = false;
	private UserService userService;
	private ApiClientService apiClientService;

	public FluoActivityLifecycleCallbacks(UserService userService, ApiClientService apiClientService) {
		super();
		this.userService = userService;
		this.apiClientService = apiClientService;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// Do nothing

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Do nothing
	}

	@Override
	public void onActivityResumed(Activity activity) {
		resumed++;
		// Runs the check only on a change of state. On the first launch, resumed 1 > paused 0
		// turns true while the flag was false. Moving between activities pauses the old one before
		// resuming the new, so resumed stays one ahead and no check runs.
		if (applicationWasInForeground != (resumed > paused)) {
			Timber.i("start FROM background");
			checkUser();
		}

		applicationWasInForeground = (resumed > paused);
	}

	private void sendConnectEvent(String personId) {
		EventBus.getDefault().post(new ConnectEvent(personId));
	}

	private void checkUser() {
		final PersonDTO person = userService.getPerson();
		if (TextUtils.isEmpty(person.getId())) {
			UserAccountDTO userAccountDTO = new UserAccountDTO();
			userAccountDTO.setDeviceId(person.getDeviceId());
			Timber.i("User no created right now, creating new one " + userAccountDTO);
			apiClientService.createOrUpdateUser(userAccountDTO, new Callback<UserAccountDTO>() {
				@Override
				public void success(UserAccountDTO userAccountDTO, Response response) {
					Timber.i("User created=" + userAccountDTO);
					// Storing and saving the server's person id makes later resumes fetch cards
					// instead of creating another account.
					person.setId(userAccountDTO.getPersonId());
					userService.syncCards();
					userService.savePerson(person);
					sendConnectEvent(person.getId());
				}

				@Override
				public void failure(RetrofitError error) {
					Timber.i("Error on userAccount creation error=" + error);
					sendConnectEvent(person.getId());
				}
			});
		} else {
			apiClientService.getAllPersonCards(person.getId(), new Callback<List<PersonCardDTO>>() {
				@Override
				public void success(List<PersonCardDTO> personCardDTOs, Response response) {
					Timber.i("User cards retrieved from server, personCards=" + personCardDTOs);
					userService.updateCardsFromServer(personCardDTOs);
					// The merge runs first, so syncCards also re-resolves products for merged
					// cards before saving.
					userService.syncCards();
					sendConnectEvent(person.getId());
				}

				@Override
				public void failure(RetrofitError error) {
					Timber.i("Unable to retrieve user cards from server=" + error);
					userService.syncCards();
					sendConnectEvent(person.getId());
				}
			});
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		paused++;
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		// Do nothing

	}

	@Override
	public void onActivityStarted(Activity activity) {
		started++;

	}

	@Override
	public void onActivityStopped(Activity activity) {
		stopped++;

		// Only logs the move to the background; no server call is made here.
		if (applicationWasInForeground != (started > stopped)) {
			Timber.i("Application is now in background was foreground before");
		}

		applicationWasInForeground = (started > stopped);

	}

}
