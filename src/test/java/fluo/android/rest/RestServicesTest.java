package fluo.android.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.rest.dto.user.UserAccountDTO;
import fluo.backend.ApiServer;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** The app's Retrofit client, pointed at the backend stand-in by the fluo.api.endpoint setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestServicesTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("fluo.api.endpoint", server.getEndpoint());
    }

    @After
    public void stopServer() {
        System.clearProperty("fluo.api.endpoint");
        server.stop();
    }

    @Test
    public void registersTheDeviceOnceAndKeepsItsCards() throws Exception {
        ApiClientService api = new RestServices().getApiClientService();
        UserAccountDTO account = new UserAccountDTO();
        account.setDeviceId("device-1");
        Recorder<UserAccountDTO> first = new Recorder<UserAccountDTO>();
        api.createOrUpdateUser(account, first);
        String personId = first.await().getPersonId();
        assertNotNull(personId);
        Recorder<UserAccountDTO> second = new Recorder<UserAccountDTO>();
        api.createOrUpdateUser(account, second);
        assertEquals(personId, second.await().getPersonId());

        PersonCardDTO card = new PersonCardDTO();
        card.setProductId("product-1");
        Recorder<List<PersonCardDTO>> sent = new Recorder<List<PersonCardDTO>>();
        api.updateAllPersonCards(personId, Collections.singletonList(card), sent);
        String cardId = sent.await().get(0).getId();
        assertNotNull(cardId);
        Recorder<List<PersonCardDTO>> read = new Recorder<List<PersonCardDTO>>();
        api.getAllPersonCards(personId, read);
        assertEquals(cardId, read.await().get(0).getId());
        assertEquals("product-1", read.await().get(0).getProductId());
    }

    /** Retrofit delivers on the main looper, which the test runs until the answer has come. */
    private static class Recorder<T> implements Callback<T> {
        private Object result;

        @Override
        public void success(T t, Response response) {
            result = t;
        }

        @Override
        public void failure(RetrofitError error) {
            result = error;
        }

        @SuppressWarnings("unchecked")
        T await() throws InterruptedException {
            long deadline = System.currentTimeMillis() + 10000;
            while (result == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNotNull("no answer", result);
            if (result instanceof RetrofitError) {
                throw (RetrofitError) result;
            }
            return (T) result;
        }
    }
}
