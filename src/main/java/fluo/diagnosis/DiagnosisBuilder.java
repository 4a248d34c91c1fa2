/*
 * Builds a Diagnosis for one user product against one insurance type and a set of selected insured
 * components. Coverage and quality come from a DiagnosisCoveragePerComponent computed over the
 * product's insurances. They pick localized messages from the diagnosis_card bundle through
 * composed keys. Each product to compare gets its own coverage computation and can yield a compare
 * entry. Products to sell are scored either by a custom builder, looked up through the injected
 * finder, or by built-in rules, and the highest score becomes the purchase suggestion. Insured
 * persons, person criteria and per-cover messages are merged in last.
 */
package fluo.diagnosis;

import fluo.business.DiagnosisBuilderFinder;
import fluo.diagnosis.Diagnosis.DiagnosisRatingEnum;
import fluo.domain.Cover;
import fluo.domain.Criteria;
import fluo.domain.CriteriaTypeEnum;
import fluo.domain.Insurance;
import fluo.domain.InsuranceType;
import fluo.domain.InsuredComponent;
import fluo.domain.InsuredPerson;
import fluo.domain.Product;
import fluo.exception.FluoRuntimeException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.joda.time.DateTime;

/**
 * Injectable bean whose only instance state is the finder; every diagnosis is built from scratch
 * inside buildDiagnosis.
 */
@Named
public class DiagnosisBuilder {

    private static final Log LOG = LogFactory.getLog(DiagnosisBuilder.class);

    /**
     * Turns a product's diagnosis builder id into a custom scorer during the purchase search. It
     * is used only for products whose builder id is not empty.
     */
    @Inject
    DiagnosisBuilderFinder diagnosisBuilderFinder;

    /**
     * Quality levels from the coverage computation. getValue is spliced into message keys as the
     * QUALITY_ part, and the level also picks the diagnosis rating, e.g. QualityGoodLimited gives
     * 2 in keys and RatingCoverageFullLimited as rating.
     */
    public enum ProductQualityEnum {

        QualityNone(0),
        QualityPoor(1),
        QualityGoodLimited(2),
        QualityGood(3);

        private int value;

        private ProductQualityEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Coverage levels; getValue is the number after COVERAGE_STATUS_ in message keys, e.g.
     * CoverageNone gives COVERAGE_STATUS_2_ followed by more parts, while CoverageNoInsurance
     * gives the bare key COVERAGE_STATUS_1.
     */
    public enum ProductCoverageEnum {

        CoverageNoInsurance(1), CoverageNone(2), CoveragePartial(3), CoverageFullLimited(4), CoverageFull(5);

        private int value;

