package fluo.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.service.UserService;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Base of the app's tests: the real FluoApplication from the manifest, a fresh default EventBus
 * for each test (the services of an earlier test's application stay registered on it otherwise).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FluoTestCase {

    protected static FluoApplication app() {
        return (FluoApplication) RuntimeEnvironment.getApplication();
    }

    protected static UserService userService() {
        return app().userService;
    }

    /** A card for the product, added as the edit screen adds it. */
    protected static void addCard(String productId) {
        PersonCardDTO card = new PersonCardDTO();
        card.setProduct(app().getRepository().getProductRepository().findByProductId(productId));
        userService().addUserCard(card);
    }

    /** The texts of the visible TextViews under a view, one a line. */
    protected static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            result.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return result.toString();
    }

    /** The person's file as the app saved it. */
    protected static String userData() throws IOException {
        return new String(Files.readAllBytes(app().getFileStreamPath("userData.json").toPath()), StandardCharsets.UTF_8);
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                fail("condition not reached in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The screen names of the analytics hits sent so far, in order. */
    protected static List<String> screenNames() {
        List<String> names = new ArrayList<String>();
        for (Map<String, String> hit : new ArrayList<Map<String, String>>(app().analyticsService.getgTracker().getSentHits())) {
            names.add(hit.get("&cd"));
        }
        return names;
    }

    protected static void waitForScreen(final String screenName) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenNames().contains(screenName);
            }
        });
    }

    @After
    public void resetEventBus() throws Exception {
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }
}
