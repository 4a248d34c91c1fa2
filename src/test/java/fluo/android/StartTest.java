package fluo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import fluo.android.ui.MainActivity;
import fluo.android.ui.activity.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends FluoTestCase {

    @Test
    public void splashPutsTheDatabaseInPlaceThenOpensTheHomeAfterTwoSeconds() throws Exception {
        long start = System.currentTimeMillis();
        final Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitUntil(splash::isFinishing);

        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertTrue(app().getDatabasePath("Fluo.sqlite").length() > 0);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class, next).setup();
        waitForScreen("home");
    }
}
