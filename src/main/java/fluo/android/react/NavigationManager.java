/*
 * Lets JavaScript open native screens and the Zopim chat. Each navigation method funnels into one
 * of two private startActivity overloads, which post the launch onto the current activity's UI
 * thread and do nothing when no activity is attached. goToChat first sets the visitor email when
 * one is given, converts the tags, launches the chat, disables the chat widget service and posts a
 * VisitChatEvent on the default EventBus. hideNavigationBar and comeBackToReact accept calls but
 * do nothing.
 */
package fluo.android.react;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.ZopimChatActivity;
import com.zopim.android.sdk.widget.ChatWidgetService;

import de.greenrobot.event.EventBus;

import fluo.android.event.VisitChatEvent;
import fluo.android.ui.DiagnosisActivity;
import fluo.android.ui.activity.ServiceInfoTypeActivity;
import fluo.android.ui.activity.TutorialActivity;
import fluo.android.ui.activity.UserCardIntroActivity;
import fluo.android.ui.activity.UserCardsActivity;

public class NavigationManager extends ReactContextBaseJavaModule {
    public NavigationManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript refers to the module by this name.
        return "NavigationManager";
    }

    @ReactMethod
    public void hideNavigationBar(boolean hide) {
        // dummy method
    }

    @ReactMethod
    public void goToChat(String email, ReadableArray tags) {
        // A null email skips setting visitor info; the chat still opens.
        if (email != null) {
            VisitorInfo visitorData = new VisitorInfo.Builder().email(email).build();
            ZopimChat.setVisitorInfo(visitorData);
        }

        // tags must not be null, because toArray calls size on it directly.
        String[] tagsArray = toArray(tags);

        ZopimChat.SessionConfig config = new ZopimChat.SessionConfig().tags(tagsArray);
        // The launch is only queued on the UI thread, so the widget is disabled and the event
        // posted without waiting for the chat screen to open.
        startActivity(config);
        ChatWidgetService.disable();
        // Posted even when no activity was attached and the chat was not started.
        EventBus.getDefault().post(new VisitChatEvent());
    }

    @ReactMethod
    public void goToDiag() {
        startActivity(DiagnosisActivity.class);
    }

    @ReactMethod
    public void showMyCards() {
        startActivity(UserCardsActivity.class);
    }

    @ReactMethod
    public void goToCardIntro() {
        startActivity(UserCardIntroActivity.class);
    }

    @ReactMethod
    public void goToServiceInfo() {
        startActivity(ServiceInfoTypeActivity.class);
    }

    @ReactMethod
    public void goToTutorial() {
        startActivity(TutorialActivity.class);
    }

    @ReactMethod
    public void comeBackToReact() {
        //dummy method
    }

    /**
     * Starts an activity on a UI thread
     * @param aClass activity type to start
     */
    private void startActivity(final Class<?> aClass) {
        // React methods run off the UI thread, so the intent is started through runOnUiThread on
        // the current activity; with no activity attached the call is dropped.
        final Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The intent names the class directly, so the target must be an activity declared
                // in the app.
                Intent intent = new Intent(currentActivity, aClass);
                currentActivity.startActivity(intent);
            }
        });
    }

    /**
     * Same UI-thread posting as the class-based overload, but hands the session config to
     * ZopimChatActivity instead of building an Intent.
     */
    private void startActivity(final ZopimChat.SessionConfig config) {
        final Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZopimChatActivity.startActivity(currentActivity, config);
            }
        });
    }

    /**
     * Copies element by element with getString; an empty ReadableArray gives a zero-length String
     * array.
     */
    private String[] toArray(ReadableArray readableArray) {
        String[] result = new String[readableArray.size()];
        for (int i = 0; i < readableArray.size(); i++) {
            result[i] = readableArray.getString(i);
        }
        return result;
    }
}
