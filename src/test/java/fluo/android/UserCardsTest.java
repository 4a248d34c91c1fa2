package fluo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.ui.MainActivity;
import fluo.android.ui.activity.UserCardDetailsActivity;
import fluo.android.ui.activity.UserCardEditActivity;
import fluo.android.ui.activity.UserCardIntroActivity;
import fluo.android.ui.activity.UserCardsActivity;
import fluo.backend.ApiServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The card screens: my cards, adding a card, editing its expiry, card and insurance details. */
public class UserCardsTest extends FluoTestCase {

    private static ApiServer server;
    private static String endpoint;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = ApiServer.start(0);
        endpoint = System.setProperty("fluo.api.endpoint", server.getEndpoint());
    }

    @AfterClass
    public static void stopBackend() {
        System.setProperty("fluo.api.endpoint", endpoint);
        server.stop();
    }

    @Test
    public void addsACardThroughTheIntroTheBankAndItsProducts() throws Exception {
        UserCardsActivity cards = Robolectric.buildActivity(UserCardsActivity.class).setup().get();
        assertEquals(View.VISIBLE, cards.findViewById(R.id.message_no_card).getVisibility());
        waitUntil(() -> userService().getPerson().getId() != null);

        Activity intro = Robolectric.buildActivity(UserCardIntroActivity.class).setup().get();
        intro.findViewById(R.id.button_add_card).performClick();
        Activity banks = startNext(intro);
        ListView bankList = banks.findViewById(R.id.listView);
        assertEquals(BANKS, texts(bankList));
        Activity products = startNext(clickRow(bankList, BANKS.indexOf(BANK)));
        ListView productList = products.findViewById(R.id.listView);
        assertEquals(PRODUCTS, texts(productList));
        UserCardEditActivity edit = startNext(clickRow(productList, PRODUCTS.indexOf(PRODUCT)));
        Intent editIntent = shadowOf(products).peekNextStartedActivity();

        pickExpiry(edit, 3, 2031);
        assertEquals("expire fin 03/2031", ((Button) edit.findViewById(R.id.button_expirationDate)).getText().toString());
        edit.findViewById(R.id.button_validate).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(edit.isFinishing());
        String json = userDataJson();
        assertTrue(json, json.contains(PRODUCT_ID) && json.contains("2031-03-01"));
        waitForScreen("card.add." + PRODUCT_TOKEN + "." + BANK_TOKEN);
        waitUntil(() -> server.getCalls().toString().contains(PRODUCT_ID));

        UserCardsActivity again = Robolectric.buildActivity(UserCardsActivity.class).setup().get();
        ListView list = again.findViewById(R.id.listView);
        assertEquals(View.GONE, again.findViewById(R.id.message_no_card).getVisibility());
        assertEquals(1, list.getCount());
        assertEquals(PRODUCT + "|" + BANK + " (03/2031)", texts(list).get(0));

        // the same product a second time adds nothing
        Robolectric.buildActivity(UserCardEditActivity.class, editIntent).setup().get()
                .findViewById(R.id.button_validate).performClick();
        assertEquals(1, userService().getUserCards().size());
    }

    @Test
    public void editScreenWithoutProductOrCardCloses() {
        assertTrue(Robolectric.buildActivity(UserCardEditActivity.class).setup().get().isFinishing());
    }

    /** Opens the screen the activity started last. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T startNext(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Activity clickRow(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        return (Activity) list.getContext();
    }

    /** Each row's texts, joined with "|" when the row has a shown detail line. */
    private static List<String> texts(ListView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView detail = row.findViewById(R.id.textViewDetail);
            String text = ((TextView) row.findViewById(R.id.textViewItem)).getText().toString();
            result.add(detail.getVisibility() == View.VISIBLE ? text + "|" + detail.getText() : text);
        }
        return result;
    }

    /** Picks the month then the year's digits on the picker's keys, then presses its set button. */
    private static void pickExpiry(UserCardEditActivity edit, int month, int year) {
        edit.findViewById(R.id.button_expirationDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("expiration_dialog");
        View root = picker.getDialog().getWindow().getDecorView();
        key(root, "month", com.doomonafireball.betterpickers.R.id.date_month_int, month).performClick();
        for (char digit : String.valueOf(year).toCharArray()) {
            key(root, "year", com.doomonafireball.betterpickers.R.id.numbers_key, digit - '0').performClick();
        }
        root.findViewById(com.doomonafireball.betterpickers.R.id.set_button).performClick();
    }

    private static View key(View view, String keyboard, int valueTag, int value) {
        if (keyboard.equals(view.getTag(com.doomonafireball.betterpickers.R.id.date_keyboard))
                && Integer.valueOf(value).equals(view.getTag(valueTag))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), keyboard, valueTag, value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String userDataJson() throws Exception {
        return new String(Files.readAllBytes(app().getFileStreamPath("userData.json").toPath()), StandardCharsets.UTF_8);
    }
}
