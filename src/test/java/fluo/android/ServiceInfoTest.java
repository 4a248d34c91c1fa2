/*
 * Walks the practical info screens from the service info types, either straight to the person's
 * cards or first through the insurance type choice, down to a card's contact details. The setup
 * adds one card and opens the types list, which every test starts from. Each click's recorded
 * intent is built into the next activity. pickTheCard checks the single card on a products screen
 * and opens its detail. withText finds contact lines by their exact text so they can be clicked or
 * checked. Clicking a contact line starts a dial, view or mail intent, read back from the detail
 * activity's shadow.
 */
package fluo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.ui.activity.ServiceInfoActivity;
import fluo.android.ui.activity.ServiceInfoDetailActivity;
import fluo.android.ui.activity.ServiceInfoInsuranceTypeActivity;
import fluo.android.ui.activity.ServiceInfoTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Practical info: service info types, the insurance type choice, the person's cards, the contact details. */
public class ServiceInfoTest extends FluoTestCase {

    /**
     * Row list of the first screen, rebuilt before each test.
     */
    private ListView types;

    @Before
    public void openTheTypesWithACard() throws Exception {
        // The card carries only a product id and a cached name, unlike addCard, which sets the
        // whole product.
        PersonCardDTO card = new PersonCardDTO();
        card.setProductId("prd-azur-visa-premier");
        card.setCacheProductName("Visa Premier");
        userService().addUserCard(card);
        types = (ListView) Robolectric.buildActivity(ServiceInfoTypeActivity.class).setup().get().findViewById(R.id.listView);
        // The types screen is used only after its analytics hit has been sent.
        waitForScreen("info.practical");
    }

    @Test
    public void aProductTypeLeadsToTheCardsThenCallUrlAndMail() throws Exception {
        // Row 0 is claims and row 1 is card loss, and the tests rely on these positions.
        assertEquals(Arrays.asList("Déclarer un sinistre", "Perte ou vol de carte"), Arrays.asList(row(types, 0), row(types, 1)));
        Activity detail = pickTheCard(clickRow(types, 1, ServiceInfoActivity.class));
        View screen = detail.getWindow().getDecorView();
        waitForScreen("info.practical.service_info_card_loss.product");
        waitForScreen("info.practical.service_info_card_loss.product.details");

        // Each text must equal the full text of some TextView on the detail screen.
        for (String text : new String[]{"Téléphone France", "+33 1 99 00 10 01 Tarif international", "Fax France", "01 99 00 10 09", "24h/24, 7j/7", "Visa Premier", "Banque Azur"}) {
            assertNotNull(text, withText(screen, text));
        }
        // The tapped line's text has a suffix, but the dial intent carries only the number after
        // "tel:".
        withText(screen, "01 99 00 10 01 Prix d'un appel local").performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:01 99 00 10 01", dial.getAction() + " " + dial.getData());
        withText(screen, "https://www.banque-azur.example/opposition").performClick();
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://www.banque-azur.example/opposition", view.getAction() + " " + view.getData());
        withText(screen, "opposition@banque-azur.example").performClick();
        // A mail tap starts a chooser, so the mail intent is read from its EXTRA_INTENT.
        Intent mail = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("opposition@banque-azur.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void anInsuranceTypeLeadsThroughTheInsuranceChoiceToThatInsurancesContacts() throws Exception {
        Activity insuranceTypes = clickRow(types, 0, ServiceInfoInsuranceTypeActivity.class);
        waitForScreen("info.practical.service_info_claims.insuranceType");
        // The insurance list is read as a plain ViewGroup of inflated rows, not through an
        // adapter.
        ViewGroup list = (ViewGroup) insuranceTypes.findViewById(R.id.list_insurance);
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.item_name);
            // Children without an item_name view are skipped, so only labelled rows count.
            if (name != null) {
                labels.add(name.getText().toString());
            }
        }
        assertEquals(Arrays.asList("Neige et montagne", "Voyage", "Location de voiture", "Achat"), labels);

        ((View) withText(list, "Voyage").getParent().getParent()).performClick();
        // The click handler sits on the row two levels above the label, and it carries the
        // insurance type as its enum name.
        Intent next = shadowOf(insuranceTypes).getNextStartedActivity();
        assertEquals("TRAVEL", next.getStringExtra("insuranceType"));
        Activity detail = pickTheCard(Robolectric.buildActivity(ServiceInfoActivity.class, next).setup().get());
        waitForScreen("info.practical.service_info_claims.insuranceType.voyage.product");
        waitForScreen("info.practical.service_info_claims.insuranceType.voyage.product.details");
        assertNotNull(withText(detail.getWindow().getDecorView(), "01 99 00 30 03 Prix d'un appel local"));
        // Only the chosen insurance's number appears; the card-loss number from the other path
        // must be absent.
        assertEquals(null, withText(detail.getWindow().getDecorView(), "01 99 00 10 01 Prix d'un appel local"));
    }

    /** The person's card on the products screen; picking it opens the detail screen. */
    private Activity pickTheCard(Activity products) {
        ListView cards = (ListView) products.findViewById(R.id.listView);
        // Exactly one card is expected, the one added in setup.
        assertEquals(1, cards.getAdapter().getCount());
        assertEquals("Visa Premier", row(cards, 0));
        Intent next = clickRowIntent(cards, 0);
        assertEquals("prd-azur-visa-premier", next.getStringExtra("productId"));
        return Robolectric.buildActivity(ServiceInfoDetailActivity.class, next).setup().get();
    }

    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.textViewItem)).getText().toString();
    }

    private static Intent clickRowIntent(ListView list, int position) {
        // The position is also passed as the row id, and no view is given.
        list.performItemClick(null, position, position);
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    private static Activity clickRow(ListView list, int position, Class<? extends Activity> expected) {
        Intent next = clickRowIntent(list, position);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The screen is built only after its class matches.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The first text view under the view that shows exactly that text, or null. */
    private static TextView withText(View view, String text) {
        // Matches only the whole text, and the search goes depth first in child order, so the
        // first match wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
