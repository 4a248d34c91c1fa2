package fluo.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import fluo.android.util.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's resource package, made by aapt, is what Robolectric loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void readsTheAppsResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Fluo", context.getString(R.string.app_name));
        assertEquals(context.getResources().getColor(android.R.color.holo_green_dark), ColorUtils.getGreenColor(context));
    }
}
