/*
 * Drives the travel diagnosis under Robolectric, from the insurance tiles through component
 * choice, the per-card answer, its section screens and the purchase screens. A click only records
 * the intent it would start. Each test reads that intent back with opened and builds the next
 * screen from it, so every started screen must be consumed in click order. Cards are added to the
 * application's user service before a screen reads them. Some data, such as the current diagnosis,
 * passes through the application object rather than the intent. Lists fill in the background, so
 * tests idle the main looper until the expected row count or analytics screen name appears.
 */
package fluo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import fluo.android.ui.DiagnosisActivity;
import fluo.android.ui.activity.DiagnosisAnswerActivity;
import fluo.android.ui.activity.DiagnosisInsuredComponentsActivity;
import fluo.android.ui.activity.DiagnosisInsuredPersonsActivity;
import fluo.android.ui.activity.DiagnosisMainCoversActivity;
import fluo.android.ui.activity.DiagnosisRecosActivity;
import fluo.android.ui.activity.FeatureNotAvailableActivity;
import fluo.android.ui.activity.PurchaseActivity;
import fluo.android.ui.activity.PurchaseDisplayProductActivity;
import fluo.android.ui.activity.PurchaseNotAvailableActivity;
import fluo.android.ui.activity.SelectInsuredComponentActivity;
import fluo.android.ui.activity.UserCardSelectProviderActivity;
import fluo.android.util.ColorUtils;
import fluo.android.util.Utils;
import fluo.domain.InsuranceTypeEnum;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The diagnosis from the insurance tiles to the answer, its detail screens and the purchase screens. */
public class DiagnosisTest extends FluoTestCase {

