// Stand-in for React Native's ReactInstanceManager: without a JavaScript engine, it only builds the
// ReactApplicationContext with the native modules of the registered packages, as the bridge does.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

public class ReactInstanceManager {
    private final Context context;
    private final List<ReactPackage> packages;
    private ReactApplicationContext currentReactContext;

    ReactInstanceManager(Context context, List<ReactPackage> packages) {
        this.context = context;
        this.packages = packages;
    }

    public void onHostResume(Activity activity) {
        if (currentReactContext == null) {
            currentReactContext = new ReactApplicationContext(context);
            for (ReactPackage reactPackage : packages) {
                currentReactContext.addNativeModules(reactPackage.createNativeModules(currentReactContext));
            }
        }
        currentReactContext.setCurrentActivity(activity);
    }

    /** The destroyed host leaves the modules with no current activity. */
    public void onHostDestroy(Activity activity) {
        if (currentReactContext != null && currentReactContext.getCurrentActivity() == activity) {
            currentReactContext.setCurrentActivity(null);
        }
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }
}
