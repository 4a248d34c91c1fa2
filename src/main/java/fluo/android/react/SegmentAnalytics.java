/*
 * React Native native module with no methods of its own. JavaScript finds it under the name
 * getName returns.
 */
package fluo.android.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class SegmentAnalytics extends ReactContextBaseJavaModule {
    public SegmentAnalytics(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "SegmentAnalytics";
    }
}