    /**
     * Every screen here reads the type as the enum's name string, for example "TRAVEL". The last
     * test shows that a screen started without this extra finishes at once.
     */
    private static Intent intent(Class<? extends Activity> screen, InsuranceTypeEnum type) {
        return new Intent(app(), screen).putExtra("insuranceType", type.name());
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and any
     * finish() from onCreate has already happened when the caller checks isFinishing.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity opened last, checked to be of the given class. */
    private static Intent opened(Activity from, Class<? extends Activity> screen) {
        // Each call removes one intent from the shadow's queue of started activities. If nothing
        // was started, next is null and the test fails on getComponent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The purchase URL that the page's login target carries, checked to be one URI-safe value. */
    private static String purchaseTarget(PurchaseActivity purchase) {
        // The target is taken as everything after the first "?target=", so it must be the URL's
        // last parameter.
        String url = shadowOf((WebView) purchase.findViewById(R.id.webViewPurchase)).getLastLoadedUrl();
        String target = url.substring(url.indexOf("?target=") + "?target=".length());
        // Base64 output can hold '+', '/' and '='. The pattern allows only unreserved characters
        // and '%', so those three must arrive percent-encoded. The failure message shows the raw
        // target.
        assertTrue(target, target.matches("[A-Za-z0-9%._~-]+"));
        // Undoes the two encodings in reverse order: URI-decode, then Base64 without line
        // wrapping, then read the bytes as UTF-8.
        return new String(Base64.decode(Uri.decode(target), Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /**
     * The id must name a TextView under root; otherwise this throws instead of returning text.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Starts the answer for travel and waits for the diagnosis of each card. */
    private static ListView answer(String insuredComponentId, int cards) throws Exception {
        // The "id" extra is the insured component whose answer is shown, one result per card the
        // user holds.
        final ListView list = (ListView) start(DiagnosisAnswerActivity.class,
                intent(DiagnosisAnswerActivity.class, InsuranceTypeEnum.TRAVEL).putExtra("id", insuredComponentId))
                .findViewById(R.id.list_diagnosis_answer);
        // The adapter starts empty and fills in the background. With a wrong card count the loop
        // fails after its ten-second deadline.
        waitUntil(() -> list.getAdapter().getCount() == cards);
        return list;
    }

    @Test
    public void theTravelTileOpensTheComponentChoiceOnlyWithACoveringCardAndItsTwoLevelsLeadToTheAnswer() throws Exception {
        // With only this card, the tile skips the component choice and opens the answer directly.
        addCard("prd-horizon-mastercard-classic");
        DiagnosisActivity tiles = start(DiagnosisActivity.class, new Intent(app(), DiagnosisActivity.class));
        tiles.findViewById(R.id.insurance_travel).performClick();
        opened(tiles, DiagnosisAnswerActivity.class);

        // After a second card is added, the same tile is expected to open the component choice
        // instead.
        addCard("prd-azur-visa-premier");
        tiles.findViewById(R.id.insurance_travel).performClick();
        Intent next = opened(tiles, SelectInsuredComponentActivity.class);
        // Both analytics hits must be sent before the choice screen is built from its intent.
        waitForScreen("diag");
        waitForScreen("diag.voyage.question");

        SelectInsuredComponentActivity level1 = start(SelectInsuredComponentActivity.class, next);
        ListView list = level1.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 of the two top-level rows is expected to open a second level for the
        // component "ic-world".
        list.performItemClick(null, 1, 0);
        next = opened(level1, SelectInsuredComponentActivity.class);
        assertEquals("ic-world", next.getStringExtra("selectedUUID"));

        SelectInsuredComponentActivity level2 = start(SelectInsuredComponentActivity.class, next);
        list = level2.findViewById(R.id.listView);
        // The first row of the second level stands for the whole parent, labelled with "(tout)".
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("Monde entier (tout)"));
        // Position 2 is a leaf, so it opens the answer with that component's id and carries the
        // insurance type on.
        list.performItemClick(null, 2, 0);
        next = opened(level2, DiagnosisAnswerActivity.class);
        assertEquals("ic-asia", next.getStringExtra("id"));
        assertEquals("TRAVEL", next.getStringExtra("insuranceType"));
    }

    @Test
    public void withNoCardTheAnswerOffersToAddACardOrToBeToldWhenAProductIsAvailable() {
        // No card was added, so the answer shows the no-card section and hides the results list.
        DiagnosisAnswerActivity answer = start(DiagnosisAnswerActivity.class, intent(DiagnosisAnswerActivity.class, InsuranceTypeEnum.TRAVEL));
        assertEquals(View.VISIBLE, answer.findViewById(R.id.section_no_card).getVisibility());
        assertEquals(View.GONE, answer.findViewById(R.id.list_diagnosis_answer).getVisibility());

        answer.findViewById(R.id.button_purchase).performClick();
        // The not-available screen is built from the recorded intent only to read its message.
        FeatureNotAvailableActivity notAvailable = start(FeatureNotAvailableActivity.class, opened(answer, FeatureNotAvailableActivity.class));
        assertTrue(text(notAvailable.getWindow().getDecorView(), R.id.message_not_available).contains("assurance Voyage sera disponible"));

        answer.findViewById(R.id.button_add_card).performClick();
        opened(answer, UserCardSelectProviderActivity.class);
        // Leaving for the add-card flow also finishes the answer screen.
        assertTrue(answer.isFinishing());
    }

    @Test
    public void theAnswerShowsOneResultPerCardWithItsRatingMessageAndMainCovers() throws Exception {
        addCard("prd-azur-visa-premier");
        addCard("prd-azur-visa-classic");
        // Two cards on the Europe component: result 0 is the full cover and result 1 the partial
        // one.
        ListView list = answer("ic-europe", 2);
        waitForScreen("diag.voyage.answer.yes");

        View full = list.getAdapter().getView(0, null, list);
        assertEquals("Visa Premier", text(full, R.id.textViewItem));
        assertEquals("Votre carte vous couvre pour votre voyage (destination Europe).", text(full, R.id.diagnosisSummaryMessage));
        // Colors are compared as the int values ColorUtils returns, so full cover is shown green
        // and partial cover orange.
        assertEquals(ColorUtils.getGreenColor(app()), ((TextView) full.findViewById(R.id.diagnosisSummaryMessage)).getCurrentTextColor());
        String covers = texts(full.findViewById(R.id.diagnosisSummaryMainCoverList));
        assertTrue(covers, covers.contains("Annulation") && covers.contains("Bagages"));

        View partial = list.getAdapter().getView(1, null, list);
        assertTrue(text(partial, R.id.diagnosisSummaryMessage).startsWith("Votre carte ne vous couvre qu'en partie"));
        assertEquals(ColorUtils.getOrangeColor(app()), ((TextView) partial.findViewById(R.id.diagnosisSummaryMessage)).getCurrentTextColor());
        String partialCovers = texts(partial.findViewById(R.id.diagnosisSummaryMainCoverList));
        // The partial result's cover list carries a market-reference remark.
        assertTrue(partialCovers, partialCovers.contains("sous la référence du marché"));
    }

    @Test
    public void eachSectionOfAResultOpensItsScreenWithThatDiagnosis() throws Exception {
        addCard("prd-azur-visa-premier");
        ListView list = answer("ic-europe", 1);
        // The list's context is the answer activity, whose shadow records the section screens
        // started from its rows.
        Activity answer = (Activity) list.getContext();
        View result = list.getAdapter().getView(0, null, list);

        result.findViewById(R.id.diagnosisAnswerSummaryItem).performClick();
        DiagnosisMainCoversActivity covers = start(DiagnosisMainCoversActivity.class, opened(answer, DiagnosisMainCoversActivity.class));
        // Reference equality: the section screen reads the very diagnosis object from the
        // application, not a copy passed in the intent.
        assertTrue(app().getCurrentDiagnosis() == list.getAdapter().getItem(0));
        View mainList = covers.findViewById(R.id.list_main_insurance_covers);
        assertTrue(texts(mainList).contains("Annulation"));
        // texts skips views that are not VISIBLE, so covers outside the main set count as absent
        // until the toggle shows them.
        assertFalse(texts(mainList).contains("Retard de transport"));
        covers.findViewById(R.id.button_toggle_all_covers).performClick();
        assertTrue(texts(mainList).contains("Retard de transport"));
        waitForScreen("diag.voyage.answer.main_covers");

        result.findViewById(R.id.diagnosisAnswerRecommendations).performClick();
        Activity recos = start(DiagnosisRecosActivity.class, opened(answer, DiagnosisRecosActivity.class));
        assertTrue(texts(recos.findViewById(R.id.list_recos_criterias)).contains("Payez le voyage avec la carte pour être couvert"));
        waitForScreen("diag.voyage.answer.recommendations");

        result.findViewById(R.id.diagnosisAnswerInsuredPersonsItem).performClick();
        Activity persons = start(DiagnosisInsuredPersonsActivity.class, opened(answer, DiagnosisInsuredPersonsActivity.class));
        assertTrue(texts(persons.findViewById(R.id.list_insured_person)).contains("Enfants à charge"));
        assertTrue(texts(persons.findViewById(R.id.list_criteria)).contains("25 ans"));
        waitForScreen("diag.voyage.answer.insuredPersons");

        result.findViewById(R.id.diagnosisAnswerInsuredDurationsItem).performClick();
        // The criteriaType extra selects which criteria the shared components screen lists;
        // durations and locations both use this class.
        Intent next = opened(answer, DiagnosisInsuredComponentsActivity.class);
        assertEquals("DURATION", next.getStringExtra("criteriaType"));
        Activity durations = start(DiagnosisInsuredComponentsActivity.class, next);
        assertEquals("Durée de couverture", text(durations.getWindow().getDecorView(), R.id.title));
        assertTrue(texts(durations.findViewById(R.id.list_criterias)).contains("Durée du séjour"));
        waitForScreen("diag.voyage.answer.insuredDurations");

        // Locations are hidden for travel in this list, but their screen reads the same extras.
        result.findViewById(R.id.diagnosisAnswerInsuredLocationsItem).performClick();
        Activity locations = start(DiagnosisInsuredComponentsActivity.class, opened(answer, DiagnosisInsuredComponentsActivity.class));
        assertTrue(texts(locations.findViewById(R.id.list_criterias)).contains("pays en guerre"));
    }

    @Test
    public void aResultWithAPurchaseOffersTheProductAndItsPurchasePageForThePerson() throws Exception {
        addCard("prd-azur-visa-classic");
        // The person's id is set before the answer runs because the purchase URL is built with it.
        userService().getPerson().setId("person-1");
        ListView list = answer("ic-world", 1);
        Activity answer = (Activity) list.getContext();
        // This card's result on the world component has a product to buy, so its purchase button
        // opens the offer.
        list.getAdapter().getView(0, null, list).findViewById(R.id.button_purchase).performClick();
        PurchaseDisplayProductActivity offer = start(PurchaseDisplayProductActivity.class, opened(answer, PurchaseDisplayProductActivity.class));
        waitForScreen("subscribe.location.00_product");

        View screen = offer.getWindow().getDecorView();
        assertEquals("Boréal Voyage Essentiel", text(screen, R.id.textViewItem));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.item_description).getVisibility());
        assertFalse(text(screen, R.id.item_description).isEmpty());
        String offerCovers = texts(screen.findViewById(R.id.list_insurance_main_covers));
        assertTrue(offerCovers, offerCovers.contains("Annulation") && offerCovers.contains("Bagages"));
        // Clicking the offer's cover list replaces the application's current diagnosis with one
        // for the offered product, as the next assertion reads.
        screen.findViewById(R.id.list_insurance_main_covers).performClick();
        Activity offerCoversScreen = start(DiagnosisMainCoversActivity.class, opened(offer, DiagnosisMainCoversActivity.class));
        assertEquals("Boréal Voyage Essentiel", app().getCurrentDiagnosis().getProduct().getProductLabelAndExtension());
        assertTrue(texts(offerCoversScreen.findViewById(R.id.list_main_insurance_covers)).contains("Bagages"));

        screen.findViewById(R.id.button_purchase).performClick();
        PurchaseActivity purchase = start(PurchaseActivity.class, opened(offer, PurchaseActivity.class));
        String url = shadowOf((WebView) purchase.findViewById(R.id.webViewPurchase)).getLastLoadedUrl();
        // The page opens the login route for the person, and the purchase route travels in the
        // target parameter.
        assertTrue(url, url.startsWith("https://web.insurer.example/#/login/direct/person-1?target="));
        // Provider, product, type label and destination appear percent-encoded as UTF-8, with
        // spaces as %20.
        assertEquals("https://web.insurer.example/#/direct/purchase/Assurances%20Bor%C3%A9al/Bor%C3%A9al%20Voyage%20Essentiel/Voyage/price?travelDestinations=Monde%20entier",
                purchaseTarget(purchase));
    }

    @Test
    public void aPurchaseWithoutAnInsuredComponentSendsItEmpty() {
        // No insured component extra is given, so the destination parameter is left with an empty
        // value.
        PurchaseActivity purchase = start(PurchaseActivity.class, intent(PurchaseActivity.class, InsuranceTypeEnum.TRAVEL)
                .putExtra("provider", "Assurances Boréal").putExtra("productToPurchase", "Boréal Voyage Essentiel"));
        assertTrue(purchaseTarget(purchase).endsWith("/Voyage/price?travelDestinations="));
    }

    @Test
    public void aResultWithoutPurchaseSaysNoProductIsAvailable() throws Exception {
        addCard("prd-azur-visa-premier");
        // Here the result on the Europe component offers no product, so its purchase button leads
        // to the not-available screen, which names the destination.
        ListView list = answer("ic-europe", 1);
        Activity answer = (Activity) list.getContext();
        list.getAdapter().getView(0, null, list).findViewById(R.id.button_purchase).performClick();
        Activity notAvailable = start(PurchaseNotAvailableActivity.class, opened(answer, PurchaseNotAvailableActivity.class));
        assertEquals("Aucun produit d'assurance Voyage n'est actuellement disponible pour Europe.",
                text(notAvailable.getWindow().getDecorView(), R.id.message));
        waitForScreen("subscribe.location.not_available");
    }

    @Test
    public void aResultSharesItsMessageToTwitterAndFacebook() throws Exception {
        addCard("prd-azur-visa-premier");
        ListView list = answer("ic-europe", 1);
        View result = list.getAdapter().getView(0, null, list);
        // The same sentence is embedded in both shares, each with its own prefix.
        String message = "ma carte me couvre pour mon voyage (destination « Europe »).";

        result.findViewById(R.id.button_twitter_share).performClick();
        // The first share starts a plain ACTION_SEND intent carrying the text.
        Intent tweet = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, tweet.getAction());
        assertEquals("Avec @exampleapp je sais que " + message, tweet.getStringExtra(Intent.EXTRA_TEXT));

        result.findViewById(R.id.button_facebook_share).performClick();
        // The second share shows a dialog instead of starting an activity; the latest alert dialog
        // is read through its shadow.
        CharSequence post = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
        assertTrue(post.toString(), post.toString().startsWith("Avec ExampleApp je sais que " + message));
    }

    @Test
    public void aSectionScreenWithoutTheCurrentDiagnosisCloses() {
        for (Class<? extends Activity> screen : Arrays.asList(DiagnosisRecosActivity.class, DiagnosisInsuredComponentsActivity.class)) {
            // The extras say a diagnosis is expected, but no answer ran in this test, so the
            // application holds none and each screen finishes during setup.
            Intent intent = intent(screen, InsuranceTypeEnum.TRAVEL).putExtra("diagnosis", true)
                    .putExtra("criteriaType", "DURATION").putExtra("componentType", "na");
            assertTrue(screen.getSimpleName(), start(screen, intent).isFinishing());
        }
    }

    @Test
    public void formattedTextKeepsDollarSignsAndBackslashesOfAList() {
        // '$' and '\' are special in the replacement strings of Java's regex replacement, so this
        // input checks that they come out literally. Each "\n" becomes "<br/>" and each "* "
        // becomes a bullet entity.
        assertEquals("Prix<br/>&#8226; 10 $ par jour<br/>&#8226; C:\\dossier", Utils.formatText("Prix\n* 10 $ par jour\n* C:\\dossier", false));
    }

    @Test
    public void anActivityStartedWithoutItsInsuranceTypeCloses() {
        for (Class<? extends Activity> screen : Arrays.asList(SelectInsuredComponentActivity.class,
                DiagnosisAnswerActivity.class, DiagnosisMainCoversActivity.class, DiagnosisRecosActivity.class,
                DiagnosisInsuredPersonsActivity.class, DiagnosisInsuredComponentsActivity.class,
                FeatureNotAvailableActivity.class, PurchaseDisplayProductActivity.class,
                PurchaseNotAvailableActivity.class, PurchaseActivity.class)) {
            // A bare intent has no insuranceType extra, and every listed screen must finish during
            // setup.
            assertTrue(screen.getSimpleName(), start(screen, new Intent(app(), screen)).isFinishing());
        }
    }
}
