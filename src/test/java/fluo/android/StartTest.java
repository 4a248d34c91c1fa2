/*
 * Drives the app's start under Robolectric in two cases. In the first, the splash screen must take
 * at least two seconds to finish, leave a non-empty Fluo.sqlite, and hand over to MainActivity
 * through the intent it started. In the second, no ApiServer is started here; the home must still
 * publish a ConnectEvent for the person stored in userData.json and keep that person's stored
 * card. ConnectListener catches the event on the EventBus while the test polls its field.
 */
package fluo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import de.greenrobot.event.EventBus;

import fluo.android.event.ConnectEvent;

import fluo.android.ui.MainActivity;
import fluo.android.ui.activity.SplashScreen;

import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends FluoTestCase {

    @Test
    public void splashPutsTheDatabaseInPlaceThenOpensTheHomeAfterTwoSeconds() throws Exception {
        // Taken before the activity is built, so the two-second check also covers the splash's
        // creation.
        long start = System.currentTimeMillis();
        final Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitUntil(splash::isFinishing);

        assertTrue(System.currentTimeMillis() - start >= 2000);
        // A non-zero length shows the database file exists at the app's database path once the
        // splash has finished.
        assertTrue(app().getDatabasePath("Fluo.sqlite").length() > 0);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so the home gets exactly what the splash sent.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        waitForScreen("home");
    }

    public static class ConnectListener {
        /**
         * Volatile because waitUntil reads it while the event may be posted from another thread.
         */
        public volatile ConnectEvent event;

        public void onEvent(ConnectEvent event) {
            this.event = event;
        }
    }

    @Test
    public void withTheBackendDownTheHomeStartsAndKeepsTheLocalCards() throws Exception {
        // Seeds the private store before MainActivity exists: person-1 with one card whose
        // productId is "none".
        try (OutputStream out = app().openFileOutput("userData.json", Context.MODE_PRIVATE)) {
            out.write("{\"id\":\"person-1\",\"deviceId\":\"device-1\",\"cards\":[{\"id\":\"card-1\",\"productId\":\"none\"}]}".getBytes("UTF-8"));
        }
        final ConnectListener listener = new ConnectListener();
        // Registered before setup, so an event posted while the activity is created is not missed.
        EventBus.getDefault().register(listener);

        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> listener.event != null);

        assertEquals("person-1", listener.event.getPersonId());
        // One card proves the home kept the local card rather than replacing the list.
        assertEquals(1, userService().getUserCards().size());
        assertEquals("card-1", userService().getUserCards().get(0).getId());
    }
}
