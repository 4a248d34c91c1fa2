/*
 * Runs the app's DiagnosisBuilder on shipped cards. diagnose gathers the card's product, the
 * insurance type, the selected component, the reference insurances and the contract products to
 * sell and to compare, all from the repository. Each case checks the first message's key, rating
 * and text, the text being built from the diagnosis_card bundle. The cases cover full, limited,
 * partial and no cover, a purchase suggestion, an ended insurance and an expired card. Two tests
 * call DiagnosisCoveragePerComponent and InsuredComponentComparator directly.
 */
package fluo.diagnosis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fluo.android.FluoTestCase;
import fluo.android.database.Repository;
import fluo.diagnosis.Diagnosis.DiagnosisRatingEnum;
import fluo.domain.Insurance;
import fluo.domain.InsuranceType;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.InsuredComponent;
import fluo.domain.InsuredComponentComparator;
import fluo.domain.ProductTypeEnum;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

/**
 * The app's DiagnosisBuilder on the shipped cards, with the inputs DiagnosisDataWorker gives it
 * (cards and components: src/main/sql/Fluo.sql).
 */
public class ShippedCardsDiagnosisTest extends FluoTestCase {

    /**
     * A null expiration is passed on unchanged; a null componentId gives an empty selection.
     */
    private static Diagnosis diagnose(String productId, Date expiration, InsuranceTypeEnum type, String componentId) {
        Repository repository = app().getRepository();
        InsuranceType insuranceType = repository.getInsuranceTypeRepository().findByInsuranceTypeEnum(type);
        List<InsuredComponent> selected = new ArrayList<InsuredComponent>();
        if (componentId != null) {
            selected.add(repository.getInsuredComponentRepository().findByUUID(componentId));
        }
        // The last three lists are the reference insurances, the contracts to sell and the
        // contracts to compare, in that order.
        return app().getDiagnosisBuilder().buildDiagnosis(repository.getProductRepository().findByProductId(productId), expiration, insuranceType, selected,
                repository.getInsuranceRepository().findByTypeAndReferenceIsTrue(insuranceType),
                repository.getProductRepository().findByTypeAndInsurancesTypeAndSell(ProductTypeEnum.CONTRACT, insuranceType, true),
                repository.getProductRepository().findByTypeAndInsurancesTypeAndCompare(ProductTypeEnum.CONTRACT, insuranceType, true));
    }

    private static String card(String key, Object... args) {
        // The bundle entry is a format string: key COVERAGE_STATUS_5_QUALITY_3_TRAVEL_SIMPLE with
        // "Europe" fills in the destination.
        return String.format(ResourceBundle.getBundle("fluo.diagnosis.diagnosis_card").getString(key), args);
    }

    private static void assertMessage(Diagnosis diagnosis, String key, DiagnosisRatingEnum rating, String text) {
        // Only the first message is checked.
        DiagnosisMessage message = diagnosis.getMessages().get(0);
        assertEquals(key, message.getKey());
        assertEquals(rating, message.getRating());
        assertEquals(text, message.getMessage());
    }

    @Test
    public void fullCoverAboveTheReferenceNeedsNoPurchase() {
        Diagnosis diagnosis = diagnose("prd-azur-visa-premier", null, InsuranceTypeEnum.TRAVEL, "ic-europe");
        assertMessage(diagnosis, "COVERAGE_STATUS_5_QUALITY_3_TRAVEL_SIMPLE", DiagnosisRatingEnum.RatingCoverageFull, card("COVERAGE_STATUS_5_QUALITY_3_TRAVEL_SIMPLE", "Europe"));
        assertEquals(DiagnosisRatingEnum.RatingCoverageFull, diagnosis.getDiagnosisMainCovers().get(0).getRating());
        // Full cover leaves no purchase to suggest.
        assertNull(diagnosis.getPurchase());
    }

    @Test
    public void causesOtherThanAllJustifiedOnesLimitTheCover() {
        Diagnosis diagnosis = diagnose("prd-horizon-mastercard-gold", null, InsuranceTypeEnum.TRAVEL, "ic-asia");
        assertMessage(diagnosis, "COVERAGE_STATUS_4_QUALITY_2_TRAVEL_SIMPLE", DiagnosisRatingEnum.RatingCoverageFullLimited, card("COVERAGE_STATUS_4_QUALITY_2_TRAVEL_SIMPLE", "Asie"));
    }

