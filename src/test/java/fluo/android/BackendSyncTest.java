/*
 * Robolectric tests that start an ApiServer and point the app's API endpoint at it through a
 * system property. Each test then runs MainActivity as a chosen device and checks two things: the
 * calls the server recorded, and what the user service and the stored user data hold. Asynchronous
 * work is awaited with waitUntil polling, not fixed sleeps.
 */
package fluo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import de.greenrobot.event.EventBus;

import fluo.android.event.BusinessLogDiagnosisAnswerCoversClickEvent;
import fluo.android.rest.RestServices;
import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.ui.MainActivity;
import fluo.backend.ApiServer;
import fluo.domain.InsuranceType;
import fluo.domain.InsuranceTypeEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Card sync and business logs, with the app pointed at the backend stand-in on this machine. */
public class BackendSyncTest extends FluoTestCase {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ApiServer.start(0);
        // Set before any test builds MainActivity, so the app's REST client targets this server.
        System.setProperty("fluo.api.endpoint", server.getEndpoint());
    }

    @AfterClass
    public static void stopServer() {
        // Repoints the endpoint before stopping the server, so no later test class keeps this
        // server's address.
        System.setProperty("fluo.api.endpoint", "http://127.0.0.1:9/app");
        server.stop();
    }

    /**
     * Sets ANDROID_ID first because the app sends it as the deviceId. setup() drives create, start
     * and resume. The wait ends once registration has given the person an id.
     */
    private static ActivityController<MainActivity> startAsDevice(String deviceId) throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> userService().getPerson().getId() != null);
        return home;
    }

    /**
     * True if any recorded call to exactly this path has a body field whose text equals value. A
     * missing field reads as empty text, so it only matches an empty value.
     */
    private static boolean received(String path, String field, String value) {
        for (ApiServer.Call call : server.getCalls()) {
            if (call.path.equals(path) && value.equals(call.body.path(field).asText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aNewDeviceRegistersAndGetsTheServersCardsBackInTheForeground() throws Exception {
        ActivityController<MainActivity> home = startAsDevice("device-sync");
        final String personId = userService().getPerson().getId();
        assertTrue(userData().contains(personId));
        // The connect call carries the device id that startAsDevice set.
        waitUntil(() -> received("/stats/connect", "deviceId", "device-sync"));

        PersonCardDTO card = new PersonCardDTO();
        card.setProductId("product-from-the-server");
        final boolean[] stored = {false};
        // Writes a card straight to the server without going through the app, so the app can only
        // learn of it through the foreground sync checked below. failure rethrows on the callback
        // thread.
        new RestServices().getApiClientService().updateAllPersonCards(personId, Collections.singletonList(card), new Callback<List<PersonCardDTO>>() {
            @Override
            public void success(List<PersonCardDTO> cards, Response response) {
                stored[0] = true;
            }

            @Override
            public void failure(RetrofitError error) {
                throw error;
            }
        });
        waitUntil(() -> stored[0]);

        // Sending the activity to the background and back triggers the resume-time sync that
        // fetches the server's cards.
        home.pause().stop().start().resume();
        waitUntil(() -> userService().getUserCards().size() == 1);
        // The connect set the person as the analytics user of the hits that follow.
        waitUntil(() -> personId.equals(app().analyticsService.getgTracker().getSentHits()
                .get(app().analyticsService.getgTracker().getSentHits().size() - 1).get("&uid")));
        // The fetched card became the one local card and was also written to userData.
        assertEquals("product-from-the-server", userService().getUserCards().get(0).getProductId());
        assertTrue(userData().contains("product-from-the-server"));
    }

    @Test
    public void anAddedCardReachesTheServerAndComesBackWithItsId() throws Exception {
        startAsDevice("device-card");
        PersonCardDTO card = new PersonCardDTO();
        card.setProductId("added-product");
        userService().addUserCard(card);

        // The card gets an id only from the server's reply, so a non-null id proves the round
        // trip. The assertion then checks that id was persisted.
        waitUntil(() -> userService().getUserCards().get(0).getId() != null);
        String personId = userService().getPerson().getId();
        assertTrue(userData().contains(userService().getUserCards().get(0).getId()));
    }

    @Test
    public void aDiagnosisAndACoverClickAreLogged() throws Exception {
        startAsDevice("device-diag");
        final String personId = userService().getPerson().getId();
        // The diagnosis log carries the product and provider resolved from this product id, so
        // both are checked on the same log path.
        addCard("prd-azur-visa-premier");
        DiagnosisDataWorker.DiagnosisTask task = new DiagnosisDataWorker.DiagnosisTask();
        task.insuranceTypeEnum = InsuranceTypeEnum.TRAVEL;
        task.insuredComponentId = "ic-europe";
        // Posting the task on the default bus starts the diagnosis, and the log call is then
        // awaited on the server.
        EventBus.getDefault().post(task);

        waitUntil(() -> received("/users/" + personId + "/log/diagnosis", "product", "Visa Premier"));
        assertTrue(received("/users/" + personId + "/log/diagnosis", "provider", "Banque Azur"));

        InsuranceType travel = app().getRepository().getInsuranceTypeRepository().findByInsuranceTypeEnum(InsuranceTypeEnum.TRAVEL);
        // The cover click is logged as a stats event whose label is the event's second argument.
        EventBus.getDefault().post(new BusinessLogDiagnosisAnswerCoversClickEvent(travel, "view_all"));
        waitUntil(() -> received("/stats/event", "label", "view_all"));
    }
}
