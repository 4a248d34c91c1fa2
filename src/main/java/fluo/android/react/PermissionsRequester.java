/*
 * Exposes a camera permission request to JavaScript under the name PermissionsRequesterAndroid by
 * passing the promise on to MainActivity.
 */
package fluo.android.react;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import fluo.android.ui.MainActivity;

public class PermissionsRequester extends ReactContextBaseJavaModule {
    public PermissionsRequester(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "PermissionsRequesterAndroid";
    }

    @ReactMethod
    public void requestCameraPermissions(Promise promise) {
        // Requires the current activity to be a MainActivity: with no activity the next line
        // throws a NullPointerException, and with another activity type the cast throws.
        MainActivity mainActivity = (MainActivity) getCurrentActivity();
        mainActivity.requestCameraPermissions(promise);
    }
}
