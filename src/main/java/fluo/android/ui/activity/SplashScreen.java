/*
 * Shows a splash layout while two background tasks run. One configures and initializes the
 * UserVoice feedback SDK. The other obtains the application's repository, holds the splash for at
 * least two seconds from onCreate, then starts MainActivity and finishes the splash. InitUserVoice
 * is executed before InitDatabase.
 */
package fluo.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;

import com.google.common.base.Throwables;
import com.uservoice.uservoicesdk.Config;
import com.uservoice.uservoicesdk.UserVoice;

import fluo.android.FluoApplication;
import fluo.android.R;
import fluo.android.ui.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class SplashScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new InitUserVoice().execute();

        // The two-second minimum is measured from this point, not from when the task starts
        // running.
        new InitDatabase(System.currentTimeMillis()).execute();

    }

    private class InitDatabase extends AsyncTask<Void, Void, Void>{
        private final long startTime;

        InitDatabase(long startTime) {
            this.startTime = startTime;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            ((FluoApplication) (SplashScreen.this.getApplication())).getRepository();
            // Keep the splash screen visible for at least two seconds
            if (2000 > (System.currentTimeMillis() - startTime)) {
                try {
                    // Sleeps only for the remainder. Example: if loading took 500 ms, elapsed time
                    // is 500 and the thread sleeps 1500 ms; at 2000 ms or more it does not sleep
                    // at all.
                    Thread.sleep(2000 - (System.currentTimeMillis() - startTime));
                } catch (InterruptedException e) {
                    Throwables.propagate(e);
                }
            }
            Intent intent = new Intent(SplashScreen.this, MainActivity.class);
            startActivity(intent);
            SplashScreen.this.finish();
            return null;
        }
    }

    private class InitUserVoice extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... params) {
            // Sets up the SDK config with the forum, contact, idea-posting and knowledge-base
            // sections hidden.
            Config config = new Config("feedback.example");
            config.setForumId(0);
            config.setShowForum(false);
            config.setShowContactUs(false);
            config.setShowPostIdea(false);
            config.setShowKnowledgeBase(false);

            Map<String, String> customFields = new HashMap<String, String>();
            // Attaches the device's ANDROID_ID and a fixed app version string as custom fields
            // before UserVoice is initialized with this activity.
            customFields.put("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            customFields.put("appVersion", "2.6.5_182");
            config.setCustomFields(customFields);
            UserVoice.init(config, SplashScreen.this);

            return null;
        }
    }
}