    @Test
    public void aMainCoverBelowTheReferenceIsPartial() {
        Diagnosis diagnosis = diagnose("prd-azur-visa-classic", null, InsuranceTypeEnum.TRAVEL, "ic-europe");
        assertMessage(diagnosis, "COVERAGE_STATUS_3_QUALITY_1_TRAVEL_SIMPLE", DiagnosisRatingEnum.RatingCoveragePartial, card("COVERAGE_STATUS_3_QUALITY_1_TRAVEL_SIMPLE", "Europe"));
        DiagnosisCover cancellation = diagnosis.getDiagnosisMainCovers().get(0);
        assertEquals(DiagnosisRatingEnum.RatingCoveragePartial, cancellation.getRating());
        // The expected amount uses the French NumberFormat, so its grouping separator matches the
        // locale.
        assertEquals("plafond de " + NumberFormat.getInstance(Locale.FRENCH).format(3000) + " € seulement, sous la référence du marché", cancellation.getRatingMessage());
        // The second main cover has no cover at all.
        assertEquals(DiagnosisRatingEnum.RatingCoverageNo, diagnosis.getDiagnosisMainCovers().get(1).getRating());
    }

    @Test
    public void anUncoveredDestinationGetsAPurchaseSuggestion() {
        Diagnosis diagnosis = diagnose("prd-azur-visa-classic", null, InsuranceTypeEnum.TRAVEL, "ic-asia");
        assertMessage(diagnosis, "COVERAGE_STATUS_2_TRAVEL_SIMPLE", DiagnosisRatingEnum.RatingCoverageNo, card("COVERAGE_STATUS_2_TRAVEL_SIMPLE", "Asie"));
        // The suggested purchase is the travel contract the sell query returns.
        assertEquals("prd-boreal-travel", diagnosis.getPurchase().getProduct().getId());
        assertEquals(String.format(ResourceBundle.getBundle("fluo.diagnosis.diagnosis_product").getString("COVERAGE_STATUS_5_QUALITY_3_TRAVEL_SIMPLE"), "Boréal Voyage Essentiel", "Asie"),
                diagnosis.getPurchase().getMessages().get(0).getMessage());
        // One contract is offered for comparison.
        assertEquals(1, diagnosis.getCompares().size());
    }

    @Test
    public void anInsuranceThatEndedDoesNotCount() {
        Diagnosis diagnosis = diagnose("prd-horizon-mastercard-classic", null, InsuranceTypeEnum.TRAVEL, "ic-europe");
        // The message is filled with the insurance type's name, Voyage.
        assertMessage(diagnosis, "COVERAGE_STATUS_1", DiagnosisRatingEnum.RatingCoverageNo, card("COVERAGE_STATUS_1", "Voyage"));
    }

    @Test
    public void aReferenceInsuranceListedFirstLeavesTheCardsRating() {
        Repository repository = app().getRepository();
        InsuranceType travel = repository.getInsuranceTypeRepository().findByInsuranceTypeEnum(InsuranceTypeEnum.TRAVEL);
        List<Insurance> references = repository.getInsuranceRepository().findByTypeAndReferenceIsTrue(travel);
        // Copied into an ArrayList so a reference can be put in front without changing the
        // product's own list.
        List<Insurance> insurances = new ArrayList<Insurance>(repository.getProductRepository().findByProductId("prd-azur-visa-classic").getAllInsurances(travel));
        List<InsuredComponent> europe = Collections.singletonList(repository.getInsuredComponentRepository().findByUUID("ic-europe"));
        DiagnosisCoveragePerComponent<InsuredComponent> alone = new DiagnosisCoveragePerComponent<InsuredComponent>(insurances, travel, europe, references);
        // The rating is read only after the coverage has been computed.
        alone.computeComponentsCoverageByInsurance();
        insurances.add(0, references.get(0));
        DiagnosisCoveragePerComponent<InsuredComponent> withReference = new DiagnosisCoveragePerComponent<InsuredComponent>(insurances, travel, europe, references);
        withReference.computeComponentsCoverageByInsurance();
        // Putting the first reference insurance ahead of the card's insurances leaves the rating
        // unchanged.
        assertEquals(alone.getDiagnosisRating(), withReference.getDiagnosisRating());
    }

    @Test
    public void componentsOfTheSameOrderWithNoNameTieBothWays() {
        // One component has an empty name and one has no name set; comparing them either way gives
        // 0.
        InsuredComponent empty = new InsuredComponent();
        empty.setName("");
        InsuredComponent unnamed = new InsuredComponent();
        InsuredComponentComparator<InsuredComponent> comparator = new InsuredComponentComparator<InsuredComponent>();
        assertEquals(0, comparator.compare(empty, unnamed));
        assertEquals(0, comparator.compare(unnamed, empty));
    }

    @Test
    public void anExpiredCardCoversNothing() {
        // 86400000 ms is one day, so the card expired yesterday.
        Diagnosis diagnosis = diagnose("prd-azur-visa-premier", new Date(System.currentTimeMillis() - 86400000L), InsuranceTypeEnum.TRAVEL, "ic-europe");
        assertMessage(diagnosis, "COVERAGE_STATUS_EXPIRED", DiagnosisRatingEnum.RatingCoverageNo, card("COVERAGE_STATUS_EXPIRED"));
        // The expired card's first main cover has no cover.
        assertTrue(diagnosis.getDiagnosisMainCovers().get(0).getCover() == null);
    }
}