        private ProductCoverageEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * A null productsToSell or productsToCompare is treated as empty, and a null expiration date
     * as never expired. product, insuranceType and selectedInsuredComponents are dereferenced
     * without checks. productsToSell is sorted in place, so the caller's list order changes.
     */
    public <T extends InsuredComponent> Diagnosis buildDiagnosis(Product product, Date productExpirationDate, InsuranceType insuranceType, List<T> selectedInsuredComponents, List<Insurance> referenceInsurances, List<Product> productsToSell, List<Product> productsToCompare) {

        Diagnosis diagnosis = new Diagnosis();
        diagnosis.setInsuranceType(insuranceType);
        diagnosis.setSelectedInsuredComponents((List) selectedInsuredComponents);
        diagnosis.setProduct(product);

        // Expired means the current instant is strictly past the expiration date. An expired
        // product is then diagnosed as if it held no insurance at all.
        boolean productExpired = false;
        if (productExpirationDate != null) {
            productExpired = DateTime.now().isAfter(productExpirationDate.getTime());
        }

        // Replacing null with empty lists lets the sort and filter loops below run without further
        // checks.
        if (productsToSell == null) {
            productsToSell = new ArrayList<Product>();
        }
        if (productsToCompare == null) {
            productsToCompare = new ArrayList<Product>();
        }

        // Sort by sum of active insurance ratings, products without active insurance first
        Collections.sort(productsToSell, new Comparator<Product>() {
            // Nulls sort first, then products with no active insurance of this type, then
            // ascending by summed rating; e.g. active ratings 2+3=5 against 4 gives 1, so the
            // first product goes after the second. This order matters later: among built-in
            // matches stored under the same score, the last one processed wins.
            public int compare(Product p1, Product p2) {

                // Handle when objects can be null
                int result = 0;
                // Two nulls, or two products that both lack active insurance, compare equal (0).
                if (p1 != null || p2 != null) {

                    if (p1 == null) {
                        result = -1;
                    } else if (p2 == null) {
                        result = 1;
                    } else {
                        List<Insurance> p1ActiveInsurances = p1.getActiveInsurancesOfType(insuranceType);
                        List<Insurance> p2ActiveInsurances = p2.getActiveInsurancesOfType(insuranceType);
                        if (p1ActiveInsurances.size() != 0 || p2ActiveInsurances.size() != 0) {
                            if (p1ActiveInsurances.size() == 0) {
                              result = -1;
                            } else if (p2ActiveInsurances.size() == 0) {
                                result = 1;
                            } else { // p1 & p2 activeinsurances > 0
                                int p1InsuranceRating = 0;
                                for (Insurance ins : p1ActiveInsurances) {
                                    p1InsuranceRating += ins.getRating();
                                }
                                int p2InsuranceRating = 0;
                                for (Insurance ins : p2ActiveInsurances) {
                                    p2InsuranceRating += ins.getRating();
                                }
                                result = p1InsuranceRating - p2InsuranceRating;
                            }
                        }
                    }
                }

                return result;
            }
        });

        // Only candidates with at least one active insurance of the type are kept, so the later
        // get(0) on a kept product's active list finds an element.
        List<Product> productsToSellWithActiveInsurance = new ArrayList<Product>();
        for (Product productToSell : productsToSell) {
            if (productToSell.getActiveInsurancesOfType(insuranceType).size() != 0) {
                productsToSellWithActiveInsurance.add(productToSell);
            }
        }
        List<Product> productsToCompareWithActiveInsurance = new ArrayList<Product>();
        for (Product productToCompare : productsToCompare) {
            if (productToCompare.getActiveInsurancesOfType(insuranceType).size() != 0) {
                productsToCompareWithActiveInsurance.add(productToCompare);
            }
        }

        // The user product's coverage is computed over all insurances of the type, active or not.
        // The info block and the rating comparison in the purchase search use only the active
        // ones.
        List<Insurance> activeInsurances = product.getActiveInsurancesOfType(insuranceType);
        List<Insurance> allInsurances = product.getAllInsurances(insuranceType);

        // Clearing both lists makes the coverage computation see no insurance, and it also skips
        // the info block and the compare section below.
        if (productExpired) {
            allInsurances = new ArrayList<Insurance>();
            activeInsurances = new ArrayList<Insurance>();
        }

        // This coverage result for the user product feeds messages, infos, compare messages and
        // the purchase rules. computeComponentsCoverageByInsurance must run before any of its
        // getters are read.
        DiagnosisCoveragePerComponent diagnosisCoveragePerComponentForUserProduct = new DiagnosisCoveragePerComponent(allInsurances, insuranceType, selectedInsuredComponents, referenceInsurances);
        diagnosisCoveragePerComponentForUserProduct.computeComponentsCoverageByInsurance();
        // This value and productCoverage below come from the same getter. The branches test this
        // one, while the partial covered-key and the buy rule use productCoverage.
        ProductCoverageEnum productAllInsurancesCoverageStatus = diagnosisCoveragePerComponentForUserProduct.getProductCoverage();

        diagnosis.setRating(diagnosisCoveragePerComponentForUserProduct.getDiagnosisRating());
        diagnosis.setInsurancesCoveringAtLeastOneComponent(diagnosisCoveragePerComponentForUserProduct.getInsurancesCoveringAtLeastOneComponent());
        diagnosis.setCoversCoveringAtLeastOneComponent(diagnosisCoveragePerComponentForUserProduct.getInsuranceCoversCoveringAtLeastOneComponent());

        ProductQualityEnum productQuality = diagnosisCoveragePerComponentForUserProduct.getProductQuality();
        ProductCoverageEnum productCoverage = diagnosisCoveragePerComponentForUserProduct.getProductCoverage();

        // Every branch below looks up its text in this bundle by a composed key through
        // DiagnosisUtils.getResourceBundleMessage.
        ResourceBundle resourceBundle = ResourceBundle.getBundle("fluo.diagnosis.diagnosis_card");

        // Exactly one branch runs. An expired product always gets the fixed expired message rated
        // RatingCoverageNo, whatever its computed status.
        if (productExpired) {

            String messageKey = "COVERAGE_STATUS_EXPIRED";
            String message = DiagnosisUtils.getResourceBundleMessage(resourceBundle, messageKey);

            diagnosis.getMessages().add(new DiagnosisMessage(DiagnosisRatingEnum.RatingCoverageNo, message, messageKey));
            LOG.info("diagnosis key=" + messageKey + " message=" + message);

        } else if (productAllInsurancesCoverageStatus.equals(ProductCoverageEnum.CoverageFull) || productAllInsurancesCoverageStatus.equals(ProductCoverageEnum.CoverageFullLimited)) {

            // DIAGNOSIS MESSAGE: FULL

            String messageKey = "COVERAGE_STATUS_" + productAllInsurancesCoverageStatus.getValue() + "_QUALITY_" + productQuality.getValue() + "_" + insuranceType.getInsuredComponentKey() + "_" + (diagnosisCoveragePerComponentForUserProduct.getInsuredComponentsCoveredByInsurance().size() > 1 ? "MULTIPLE" : "SIMPLE");

            // The key joins the status value, the quality value, the type's insured component key,
            // and SIMPLE or MULTIPLE by covered count; e.g. CoverageFullLimited with QualityGood
            // and two covered components gives COVERAGE_STATUS_4_QUALITY_3_<key>_MULTIPLE.
            // String.format then fills the bundle text with the formatted component names.
            String paramValue = DiagnosisUtils.formatListOfInsuredComponentNames(diagnosisCoveragePerComponentForUserProduct.getInsuredComponentsCoveredByInsurance());
            String message = DiagnosisUtils.getResourceBundleMessage(resourceBundle, messageKey);
            message = String.format(message, paramValue);

            // Rating follows quality only: Good maps to Full, GoodLimited to FullLimited, Poor to
            // Partial, and anything else to No. So a fully covering product of poor quality is
            // rated partial.
            DiagnosisRatingEnum diagnosisRating;
            if (productQuality.equals(ProductQualityEnum.QualityGood)) {
              diagnosisRating = DiagnosisRatingEnum.RatingCoverageFull;
            } else if (productQuality.equals(ProductQualityEnum.QualityGoodLimited)) {
              diagnosisRating = DiagnosisRatingEnum.RatingCoverageFullLimited;
            } else if (productQuality.equals(ProductQualityEnum.QualityPoor)) {
              diagnosisRating = DiagnosisRatingEnum.RatingCoveragePartial;
            } else {
              diagnosisRating = DiagnosisRatingEnum.RatingCoverageNo;
            }

            diagnosis.getMessages().add(new DiagnosisMessage(diagnosisRating, message, messageKey));
            LOG.info("diagnosis key=" + messageKey + " message=" + message);

        } else if (productAllInsurancesCoverageStatus.equals(ProductCoverageEnum.CoveragePartial)) {

            // DIAGNOSIS MESSAGE: PARTIAL

            String messageKey;
            // Partial coverage produces up to two messages: one for the covered components, rated
            // by quality, and one rated RatingCoverageNo for the uncovered components.
            String messageNotCovered;
            String messageCovered;
            String paramValue;
            DiagnosisRatingEnum diagnosisRating;

            // Same quality-to-rating mapping as in the full-coverage branch.
            if (productQuality.equals(ProductQualityEnum.QualityGood)) {
              diagnosisRating = DiagnosisRatingEnum.RatingCoverageFull;
            } else if (productQuality.equals(ProductQualityEnum.QualityGoodLimited)) {
              diagnosisRating = DiagnosisRatingEnum.RatingCoverageFullLimited;
            } else if (productQuality.equals(ProductQualityEnum.QualityPoor)) {
              diagnosisRating = DiagnosisRatingEnum.RatingCoveragePartial;
            } else {
              diagnosisRating = DiagnosisRatingEnum.RatingCoverageNo;
            }

            // Message to signal component cover

            // Covered
            messageKey = "COVERAGE_STATUS_" + productCoverage.getValue() + "_QUALITY_" + productQuality.getValue() + "_" + insuranceType.getInsuredComponentKey() + "_" + (diagnosisCoveragePerComponentForUserProduct.getInsuredComponentsCoveredByInsurance().size() > 1 ? "MULTIPLE" : "SIMPLE");
            // The covered key is built as in the full branch but from productCoverage, e.g.
            // COVERAGE_STATUS_3_QUALITY_1_<key>_SIMPLE for one covered component of poor quality.
            paramValue = DiagnosisUtils.formatListOfInsuredComponentNames(diagnosisCoveragePerComponentForUserProduct.getInsuredComponentsCoveredByInsurance());
            messageCovered = DiagnosisUtils.getResourceBundleMessage(resourceBundle, messageKey);
            messageCovered = String.format(messageCovered, paramValue);
            diagnosis.getMessages().add(new DiagnosisMessage(diagnosisRating, messageCovered, messageKey));

            LOG.info("diagnosis key=" + messageKey + " message=" + messageCovered);

            // Not Covered, only signal it if not empty
            int nbNotCovered = diagnosisCoveragePerComponentForUserProduct.getInsuredComponentsNotCoveredByInsurance().size();
            // The not-covered key reuses the CoverageNone value and has no quality part, e.g.
            // COVERAGE_STATUS_2_<key>_MULTIPLE for two uncovered components, so it shares bundle
            // entries with the no-cover branch.
            if (nbNotCovered > 0) {
                messageKey = "COVERAGE_STATUS_" + ProductCoverageEnum.CoverageNone.getValue() + "_" + insuranceType.getInsuredComponentKey() + "_" + (nbNotCovered > 1 ? "MULTIPLE" : "SIMPLE");
                paramValue = DiagnosisUtils.formatListOfInsuredComponentNames(diagnosisCoveragePerComponentForUserProduct.getInsuredComponentsNotCoveredByInsurance());
                messageNotCovered = DiagnosisUtils.getResourceBundleMessage(resourceBundle, messageKey);
                messageNotCovered = String.format(messageNotCovered, paramValue);
                diagnosis.getMessages().add(new DiagnosisMessage(DiagnosisRatingEnum.RatingCoverageNo, messageNotCovered, messageKey));

                LOG.info("diagnosis key=" + messageKey + " message=" + messageNotCovered);
            }

        } else if (productAllInsurancesCoverageStatus.equals(ProductCoverageEnum.CoverageNone)
                ) {

            // DIAGNOSIS MESSAGE: NO COVER

            String messageKey = "COVERAGE_STATUS_" + productAllInsurancesCoverageStatus.getValue() + "_" + insuranceType.getInsuredComponentKey() + "_" + (diagnosisCoveragePerComponentForUserProduct.getInsuredComponentsNotCoveredByInsurance().size() > 1 ? "MULTIPLE" : "SIMPLE");
            // Nothing is covered here, so SIMPLE versus MULTIPLE is decided by the count of
            // uncovered components.
            String paramValue = DiagnosisUtils.formatListOfInsuredComponentNames(diagnosisCoveragePerComponentForUserProduct.getInsuredComponentsNotCoveredByInsurance());
            String message = DiagnosisUtils.getResourceBundleMessage(resourceBundle, messageKey);
            message = String.format(message, paramValue);

            diagnosis.getMessages().add(new DiagnosisMessage(DiagnosisRatingEnum.RatingCoverageNo, message, messageKey));
            LOG.info("diagnosis key=" + messageKey + " message=" + message);

        } else { // Case productAllInsurancesCoverageStatus.equals(ProductCoverageEnum.CoverageNoInsurance)

            // DIAGNOSIS MESSAGE: CoverageNoInsurance

            String messageKey = "COVERAGE_STATUS_" + productAllInsurancesCoverageStatus.getValue();
            // Reached for CoverageNoInsurance. The key has no component part, and the message is
            // filled with the insurance type's name instead of component names.
            String paramValue = insuranceType.getName();

            String message = DiagnosisUtils.getResourceBundleMessage(resourceBundle, messageKey);
            message = String.format(message, paramValue);

            diagnosis.getMessages().add(new DiagnosisMessage(DiagnosisRatingEnum.RatingCoverageNo, message, messageKey));
            LOG.info("diagnosis key=" + messageKey + " message=" + message);
        }

        // The final loop of this method adds a message to each main cover stored here.
        diagnosis.setDiagnosisMainCovers(diagnosisCoveragePerComponentForUserProduct.getMainCoversDiagnosis());

		// If there is an active insurance
        if (activeInsurances.size() != 0) {

            // Set Infos
            List<DiagnosisInfo> diagnosisInfos = DiagnosisUtils.buildInfos(insuranceType, diagnosis.getProduct(), diagnosis.getInsurancesCoveringAtLeastOneComponent(), diagnosisCoveragePerComponentForUserProduct.getReferenceInsurancesCoveringAtLeastOneComponent(), diagnosisCoveragePerComponentForUserProduct.getMainCoversCoveringComponents(), diagnosisCoveragePerComponentForUserProduct.getReferenceInsuranceCoversCoveringAtLeastOneComponent());
            diagnosis.setInfos(diagnosisInfos);

            // Set InfosCategories
            List<String> infoCategories = DiagnosisUtils.buildInfoCategories(diagnosis.getInsurancesCoveringAtLeastOneComponent(), diagnosisCoveragePerComponentForUserProduct.getMainCoversCoveringComponents());
            diagnosis.setInfosCategories(infoCategories);


        }

        // Compare
		// If we have something to compare with
        if (allInsurances.size() > 0 && productsToCompareWithActiveInsurance.size() > 0) {

            // Runs only when the user product has any non-expired insurance and some compare
            // candidate has an active one. Each candidate is diagnosed over its active insurances
            // only and adds a compare entry only if it covers at least one selected component. Its
            // message contrasts those components with the ones the user product covers.
            for (Product productToCompare : productsToCompareWithActiveInsurance) {

                // List active insurances and diagnose coverage
                List<Insurance> activeInsurancesOfProductToCompare = productToCompare.getActiveInsurancesOfType(insuranceType);

                DiagnosisCoveragePerComponent diagnosisCoveragePerComponentForInsuranceToCompare = new DiagnosisCoveragePerComponent(activeInsurancesOfProductToCompare, insuranceType, selectedInsuredComponents, referenceInsurances);
                diagnosisCoveragePerComponentForInsuranceToCompare.computeComponentsCoverageByInsurance();
                List<T> selectedInsuredComponentsCoveredByInsuranceToCompare = diagnosisCoveragePerComponentForInsuranceToCompare.getInsuredComponentsCoveredByInsurance();

				// If the insurance to compare with the user's covers some insured components
                if (selectedInsuredComponentsCoveredByInsuranceToCompare.size() != 0) {

                    String messageProductToCompare = DiagnosisUtils.buildMessageDescribingExtraInsuredComponentsCovered(productToCompare, selectedInsuredComponentsCoveredByInsuranceToCompare, diagnosisCoveragePerComponentForUserProduct.getInsuredComponentsCoveredByInsurance(), insuranceType);

                    // Add object to diagnosis.compares
                    DiagnosisCompare diagnosisCompare = new DiagnosisCompare();
                    diagnosisCompare.setMessage(messageProductToCompare);
                    diagnosisCompare.setProduct(productToCompare);
                    diagnosis.getCompares().add(diagnosisCompare);
                }
            }
        }

        // BUY
        // Conditions for buy
        // - Quality is poor or none
        // OR
        // - Coverage is not full.
        //
        if ((productQuality.equals(ProductQualityEnum.QualityNone) || productQuality.equals(ProductQualityEnum.QualityPoor)) || (!productCoverage.equals(ProductCoverageEnum.CoverageFull) ))
        {
            // The search runs for QualityNone or QualityPoor, or for any coverage short of
            // CoverageFull; e.g. CoverageFullLimited with QualityGood still searches, while
            // CoverageFull with QualityGoodLimited does not. The map is keyed by score: custom
            // builders supply their own, and built-in matches always use 50. A product put under
            // an existing score replaces the earlier one.
            Map<Integer, Product> productsToPurchase = new HashMap<Integer, Product>();
            for (Product productToSell : productsToSellWithActiveInsurance) {

                // A non-empty builder id hands scoring to the custom builder, and only positive
                // scores are kept.
                if (StringUtils.isNotEmpty(productToSell.getDiagnosisBuilderId())) {

                    try {

                        // Get generator
                        DiagnosisBuilderCustomInterface diagnosisBuilderCustom = diagnosisBuilderFinder.findGenerator(productToSell.getDiagnosisBuilderId());

                        // Compute list
                        int ratingProductToPurchase = diagnosisBuilderCustom.checkProductToPurchase(productToSell, insuranceType, product, selectedInsuredComponents);

                        if (ratingProductToPurchase > 0) {
                            productsToPurchase.put(ratingProductToPurchase, productToSell);
                        }

                    } catch (FluoRuntimeException e) {
                        // A FluoRuntimeException from the lookup or the scoring prints a stack
                        // trace and skips this product, and the loop carries on.
                        e.printStackTrace();
                    }

                } else {

                    // List active insurances and diagnose coverage
                    List<Insurance> activeInsurancesOfProductToSell = productToSell.getActiveInsurancesOfType(insuranceType);
                    // All insurances are fetched for the type of the first active insurance. That
                    // insurance exists because the product passed the active-insurance filter.
                    List<Insurance> allInsurancesOfProductToSell = productToSell.getAllInsurances(activeInsurancesOfProductToSell.get(0).getType());

                    // Unlike compare candidates, sale candidates are diagnosed over all their
                    // insurances of that type, not only the active ones.
                    DiagnosisCoveragePerComponent diagnosisCoveragePerComponentForProductToSell = new DiagnosisCoveragePerComponent(allInsurancesOfProductToSell, insuranceType, selectedInsuredComponents, referenceInsurances);
                    diagnosisCoveragePerComponentForProductToSell.computeComponentsCoverageByInsurance();
                    List<T> selectedInsuredComponentsCoveredByInsuranceToSell = diagnosisCoveragePerComponentForProductToSell.getInsuredComponentsCoveredByInsurance();

                    int activeInsurancesOfProductToSellRating = 0;
                    for (Insurance insurance : activeInsurancesOfProductToSell) {
                        activeInsurancesOfProductToSellRating += insurance.getRating();
                    }
                    int activeInsurancesRating = 0;
                    for (Insurance insurance : activeInsurances) {
                        activeInsurancesRating += insurance.getRating();
                    }
                    // With no active user insurance, any alternative counts as better. Otherwise
                    // the alternative's summed rating must be at least the user's: 4 against 4
                    // qualifies, 3 against 4 does not.
                    boolean isBetterRating = true;
                    if (activeInsurances.size() != 0) {
                        if (activeInsurancesOfProductToSellRating >= activeInsurancesRating) {
                            isBetterRating = true;
                        } else {
                            isBetterRating = false;
                        }
                    }

                    // 1 when the alternative covers a component that the user product leaves
                    // uncovered, else 0.
                    int overlap = (!Collections.disjoint(selectedInsuredComponentsCoveredByInsuranceToSell, diagnosisCoveragePerComponentForUserProduct.getInsuredComponentsNotCoveredByInsurance())) ? 1 : 0;

                    // Check whether this alternative product has a main cover type that the user's product lacks.
                    boolean productToSellCoversMainCoversNotCoveredByUserProduct = false;
                    // Cover types are compared with equals on getType. One alternative main cover
                    // whose type matches none of the user's sets the flag, and an alternative with
                    // no main covers never sets it.
                    List<Cover> mainCoversCoveredByUserProduct = diagnosisCoveragePerComponentForUserProduct.getMainCoversCoveringComponents();
                    for (Cover cover : (List<Cover>) diagnosisCoveragePerComponentForProductToSell.getMainCoversCoveringComponents()) {
                        boolean isMatchingUserCoverType = false;
                        for (Cover userCover : mainCoversCoveredByUserProduct) {
                            if (userCover.getType().equals(cover.getType())) {
                                isMatchingUserCoverType = true;
                                break;
                            }
                        }
                        if (!isMatchingUserCoverType) {
                            productToSellCoversMainCoversNotCoveredByUserProduct = true;
                            break;
                        }
                    }

                    // A product qualifies only if no component was selected or it covers a
                    // selected one. It then also needs at least one of the three advantages.
                    if ((selectedInsuredComponents.size() == 0) // Not selected any component
                            || (selectedInsuredComponents.size() > 0 && selectedInsuredComponentsCoveredByInsuranceToSell.size() > 0) // Selected component(s) and alternative insurance covers at least one of those components
                            ) {
                        if (isBetterRating // Alternative insurance rating is at least as good
                                || productToSellCoversMainCoversNotCoveredByUserProduct // Alternative insurance provides some main cover not covered by current insurance
                                || (overlap != 0)) {

                            // We have a probable match for a new insurance
                            productsToPurchase.put(50, productToSell);// Put scoring
                        }
                    }
                }
            }

            // Picks the strictly highest score. Keys are unique, so ties cannot occur, and
            // bestRating stays 0 when nothing qualified, which leaves the purchase unset.
            int bestRating = 0;
            Product bestProductToPurchase = null;
            for (Integer rating : productsToPurchase.keySet()) {
                if (rating > bestRating) {
                    bestProductToPurchase = productsToPurchase.get(rating);
                    bestRating = rating;
                }
            }
            if (bestRating > 0) {
                DiagnosisPurchase diagnosisPurchase = new DiagnosisPurchase();
                diagnosisPurchase.setProduct(bestProductToPurchase);
                // The winner is diagnosed again over all insurances of its first active
                // insurance's type. get(0) finds an element because every candidate passed the
                // active-insurance filter.
                List<Insurance> activeInsurancesOfBestProductToPurchase = bestProductToPurchase.getActiveInsurancesOfType(insuranceType);
                List<Insurance> allInsurancesOfBestProductToPurchase = bestProductToPurchase.getAllInsurances(activeInsurancesOfBestProductToPurchase.get(0).getType());
                DiagnosisCoveragePerComponent diagnosisCoveragePerComponentForBestProductToPurchase = new DiagnosisCoveragePerComponent(allInsurancesOfBestProductToPurchase, insuranceType, selectedInsuredComponents, referenceInsurances);
                diagnosisCoveragePerComponentForBestProductToPurchase.computeComponentsCoverageByInsurance();
                 
                List<DiagnosisCover> bestProductToPurchaseMainDiagnosisCovers=diagnosisCoveragePerComponentForBestProductToPurchase.getMainCoversDiagnosis();
                diagnosisPurchase.setMainCovers(bestProductToPurchaseMainDiagnosisCovers);

                List<T> selectedInsuredComponentsCoveredByInsuranceToSell = diagnosisCoveragePerComponentForBestProductToPurchase.getInsuredComponentsCoveredByInsurance();
                List<Cover> productToSellMainCovers=new ArrayList<Cover>();
                // DiagnosisCover entries without a Cover are dropped before the main covers go to
                // buildInfos.
                for(DiagnosisCover diagnosisCover : bestProductToPurchaseMainDiagnosisCovers) {
                  if(diagnosisCover.getCover()!=null) {
                    productToSellMainCovers.add(diagnosisCover.getCover());
                  }
                }
                // Infos pair the user's product with the winner's active insurances and main
                // covers, and pass empty reference lists.
                diagnosisPurchase.setInfos(DiagnosisUtils.buildInfos(insuranceType, product, activeInsurancesOfBestProductToPurchase, new ArrayList<Insurance>(), productToSellMainCovers, new ArrayList<Cover>()));

                String messageProductToSell = DiagnosisUtils.buildMessageDescribingExtraInsuredComponentsCovered(bestProductToPurchase, selectedInsuredComponentsCoveredByInsuranceToSell, diagnosisCoveragePerComponentForUserProduct.getInsuredComponentsCoveredByInsurance(), insuranceType);
                // A null description adds no message. A present one is rated RatingCoverageFull
                // and has no bundle key.
                if (messageProductToSell != null) {
                    diagnosisPurchase.getMessages().add(new DiagnosisMessage(DiagnosisRatingEnum.RatingCoverageFull, messageProductToSell, null));
                }

                diagnosis.setPurchase(diagnosisPurchase);
            }
        }

        // Store each insuredPerson and criteria 'insured person' in the diagnosis
        List<InsuredPerson> diagInsuredPersons = diagnosis.getDiagnosisInsuredPersons().getInsuredComponents();
        List<InsuredPerson> diagInsuredPersonsExcluded = diagnosis.getDiagnosisInsuredPersons().getInsuredComponentsExcluded();
        List<Criteria> diagInsuredPersonsCriteria = diagnosis.getDiagnosisInsuredPersons().getCriterias();

        // Persons and excluded persons from each insurance covering at least one component are
        // merged without duplicates, as judged by contains. Of the criteria, only those of type
        // PERSON are kept.
        for (Insurance insurance : diagnosis.getInsurancesCoveringAtLeastOneComponent()) {
            for (InsuredPerson insuredPerson : insurance.getInsuredPersons()) {
                if (!diagInsuredPersons.contains(insuredPerson)) {
                    diagInsuredPersons.add(insuredPerson);
                }
            }
            for (InsuredPerson insuredPerson : insurance.getInsuredPersonsExcluded()) {
                if (!diagInsuredPersonsExcluded.contains(insuredPerson)) {
                    diagInsuredPersonsExcluded.add(insuredPerson);
                }
            }
            for (Criteria criteria : insurance.getCriterias()) {
                if (CriteriaTypeEnum.PERSON.equals(criteria.getType())
                        && !diagInsuredPersonsCriteria.contains(criteria)) {
                    diagInsuredPersonsCriteria.add(criteria);
                }
            }
        }

        // Add the rating and rating message of each main cover as a new DiagnosisMessage
        for (DiagnosisCover diagnosisCover : diagnosis.getDiagnosisMainCovers()) {
            // Each main cover gets one extra message built from its own rating and rating message,
            // with no bundle key.
            DiagnosisMessage diagnosisMessage = new DiagnosisMessage(diagnosisCover.getRating(), diagnosisCover.getRatingMessage(), null);
            diagnosisCover.getMessages().add(diagnosisMessage);
        }

        return diagnosis;
    }
}
