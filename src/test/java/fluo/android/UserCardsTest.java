/*
 * Drives the card screens against an ApiServer started on a free port for the whole class. Its
 * endpoint is put into the fluo.api.endpoint property before the tests, and the previous value is
 * put back after them. Each screen is built from the intent the previous one started (startNext)
 * after a row click, picker key, button or dialog button is pressed as a user would. Results are
 * checked in three places: view texts, the stored JSON from userData(), and the calls the server
 * recorded. texts, pickExpiry and key read or drive the list rows and the expiry picker.
 */
package fluo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import fluo.android.service.UserService;
import fluo.android.ui.MainActivity;
import fluo.android.ui.activity.IntentParamEnum;
import fluo.android.ui.activity.UserCardDetailsActivity;
import fluo.android.ui.activity.UserCardEditActivity;
import fluo.android.ui.activity.UserCardInsuranceCoversActivity;
import fluo.android.ui.activity.UserCardInsuranceDetailsActivity;
import fluo.android.ui.activity.UserCardIntroActivity;
import fluo.android.ui.activity.UserCardsActivity;
import fluo.backend.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The card screens: my cards, adding a card, editing its expiry, card and insurance details. */
public class UserCardsTest extends FluoTestCase {

    /**
     * Shared by every test; its getCalls() list shows what the app sent.
     */
    private static ApiServer server;
    /**
     * The property's value from before this class ran, as returned by System.setProperty.
     */
    private static String endpoint;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = ApiServer.start(0);
        // Port 0 lets ApiServer pick a free port; setProperty hands back the old value for
        // stopBackend.
        endpoint = System.setProperty("fluo.api.endpoint", server.getEndpoint());
    }

    @AfterClass
    public static void stopBackend() {
        System.setProperty("fluo.api.endpoint", endpoint);
        server.stop();
    }

    @Test
    public void addsACardThroughTheIntroTheBankAndItsProducts() throws Exception {
        // A fresh user has no cards, so the empty message shows.
        UserCardsActivity cards = Robolectric.buildActivity(UserCardsActivity.class).setup().get();
        assertEquals(View.VISIBLE, cards.findViewById(R.id.message_no_card).getVisibility());
        // Waits until the server has given the person an id before any card is added.
        waitUntil(() -> userService().getPerson().getId() != null);

        Activity intro = Robolectric.buildActivity(UserCardIntroActivity.class).setup().get();
        intro.findViewById(R.id.button_add_card).performClick();
        // Each startNext consumes the intent it reads, so intro, bank list and product list each
        // hand over exactly once.
        ListView banks = startNext(intro).findViewById(R.id.listView);
        assertEquals(Arrays.asList("Banque Azur", "Crédit Horizon"), texts(banks));
        ListView products = startNext(clickRow(banks, 0)).findViewById(R.id.listView);
        assertEquals(Arrays.asList("Visa Classic", "Visa Premier"), texts(products));
        UserCardEditActivity edit = startNext(clickRow(products, 1));
        // Kept to open the edit screen again for the same product in the duplicate check at the
        // end.
        Intent editIntent = shadowOf((Activity) products.getContext()).peekNextStartedActivity();

        // Month key 3, then the year's digits 3 and 1, giving the button text "expire fin
        // 03/2031".
        pickExpiry(edit, 3, 2031);
        assertEquals("expire fin 03/2031", ((Button) edit.findViewById(R.id.button_expirationDate)).getText().toString());
        edit.findViewById(R.id.button_validate).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(edit.isFinishing());
        String json = userData();
        // The JSON is the assertion message, so a failure shows what was stored; the expiry is
        // kept as the first day of the month.
        assertTrue(json, json.contains("prd-azur-visa-premier") && json.contains("2031-03-01"));
        waitForScreen("card.add.visa_premier.banque_azur");
        // The card reaches the server asynchronously, so this polls until some recorded call body
        // names the product.
        waitUntil(() -> server.getCalls().stream().anyMatch(call -> call.body.toString().contains("prd-azur-visa-premier")));

        // A new activity reloads the list, so the added card appears with its bank and expiry.
        cards = Robolectric.buildActivity(UserCardsActivity.class).setup().get();
        assertEquals(View.GONE, cards.findViewById(R.id.message_no_card).getVisibility());
        assertEquals(Arrays.asList("Visa Premier|Banque Azur (03/2031)"), texts(cards.findViewById(R.id.listView)));

        // the same product a second time adds nothing
        Robolectric.buildActivity(UserCardEditActivity.class, editIntent).setup().get()
                .findViewById(R.id.button_validate).performClick();
        // Validating the same product again leaves the count at one.
        assertEquals(1, userService().getUserCards().size());
    }

    @Test
    public void cardDetailsShowItsInsurancesPerTypeTheirDetailsAndCovers() throws Exception {
        addCard("prd-azur-visa-premier");
        UserCardsActivity cards = Robolectric.buildActivity(UserCardsActivity.class).setup().get();
        Activity details = startNext(clickRow(cards.findViewById(R.id.listView), 0));
        assertEquals("Visa Premier", ((TextView) details.findViewById(R.id.textViewItem)).getText().toString());
        LinearLayout insurances = details.findViewById(R.id.list_insurance);
        List<String> rows = new ArrayList<>();
        // Rows sit at even child indices, so i steps by 2; child 2 is the second row (Voyage) and
        // child 6 the fourth (Assistance).
        for (int i = 0; i < insurances.getChildCount(); i += 2) {
            View row = insurances.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.item_name)).getText() + ": " + ((TextView) row.findViewById(R.id.item_description)).getText());
        }
        assertEquals(Arrays.asList("Neige et montagne: Frais de secours, Forfait et cours de ski",
                "Voyage: Annulation de voyage, Bagages, Retard de transport", "Location de voiture: Dommages au véhicule",
                "Assistance: Frais médicaux, Transport et rapatriement"), rows);

        // The travel row opens UserCardInsuranceDetailsActivity, while the assistance row below
        // opens UserCardInsuranceCoversActivity.
        insurances.getChildAt(2).performClick();
        Activity travel = startNext(details);
        assertEquals(UserCardInsuranceDetailsActivity.class, travel.getClass());
        assertEquals("Voyage", ((TextView) travel.findViewById(R.id.item_name)).getText().toString());
        String warning = ((TextView) travel.findViewById(R.id.message_diagnosis)).getText().toString();
        assertTrue(warning, warning.contains("Les garanties voyage s'appliquent en général quand le voyage a été payé avec la carte"));

        insurances.getChildAt(6).performClick();
        Activity assistance = startNext(details);
        assertEquals(UserCardInsuranceCoversActivity.class, assistance.getClass());
        String covers = texts((ViewGroup) assistance.findViewById(R.id.list_insurance_all_covers));
        assertTrue(covers, covers.contains("Frais médicaux") && covers.contains("Transport et rapatriement"));
    }

    @Test
    public void productDetailsOpenItsInsurancesAndAnUnknownCardCloses() throws Exception {
        // Opened with a product id and no card, the screen shows the product's bank as its detail
        // line.
        Activity details = Robolectric.buildActivity(UserCardDetailsActivity.class, new Intent(app(), UserCardDetailsActivity.class)
                .putExtra(IntentParamEnum.productId.getKey(), "prd-azur-visa-premier")).setup().get();
        assertEquals("Banque Azur", ((TextView) details.findViewById(R.id.textViewDetail)).getText().toString());
        ((LinearLayout) details.findViewById(R.id.list_insurance)).getChildAt(2).performClick();
        // The insurance screen is opened with the same productId extra.
        assertEquals("prd-azur-visa-premier", shadowOf(details).getNextStartedActivity().getStringExtra(IntentParamEnum.productId.getKey()));

        // An unknown card UUID makes the screen finish during setup.
        assertTrue(Robolectric.buildActivity(UserCardDetailsActivity.class, new Intent(app(), UserCardDetailsActivity.class)
                .putExtra(IntentParamEnum.cardUUID.getKey(), "no-such-card")).setup().get().isFinishing());
    }

    @Test
    public void cardsStoredWithoutAProductOrSyncedBeforeLoadingAreKept() throws Exception {
        // A card holding only an id, with no product, goes straight into the in-memory list.
        userService().getUserCards().add(new PersonCardDTO("card-without-product"));
        addCard("prd-azur-visa-premier");
        assertEquals(2, userService().getUserCards().size());

        // A new UserService over the same repository, injected from the app's graph, acts as a
        // restart before syncCards runs.
        UserService restarted = new UserService(app(), app().getRepository());
        app().getGraph().inject(restarted);
        restarted.syncCards();
        // After the sync the product-less card and the synced card are both still there.
        assertEquals(2, restarted.getUserCards().size());
    }

    @Test
    public void editingACardsExpiryChangesItAndKeepsTheOthers() throws Exception {
        addCard("prd-azur-visa-premier");
        addCard("prd-horizon-mastercard-classic");
        // Index 1 selects the second card added, the Mastercard Classic.
        Intent intent = new Intent(app(), UserCardDetailsActivity.class).putExtra(IntentParamEnum.card_index.getKey(), 1);
        ActivityController<UserCardDetailsActivity> controller = Robolectric.buildActivity(UserCardDetailsActivity.class, intent).setup();
        Activity details = controller.get();
        assertEquals(View.VISIBLE, details.findViewById(R.id.message_no_insurance).getVisibility());

        details.findViewById(R.id.userCardLayout).performClick();
        UserCardEditActivity edit = startNext(details);
        assertEquals("Mastercard Classic", ((TextView) edit.findViewById(R.id.textProduct)).getText().toString());
        // Calls the picker's callback directly: year 2030 with month 11 shows as 11/2030 and is
        // stored as 2030-11-01.
        edit.onDialogExpirationSet(0, 2030, 11);
        edit.findViewById(R.id.button_validate).performClick();
        assertTrue(edit.isFinishing());
        // Pausing and resuming the details screen makes it show the edited expiry.
        controller.pause().resume();
        assertEquals("Crédit Horizon (11/2030)", ((TextView) details.findViewById(R.id.textViewDetail)).getText().toString());
        String json = userData();
        // The other card's product is still in the stored JSON.
        assertTrue(json, json.contains("2030-11-01") && json.contains("prd-azur-visa-premier"));
        assertEquals(2, userService().getUserCards().size());
        waitForScreen("card.modify.mastercard_classic.credit_horizon");
    }

    @Test
    public void longPressAsksThenRemovesTheCard() throws Exception {
        addCard("prd-azur-visa-premier");
        addCard("prd-horizon-mastercard-gold");
        ListView list = Robolectric.buildActivity(UserCardsActivity.class).setup().get().findViewById(R.id.listView);
        // Lets the list lay out its rows, so getChildAt(0) is not null.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Voulez-vous supprimer la carte Visa Premier de Banque Azur ?", shadowOf(dialog).getMessage().toString());

        // Confirming removes the card from the list and from the stored JSON.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Arrays.asList("Mastercard Gold|Crédit Horizon"), texts(list));
        assertFalse(userData().contains("prd-azur-visa-premier"));
        waitForScreen("card.remove.visa_premier.banque_azur");
    }

    @Test
    public void editScreenWithoutProductOrCardCloses() {
        // With neither a product nor a card extra, the edit screen finishes during setup.
        assertTrue(Robolectric.buildActivity(UserCardEditActivity.class).setup().get().isFinishing());
    }

    /** Opens the screen the activity started last. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T startNext(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the next start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The unchecked cast takes T from the caller's assignment; a wrong type fails only where
        // the result is used.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Activity clickRow(ListView list, int position) {
        // The position doubles as the row id.
        list.performItemClick(list.getChildAt(position), position, position);
        // Returns the list's activity, so startNext can read what the click started.
        return (Activity) list.getContext();
    }

    /** Each row's texts, joined with "|" when the row has a shown detail line. */
    private static List<String> texts(ListView list) {
        // Runs pending main-looper work so the adapter holds its loaded rows.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Rows come from the adapter with no view to reuse, so rows off screen are read too.
            View row = list.getAdapter().getView(i, null, list);
            TextView detail = row.findViewById(R.id.textViewDetail);
            String text = ((TextView) row.findViewById(R.id.textViewItem)).getText().toString();
            result.add(detail.getVisibility() == View.VISIBLE ? text + "|" + detail.getText() : text);
        }
        return result;
    }

    /** Picks the month then the year's last two digits (the picker shows "20" before them), then "set". */
    private static void pickExpiry(UserCardEditActivity edit, int month, int year) {
        edit.findViewById(R.id.button_expirationDate).performClick();
        // Lets the picker DialogFragment show, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("expiration_dialog");
        View root = picker.getDialog().getWindow().getDecorView();
        key(root, "month", com.doomonafireball.betterpickers.R.id.date_month_int, month).performClick();
        // The year is reduced to two digits, zero-padded: 2031 gives "31", pressing 3 then 1; 2005
        // gives "05", pressing 0 then 5.
        for (char digit : String.format("%02d", year % 100).toCharArray()) {
            key(root, "year", com.doomonafireball.betterpickers.R.id.numbers_key, digit - '0').performClick();
        }
        root.findViewById(com.doomonafireball.betterpickers.R.id.set_button).performClick();
    }

    /**
     * Depth-first search for the first view whose keyboard tag and value tag match; returns null
     * when none does.
     */
    private static View key(View view, String keyboard, int valueTag, int value) {
        // Both comparisons call equals on a non-null value, so a view without these tags just
        // fails to match.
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
}
