/*
 * React Native module that hands JavaScript the device's Settings.Secure.ANDROID_ID value through
 * a promise.
 */
package fluo.android.react;

import android.provider.Settings;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class DeviceIdentifier extends ReactContextBaseJavaModule {
    ReactApplicationContext reactContext;

    public DeviceIdentifier(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this string.
        return "DeviceIdentifier";
    }

    @ReactMethod
    public void getDeviceId(Promise promise) {
        // The value is read from the content resolver on every call and resolved with no check or
        // caching.
        String android_id = Settings.Secure.getString(reactContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        promise.resolve(android_id);
    }
}
