/*
 * Checks the native modules that JavaScript calls by fetching them from the React context of a
 * running home activity and invoking their methods directly. The home activity is rebuilt before
 * each test. Modules that open screens record their intents on the home activity's shadow, where
 * the tests read them back in call order. Promise-based methods are checked through
 * RecordingPromise, which keeps whatever the module resolved or rejected. For the camera
 * permission, the promise stays pending until the test replays the permission result on the home
 * activity.
 */
package fluo.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import fluo.android.react.DeviceIdentifier;
import fluo.android.react.NavigationManager;
import fluo.android.react.PermissionsRequester;
import fluo.android.react.ReferenceAssetsReader;
import fluo.android.ui.DiagnosisActivity;
import fluo.android.ui.MainActivity;
import fluo.android.ui.activity.ServiceInfoTypeActivity;
import fluo.android.ui.activity.TutorialActivity;
import fluo.android.ui.activity.UserCardIntroActivity;
import fluo.android.ui.activity.UserCardsActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The native modules, reached through React Native's API on the running home as JavaScript does. */
public class ReactModulesTest extends FluoTestCase {

    /**
     * Navigation and permission requests land on this activity, so its shadow holds the started
     * intents and the last permission request.
     */
    private MainActivity home;
    /**
     * Read after home is set up, from the application's React host. Each module is fetched from
     * this context by class.
     */
    private ReactContext reactContext;

    /**
     * Keeps the last resolve value and the last rejection code and message. value stays null until
     * resolve is called, which tells a pending promise apart.
     */
    static class RecordingPromise implements Promise {
        Object value;
        String code;
        String message;

        @Override
        public void resolve(Object value) {
            this.value = value;
        }

        @Override
        public void reject(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    @Before
    public void startHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        reactContext = app().getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    private String nextStartedActivity() {
        // Consumes one started intent per call, so each navigation call must be checked before the
        // next.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void navigationOpensTheNativeScreens() throws Exception {
        NavigationManager navigation = reactContext.getNativeModule(NavigationManager.class);
        navigation.goToDiag();
        assertEquals(DiagnosisActivity.class.getName(), nextStartedActivity());
        navigation.showMyCards();
        assertEquals(UserCardsActivity.class.getName(), nextStartedActivity());
        navigation.goToCardIntro();
        assertEquals(UserCardIntroActivity.class.getName(), nextStartedActivity());
        navigation.goToServiceInfo();
        assertEquals(ServiceInfoTypeActivity.class.getName(), nextStartedActivity());
        navigation.goToTutorial();
        assertEquals(TutorialActivity.class.getName(), nextStartedActivity());
        waitForScreen("home");
    }

    @Test
    public void navigationWithNoActivityOnScreenIsDropped() {
        // A second home is built and taken all the way to destroy. The test expects the module
        // then to have no activity to start from, so the first home records nothing.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        reactContext.getNativeModule(NavigationManager.class).goToDiag();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void chatOpensWithTheVisitorsEmailAndTags() throws Exception {
        // Two tags are given. The chat screen is expected to show them joined by a comma and a
        // space, next to the email.
        reactContext.getNativeModule(NavigationManager.class).goToChat("marie@exemple.fr", new ReadableArray() {
            @Override
            public int size() {
                return 2;
            }

            @Override
            public String getString(int index) {
                return index == 0 ? "carte" : "voyage";
            }
        });
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ZopimChatActivity.class.getName(), chat.getComponent().getClassName());
        ZopimChatActivity chatActivity = Robolectric.buildActivity(ZopimChatActivity.class, chat).setup().get();
        // The chat screen's first content child is read as a TextView that shows the visitor
        // details.
        String text = ((TextView) ((ViewGroup) chatActivity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(text, text.contains("marie@exemple.fr") && text.contains("carte, voyage"));
        waitForScreen("chat");
    }

    @Test
    public void deviceIdIsTheAndroidId() {
        // The module is expected to resolve with exactly the stored secure setting.
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        RecordingPromise promise = new RecordingPromise();
        reactContext.getNativeModule(DeviceIdentifier.class).getDeviceId(promise);
        assertEquals("a1b2c3d4", promise.value);
    }

    @Test
    public void cameraPermissionResolvesWithTheAnswer() {
        RecordingPromise promise = new RecordingPromise();
        reactContext.getNativeModule(PermissionsRequester.class).requestCameraPermissions(promise);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // Nothing resolves at request time; the promise waits for the permission result.
        assertEquals(null, promise.value);

        // Replaying the result with the recorded request code and a denial resolves the promise
        // with false.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(false, promise.value);
    }

    @Test
    public void assetsAreReadWholeAsBase64AndUtf8AndAMissingOneIsEnoent() throws Exception {
        // Read from the source tree relative to the working directory. A binary file checks that
        // the whole asset is returned byte for byte.
        byte[] asset = Files.readAllBytes(Paths.get("src/main/assets/Fluo.sqlite"));
        ReferenceAssetsReader reader = reactContext.getNativeModule(ReferenceAssetsReader.class);
        RecordingPromise base64 = new RecordingPromise();
        reader.readFileAsset("Fluo.sqlite", base64);
        assertArrayEquals(asset, Base64.decode((String) base64.value, Base64.NO_WRAP));

        RecordingPromise text = new RecordingPromise();
        reader.readUtf8Asset("Fluo.sqlite", text);
        // Both sides decode the same bytes as UTF-8, so invalid sequences turn into the same
        // replacement characters.
        assertTrue(new String(asset, StandardCharsets.UTF_8).equals(text.value));

        RecordingPromise missing = new RecordingPromise();
        reader.readUtf8Asset("data/none.json", missing);
        // A missing asset rejects with the code ENOENT and a message that names the path it tried
        // to open.
        assertEquals("ENOENT", missing.code);
        assertEquals("ENOENT: no such file or directory, open 'data/none.json'", missing.message);
    }
}
