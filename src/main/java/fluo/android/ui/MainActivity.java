/*
 * Hosts the React Native root component and injects an EventBus from the application's graph
 * during onCreate. It posts a VisitHomeEvent on every resume. It also turns the runtime camera
 * permission request into a JavaScript Promise, which onRequestPermissionsResult resolves.
 */
package fluo.android.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Promise;

import de.greenrobot.event.EventBus;

import fluo.android.FluoApplication;
import fluo.android.dagger.FluoActivityModule;
import fluo.android.event.VisitHomeEvent;

import javax.inject.Inject;

/**
 * Home screen: hosts the React Native app, whose native modules open the native screens.
 */
public class MainActivity extends ReactActivity {
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    @Inject
    EventBus eventBus;

    /**
     * Only one pending request is tracked, and a new call overwrites the stored promise.
     */
    private Promise cameraPermissionPromise;

    @Override
    protected String getMainComponentName() {
        return "Fluo";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((FluoApplication) getApplication()).getGraph().plus(new FluoActivityModule()).inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and on every later return to the foreground, so subscribers see
        // each visit home.
        eventBus.post(new VisitHomeEvent());
    }

    /**
     * Asks for the camera permission; the promise resolves with true when it is granted.
     */
    public void requestCameraPermissions(Promise promise) {
        cameraPermissionPromise = promise;
        requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The null check ignores results when no promise is waiting. The promise is cleared after
        // resolving, so a later result cannot resolve it again. An empty grantResults resolves
        // false.
        if (requestCode == REQUEST_CAMERA_PERMISSION && cameraPermissionPromise != null) {
            cameraPermissionPromise.resolve(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            cameraPermissionPromise = null;
        }
    }
}
