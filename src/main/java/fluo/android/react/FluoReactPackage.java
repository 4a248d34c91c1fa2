/*
 * Registers the app's native modules with React Native: each call builds a new list of five
 * modules sharing the given context, and no custom view managers.
 */
package fluo.android.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FluoReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Every module is constructed anew with the same context; the string each returns from
        // getName is the name under which JavaScript reaches it.
        return Arrays.<NativeModule>asList(
                new NavigationManager(reactContext),
                new DeviceIdentifier(reactContext),
                new PermissionsRequester(reactContext),
                new SegmentAnalytics(reactContext),
                new ReferenceAssetsReader(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // An empty list means no native UI components are exposed.
        return Collections.emptyList();
    }
}
