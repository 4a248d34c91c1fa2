/*
 * Works out how a set of insurances covers a list of selected insured components for one insurance
 * type, and grades the result. The constructor and init drop null insurances and keep only
 * reference insurances that are active today. They also gather the main cover types and give each
 * component and each insurance an empty cover list. computeComponentsCoverageByInsurance must run
 * first: it fills the component-to-covers map and the per-insurance lists of covers matching
 * nothing, then derives the product coverage, the covered and uncovered components, and one rating
 * per insurance. The rating, the main cover diagnoses and the cover lists are cached on first
 * call, so a call made before that computation keeps a result that ignores it.
 */
package fluo.diagnosis;

import fluo.domain.Cover;
import fluo.domain.CoverType;
import fluo.domain.Criteria;
import fluo.domain.CriteriaTypeEnum;
import fluo.domain.Insurance;
import fluo.domain.InsuranceType;
import fluo.domain.InsuredCause;
import fluo.domain.InsuredComponent;
import fluo.exception.FluoRuntimeException;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * T is the concrete component type; the include and exclude sets read from insurances and covers
 * are typed to T so they can be matched against the selected components.
 */
public class DiagnosisCoveragePerComponent<T extends InsuredComponent> {
    private static final Log LOG = LogFactory.getLog(DiagnosisCoveragePerComponent.class);
    /**
     * Lazily built by its getter; null means not built yet, and once built it is returned as is on
     * every later call.
     */
    List<Cover> _insuranceCoversCoveringAtLeastOneComponent;
    /**
     * One diagnosis per main cover type, built once by computeMainCoversDiagnosis; null until
     * then.
     */
    List<DiagnosisCover> _mainCoversDiagnosis;
    /**
     * Lazily built cache of reference covers, with the same null-means-not-built rule as the list
     * above.
     */
    List<Cover> _referenceInsuranceCoversCoveringAtLeastOneComponent;
    private InsuranceType insuranceType;
    private List<Insurance> insurances;
    private List<Insurance> insurancesWithReferenceInsurance;
    private List<T> insuredComponents;
    private List<CoverType> mainCoverTypes;
    private List<Insurance> referenceInsurances;
    /**
     * Keys are fixed in init to the selected components (equal components share one key); each
     * value collects the covers found to include that component, reference covers included.
     */
    private Map<T, List<Cover>> _componentsCoversMap = new HashMap();
    private DiagnosisBuilder.ProductCoverageEnum _productCoverage = DiagnosisBuilder.ProductCoverageEnum.CoverageNone;
    /**
     * Covers of each insurance, reference ones included, that matched no selected component; init
     * puts an empty list for every insurance so the later get(insurance).add calls find a list.
     */
    private Map<Insurance, List<Cover>> _coversCoveringNoComponents = new HashMap();
    private List<T> _insuredComponentsCovered = new ArrayList();
    private List<T> _insuredComponentsNotCovered = new ArrayList();
    /**
     * Filled by computeInsuranceRatings with one entry per element of insurances, in the same
     * order, because computeDiagnosisRating reads it by position.
     */
    private List<Integer> _insuranceRatings = new ArrayList();
    private List<Insurance> _insurancesCoveringAtLeastOneComponent = new ArrayList();
    /**
     * -1 marks the rating as not computed yet.
     */
    private int _rating = -1;

    /**
     * A null insurance list is treated as empty and null entries are skipped; a null component
     * list makes init throw.
     */
    public DiagnosisCoveragePerComponent(List<Insurance> insurances, InsuranceType insuranceType, List<T> insuredComponents, List<Insurance> referenceInsurances) {
        List<Insurance> cleanInsurances = new ArrayList();
        if (insurances != null) {
            for (Insurance insurance : insurances) {
                if (insurance != null) {
                    cleanInsurances.add(insurance);
                }
            }
        }
        init(cleanInsurances, insuranceType, insuredComponents, referenceInsurances);
    }

    public List<T> getInsuredComponentsCoveredByInsurance() {
        return this._insuredComponentsCovered;
    }

    public List<T> getInsuredComponentsNotCoveredByInsurance() {
        return this._insuredComponentsNotCovered;
    }

    public DiagnosisBuilder.ProductCoverageEnum getProductCoverage() {
        return this._productCoverage;
    }

    public List<Insurance> getInsurancesCoveringAtLeastOneComponent() {
        // Returns a new list each time, so callers cannot add to or remove from the internal list.
        return new ArrayList(this._insurancesCoveringAtLeastOneComponent);
    }

    public List<Cover> getReferenceInsuranceCoversCoveringAtLeastOneComponent() {
        // Cached after the first call, so later changes to the underlying lists are not seen.
        if (this._referenceInsuranceCoversCoveringAtLeastOneComponent != null) {
            return this._referenceInsuranceCoversCoveringAtLeastOneComponent;
        }
        this._referenceInsuranceCoversCoveringAtLeastOneComponent = new ArrayList();
        if (CollectionUtils.isEmpty(this.referenceInsurances)) {
            return this._referenceInsuranceCoversCoveringAtLeastOneComponent;
        }
        for (Insurance refInsurance : this.referenceInsurances) {
            // A null list means the insurance has no entry in the map, and then every one of its
            // covers is kept.
            List<Cover> coversCoveringNothing = this._coversCoveringNoComponents.get(refInsurance);
            for (Cover referenceCover : refInsurance.getCovers()) {
                if (coversCoveringNothing == null || !coversCoveringNothing.contains(referenceCover)) {
                    this._referenceInsuranceCoversCoveringAtLeastOneComponent.add(referenceCover);
                }
            }
        }
        return this._referenceInsuranceCoversCoveringAtLeastOneComponent;
    }

    public List<Cover> getInsuranceCoversCoveringAtLeastOneComponent() {
        if (this._insuranceCoversCoveringAtLeastOneComponent != null) {
            return this._insuranceCoversCoveringAtLeastOneComponent;
        }
        this._insuranceCoversCoveringAtLeastOneComponent = new ArrayList();
        if (CollectionUtils.isEmpty(this.insurances)) {
            return this._insuranceCoversCoveringAtLeastOneComponent;
        }
        for (Insurance ins : this.insurances) {
            List<Cover> coversCoveringNothing = this._coversCoveringNoComponents.get(ins);
            for (Cover cover : ins.getCovers()) {
                if (coversCoveringNothing == null || !coversCoveringNothing.contains(cover)) {
                    this._insuranceCoversCoveringAtLeastOneComponent.add(cover);
                }
            }
        }
        return this._insuranceCoversCoveringAtLeastOneComponent;
    }

    /**
     * The source list also holds reference insurances, since the coverage loop walks
     * insurancesWithReferenceInsurance.
     */
    public List<Insurance> getReferenceInsurancesCoveringAtLeastOneComponent() {
        List<Insurance> result = new ArrayList();
        for (Insurance insurance : this._insurancesCoveringAtLeastOneComponent) {
            if (insurance.isReference()) {
                result.add(insurance);
            }
        }
        return result;
    }

    /**
     * Computed once; before computeComponentsCoverageByInsurance the ratings list is empty, so an
     * early call caches 0.
     */
    public int getDiagnosisRating() {
        if (this._rating == -1) {
            this._rating = computeDiagnosisRating();
        }
        return this._rating;
    }

    /**
     * Sums the ratings of non-reference insurances of the diagnosed type and caps the sum at 100.
     * Common insurances holding a main cover type are summed and capped the same way. When that
     * second sum is non-zero, the result is the two halves added and rounded half up: main 80 and
     * common 50 give floor(40 + 25 + 0.5) = 65.
     */
    private int computeDiagnosisRating() {
        int ratingMain;
        // No ratings means no insurances or no coverage computation yet.
        if (this._insuranceRatings.size() == 0) {
            LOG.info("diagnosis rating=0 insurance(0)");
            ratingMain = 0;
        } else {
            ratingMain = 0;
            int idx = 0;
            for (Insurance insurance : this.insurances) {
                if (!insurance.isReference()) {
                    if (insurance.getType().equals(this.insuranceType)) {
                        ratingMain += this._insuranceRatings.get(idx).intValue();
                    }
                }
                // One rating per insurance, reference ones included, so idx follows every entry.
                idx++;
            }
            // Cap keeps several main-type insurances from adding up past 100, e.g. 70 + 60 becomes
            // 100.
            if (ratingMain > 100) {
                ratingMain = 100;
            }
            // common insurances only count when they contain at least one main cover
            int ratingCommon = 0;
            idx = 0;
            for (Insurance insurance : this.insurances) {
                if (!insurance.isReference()) {
                    if (!insurance.getType().equals(this.insuranceType)) {
                        boolean insuranceContainsMainCover = false;
                        for (CoverType coverType : this.mainCoverTypes) {
                            if (insurance.getCoverOfType(coverType) != null) {
                                insuranceContainsMainCover = true;
                                break;
                            }
                        }
                        if (insuranceContainsMainCover) {
                            ratingCommon += this._insuranceRatings.get(idx).intValue();
                        }
                    }
                }
                idx++;
            }
            if (ratingCommon > 100) {
                ratingCommon = 100;
            }
            // With no qualifying common insurance the main rating stands alone; a low common
            // rating pulls the result down, e.g. main 100 with common 20 gives 60.
            if (ratingCommon != 0) {
                // Adding 0.5 before floor rounds halves up: main 81 and common 40 give 40.5 + 20 +
                // 0.5 = 61.
                int result = (int) Math.floor(ratingMain / 2.0 + ratingCommon / 2.0 + 0.5);
                // The ratings list is non-empty here, so insurances has at least one element for
                // get(0).
                LOG.info("diagnosis rating=" + result + " - insurance=" + this.insurances.get(0).getName() + " ("
                        + this.insurances.size() + ") - insuranceType=" + this.insuranceType.getName());
                ratingMain = result;
            }
        }
        return ratingMain;
    }

    private void init(List<Insurance> insurances, InsuranceType insuranceType, List<T> insuredComponents, List<Insurance> referenceInsurances) {
        // Components are required even when empty, because the main cover types and the coverage
        // map are built from them.
        if (insuredComponents == null) {
            throw new FluoRuntimeException("02", "insuredComponents must not be null");
        }
        // Keeps its own list so the caller's list can change without affecting the diagnosis.
        this.insurances = new ArrayList();
        for (Insurance ins : insurances) {
            if (ins != null) {
                this.insurances.add(ins);
            }
        }
        this.referenceInsurances = new ArrayList();
        if (referenceInsurances != null) {
            for (Insurance refInsurance : referenceInsurances) {
                // Only insurances flagged as reference and active today take part in reference
                // comparisons and cover matching.
                if (refInsurance != null && refInsurance.isActiveToday() && refInsurance.isReference()) {
                    this.referenceInsurances.add(refInsurance);
                }
            }
        }
        // Combined list drives cover matching, so reference covers are registered in the component
        // map like any other; counts later filter them out.
        this.insurancesWithReferenceInsurance = new ArrayList(insurances);
        this.insurancesWithReferenceInsurance.addAll(this.referenceInsurances);
        this.insuranceType = insuranceType;
        this.insuredComponents = insuredComponents != null ? insuredComponents : new ArrayList<>();
        this.mainCoverTypes = new ArrayList();
        boolean firstTime = true;
        // With no selected components the main cover types come straight from the insurance type.
        if (insuredComponents.size() == 0) {
            this.mainCoverTypes = insuranceType.getMainCoverTypes();
        } else {
            // Merges each component's main cover types without duplicates in first-seen order; a
            // component with none of its own contributes the insurance type's main cover types.
            for (InsuredComponent insComp : insuredComponents) {
                Set<CoverType> mainCoverTypes = insComp.findMainCoverTypes();
                if (CollectionUtils.isNotEmpty(mainCoverTypes)) {
                    for (CoverType coverType : mainCoverTypes) {
                        if (!this.mainCoverTypes.contains(coverType)) {
                            this.mainCoverTypes.add(coverType);
                        }
                    }
                } else if (firstTime) {
                    for (CoverType coverType : this.insuranceType.getMainCoverTypes()) {
                        if (!this.mainCoverTypes.contains(coverType)) {
                            this.mainCoverTypes.add(coverType);
                        }
                    }
                } else {
                    firstTime = false;
                }
            }
        }
        // Seeds one empty list per component so every later get on the map finds a list.
        for (T insComp : insuredComponents) {
            this._componentsCoversMap.put(insComp, new ArrayList());
        }
        // Seeds one empty list per insurance, reference ones included, for the covers that match
        // nothing.
        for (Insurance insurance : this.insurancesWithReferenceInsurance) {
            this._coversCoveringNoComponents.put(insurance, new ArrayList());
        }
    }

    /**
     * Reverse lookup over the component map, linear in the number of components; a null cover
     * yields an empty list.
     */
    private List<T> componentsCoveredByCover(Cover cover) {
        List<T> result = new ArrayList();
        if (cover != null) {
            for (T insuredComponent : this._componentsCoversMap.keySet()) {
                if (this._componentsCoversMap.get(insuredComponent).contains(cover)) {
                    result.add(insuredComponent);
                }
            }
        }
        return result;
    }

    public void computeComponentsCoverageByInsurance() {
        // With no insurances or no components the matching loop is skipped, but the three
        // derivations still run so coverage, component lists and ratings stay consistent.
        if (this.insurances.size() == 0 || this._componentsCoversMap.size() == 0) {
            computeProductCoverage();
            computeInsuredComponentsCoveredAndNotCovered();
            computeInsuranceRatings();
            return;
        }
        // Reference insurances are matched too, so their covers register in the component map and
        // can feed the reference comparison.
        for (Insurance insurance : this.insurancesWithReferenceInsurance) {
            Set<T> insuranceCoveredComponents = insurance.getInsuredComponentsIncluded(this.insuranceType);
            Set<T> insuranceExcludedComponents = insurance.getInsuredComponentsExcluded(this.insuranceType);
            // Components passing the insurance-level include and exclude sets; used for covers
            // that name no components of their own.
            List<InsuredComponent> componentsCoveredAtInsuranceLevel = getSelectedInsuredComponentsCoveredByInsurance(insurance);
            boolean insuranceCoversAtLeastOneComponent = false;
            // An insurance with no covers counts as covering when any selected component passes
            // its insurance-level test.
            if (insurance.getCovers().size() == 0) {
                for (T selectedInsuredComponent : this._componentsCoversMap.keySet()) {
                    if (DiagnosisUtils.isComponentCovered(selectedInsuredComponent, insuranceCoveredComponents, insuranceExcludedComponents).isCovered()) {
                        insuranceCoversAtLeastOneComponent = true;
                        break;
                    }
                }
            }
            for (Cover cover : insurance.getCovers()) {
                Set<T> coverCoveredComponents = cover.getInsuredComponentsIncluded(this.insuranceType);
                Set<T> coverExcludedComponents = cover.getInsuredComponentsExcluded(this.insuranceType);
                boolean coverCoversSomeComponents;
                // A cover naming neither included nor excluded components inherits the
                // insurance-level result; if that result is empty the cover is recorded as
                // covering nothing.
                if (CollectionUtils.isEmpty(coverCoveredComponents) && CollectionUtils.isEmpty(coverExcludedComponents)) {
                    coverCoversSomeComponents = false;
                    for (InsuredComponent insComp : componentsCoveredAtInsuranceLevel) {
                        this._componentsCoversMap.get(insComp).add(cover);
                        coverCoversSomeComponents = true;
                    }
                    if (coverCoversSomeComponents) {
                        insuranceCoversAtLeastOneComponent = true;
                    } else {
                        this._coversCoveringNoComponents.get(insurance).add(cover);
                    }
                } else {
                    // A cover with only exclusions starts from the insurance's inclusions, so it
                    // covers what the insurance covers minus its own exclusions.
                    if (CollectionUtils.isNotEmpty(coverExcludedComponents) && CollectionUtils.isEmpty(coverCoveredComponents)) {
                        coverCoveredComponents = insuranceCoveredComponents;
                    }
                    // Insurance-level exclusions are merged in, so a component excluded by the
                    // insurance stays excluded at cover level.
                    if (CollectionUtils.isNotEmpty(insuranceExcludedComponents)) {
                        Set<T> allExcluded = new HashSet();
                        allExcluded.addAll(insuranceExcludedComponents);
                        allExcluded.addAll(coverExcludedComponents);
                        coverExcludedComponents = allExcluded;
                    }
                    // Insurance-level inclusions join the cover's own, so a component included at
                    // either level can match.
                    coverCoveredComponents.addAll(insuranceCoveredComponents);
                    coverCoversSomeComponents = false;
                    for (T selectedInsuredComponent : this._componentsCoversMap.keySet()) {
                        if (DiagnosisUtils.isComponentCovered(selectedInsuredComponent, coverCoveredComponents, coverExcludedComponents).isCovered()) {
                            this._componentsCoversMap.get(selectedInsuredComponent).add(cover);
                            coverCoversSomeComponents = true;
                        }
                    }
                    // Each cover ends up either in at least one component's list or in its
                    // insurance's covering-nothing list.
                    if (coverCoversSomeComponents) {
                        insuranceCoversAtLeastOneComponent = true;
                    } else {
                        this._coversCoveringNoComponents.get(insurance).add(cover);
                    }
                }
            }
            if (insuranceCoversAtLeastOneComponent) {
                this._insurancesCoveringAtLeastOneComponent.add(insurance);
            }
        }
        // Order matters: product coverage and the component lists read the map filled above, and
        // the ratings read the covering-nothing lists.
        computeProductCoverage();
        computeInsuredComponentsCoveredAndNotCovered();
        computeInsuranceRatings();
    }

    /**
     * Appends in the order of insurances, which is the order computeDiagnosisRating relies on when
     * indexing.
     */
    private void computeInsuranceRatings() {
        for (Insurance insurance : this.insurances) {
            this._insuranceRatings.add(InsuranceRating.computeRating(insurance, this.mainCoverTypes, this._coversCoveringNoComponents.get(insurance)));
        }
    }

    /**
     * No insurances gives None and no components gives Poor. A rating of 0 or less gives None and
     * under 40 gives Poor; otherwise Good. Good drops to Poor on the first partial main cover, or
     * to GoodLimited for a full-limited one. For example, a rating of 55 with one full-limited
     * main cover and no partial one gives GoodLimited.
     */
    public DiagnosisBuilder.ProductQualityEnum getProductQuality() {
        // Builds the main cover diagnoses up front, since the checks below read the cached list.
        computeMainCoversDiagnosis();
        if (this.insurances.size() == 0) {
            return DiagnosisBuilder.ProductQualityEnum.QualityNone;
        }
        if (this.insuredComponents.size() == 0) {
            return DiagnosisBuilder.ProductQualityEnum.QualityPoor;
        }
        DiagnosisBuilder.ProductQualityEnum productQuality;
        int rating = getDiagnosisRating();
        if (rating <= 0) {
            return DiagnosisBuilder.ProductQualityEnum.QualityNone;
        }
        if (rating < 40) {
            return DiagnosisBuilder.ProductQualityEnum.QualityPoor;
        }
        productQuality = DiagnosisBuilder.ProductQualityEnum.QualityGood;
        if (CollectionUtils.isNotEmpty(this._mainCoversDiagnosis)) {
            for (DiagnosisCover diagnosisCover : this._mainCoversDiagnosis) {
                if (Diagnosis.DiagnosisRatingEnum.RatingCoveragePartial.equals(diagnosisCover.getRating())) {
                    productQuality = DiagnosisBuilder.ProductQualityEnum.QualityPoor;
                    break;
                } else if (Diagnosis.DiagnosisRatingEnum.RatingCoverageFullLimited.equals(diagnosisCover.getRating())) {
                    productQuality = DiagnosisBuilder.ProductQualityEnum.QualityGoodLimited;
                }
            }
        }
        return productQuality;
    }

    /**
     * Returns the selected components that pass the insurance's own include and exclude sets,
     * ignoring its covers; a null insurance gives an empty list.
     */
    private List<InsuredComponent> getSelectedInsuredComponentsCoveredByInsurance(Insurance insurance) {
        List<InsuredComponent> coveredSelectedInsuredComponents = new ArrayList();
        if (insurance != null) {
            Set<T> insuranceCoveredComponents = insurance.getInsuredComponentsIncluded(this.insuranceType);
            Set<T> insuranceExcludedComponents = insurance.getInsuredComponentsExcluded(this.insuranceType);
            for (T selectedInsuredComponent : this.insuredComponents) {
                if (DiagnosisUtils.isComponentCovered(selectedInsuredComponent, insuranceCoveredComponents, insuranceExcludedComponents).isCovered()) {
                    coveredSelectedInsuredComponents.add(selectedInsuredComponent);
                }
            }
        }
        return coveredSelectedInsuredComponents;
    }

    private void computeInsuredComponentsCoveredAndNotCovered() {
        // Without insurances or components, every component, possibly none, is reported as not
        // covered.
        if (this.insurances.size() == 0 || this.insuredComponents.size() == 0) {
            this._insuredComponentsNotCovered.addAll(this.insuredComponents);
            return;
        }
        for (T insuredComponent : this.insuredComponents) {
            // A component counts as covered only when at least one cover from a non-reference
            // insurance includes it.
            if (getCoversExcludingRefInsurance(this._componentsCoversMap.get(insuredComponent)).size() == 0) {
                this._insuredComponentsNotCovered.add(insuredComponent);
            } else {
                this._insuredComponentsCovered.add(insuredComponent);
            }
        }
    }

    /**
     * Picks one of the product coverage values from the insurances, the components and the main
     * cover diagnoses.
     */
    private void computeProductCoverage() {
        if (this.insurances.size() == 0) {
            this._productCoverage = DiagnosisBuilder.ProductCoverageEnum.CoverageNoInsurance;
            return;
        }
        int insuredComponentsSize = this.insuredComponents.size();
        // With no selected components, coverage is Partial when some insurance is of the diagnosed
        // type or holds a cover of a main cover type.
        if (insuredComponentsSize == 0) {
            boolean anyInsuranceCovers = false;
            for (Insurance ins : this.insurances) {
                if (anyInsuranceCovers) {
                    break;
                } else if (ins.getType().equals(this.insuranceType)) {
                    anyInsuranceCovers = true;
                } else {
                    for (CoverType coverType : this.mainCoverTypes) {
                        if (ins.getCoverOfType(coverType) != null) {
                            anyInsuranceCovers = true;
                            break;
                        }
                    }
                }
            }
            if (anyInsuranceCovers) {
                this._productCoverage = DiagnosisBuilder.ProductCoverageEnum.CoveragePartial;
                return;
            }
            int mainInsuranceQty = 0;
            for (Insurance ins : this.insurances) {
                if (this.insuranceType.equals(ins.getType())) {
                    mainInsuranceQty++;
                }
            }
            if (mainInsuranceQty > 0) {
                this._productCoverage = DiagnosisBuilder.ProductCoverageEnum.CoverageNone;
                return;
            }
            // Reached when no insurance is of the diagnosed type and none holds a main cover type.
            this._productCoverage = DiagnosisBuilder.ProductCoverageEnum.CoverageNoInsurance;
            return;
        }
        // maxQty ends as the largest number of non-reference covers on any single component; 0
        // means no component is covered by a non-reference cover.
        int maxQty = 0;
        int minQty = insuredComponentsSize;
        for (List<Cover> coversCoveringComponent : this._componentsCoversMap.values()) {
            List<Cover> coversWithoutRefInsurance = getCoversExcludingRefInsurance(coversCoveringComponent);
            maxQty = Math.max(coversWithoutRefInsurance.size(), maxQty);
            minQty = Math.min(coversWithoutRefInsurance.size(), minQty);
        }
        // With nothing covered, None is used when a non-common, non-reference insurance exists,
        // otherwise NoInsurance.
        if (maxQty == 0 && insuredComponentsSize > 0) {
            for (Insurance insurance : this.insurances) {
                if (!insurance.getType().isCommon() && !insurance.isReference()) {
                    this._productCoverage = DiagnosisBuilder.ProductCoverageEnum.CoverageNone;
                    return;
                }
            }
            this._productCoverage = DiagnosisBuilder.ProductCoverageEnum.CoverageNoInsurance;
        } else {
            // The main cover types count as all present when the number of matched main covers
            // equals the number of main cover types.
            List<Cover> mainCoversCoveringComponents = getMainCoversCoveringComponents();
            boolean insuranceContainsAllMainCoverTypes = mainCoversCoveringComponents.size() == this.mainCoverTypes.size();
            if (mainCoversCoveringComponents.size() == 0) {
                this._productCoverage = DiagnosisBuilder.ProductCoverageEnum.CoveragePartial;
            } else if (insuranceContainsAllMainCoverTypes) {
                // Starts at Full and keeps the diagnosis rating with the smallest getValue, so
                // Full results only when every main cover diagnosis is Full.
                Diagnosis.DiagnosisRatingEnum diagCoverRating = Diagnosis.DiagnosisRatingEnum.RatingCoverageFull;
                for (DiagnosisCover diagnosisCover : getMainCoversDiagnosis()) {
                    if (diagnosisCover.getRating().getValue() < diagCoverRating.getValue()) {
                        diagCoverRating = diagnosisCover.getRating();
                    }
                }
                if (diagCoverRating == Diagnosis.DiagnosisRatingEnum.RatingCoverageFull) {
                    this._productCoverage = DiagnosisBuilder.ProductCoverageEnum.CoverageFull;
                } else if (diagCoverRating == Diagnosis.DiagnosisRatingEnum.RatingCoverageFullLimited) {
                    this._productCoverage = DiagnosisBuilder.ProductCoverageEnum.CoverageFullLimited;
                } else {
                    this._productCoverage = DiagnosisBuilder.ProductCoverageEnum.CoveragePartial;
                }
            } else {
                this._productCoverage = DiagnosisBuilder.ProductCoverageEnum.CoveragePartial;
            }
        }
    }

    /**
     * Lists main covers by cover type, then by insurance, keeping those that include a selected
     * component; with no components selected every main cover found is kept.
     */
    public List<Cover> getMainCoversCoveringComponents() {
        List<Cover> result = new ArrayList();
        for (CoverType coverType : this.mainCoverTypes) {
            for (Insurance insurance : this.insurances) {
                Cover mainCover = insurance.getCoverOfType(coverType);
                if (mainCover != null) {
                    List<T> insuredComponentsCoveredByMainCover = componentsCoveredByCover(mainCover);
                    if (insuredComponentsCoveredByMainCover.size() > 0 || this.insuredComponents.size() == 0) {
                        result.add(mainCover);
                    }
                }
            }
        }
        return result;
    }

    public List<DiagnosisCover> getMainCoversDiagnosis() {
        computeMainCoversDiagnosis();
        return this._mainCoversDiagnosis;
    }

    /**
     * Built once; getProductQuality and getMainCoversDiagnosis both call it and share the cached
     * list.
     */
    private void computeMainCoversDiagnosis() {
        if (this._mainCoversDiagnosis == null) {
            this._mainCoversDiagnosis = new ArrayList();
            // Each diagnosis starts with the No rating; the cover type name is used only when no
            // insurance holds a cover of that type.
            boolean useCoverTypeName = false;
            for (CoverType coverType : this.mainCoverTypes) {
                DiagnosisCover diagnosisCover = new DiagnosisCover();
                diagnosisCover.setCoverType(coverType);
                diagnosisCover.setRating(Diagnosis.DiagnosisRatingEnum.RatingCoverageNo);
                diagnosisCover.setUseCoverTypeName(useCoverTypeName);
                this._mainCoversDiagnosis.add(diagnosisCover);
                boolean mainCoverFound = false;
                // only the first insurance holding a cover of this type is diagnosed
                for (Insurance ins : this.insurances) {
                    Cover mainCover = ins.getCoverOfType(coverType);
                    if (mainCover != null) {
                        String insuredCausesOffsetMessage = null;
                        diagnosisCover.setCover(mainCover);
                        boolean insuredCausesGood = true;
                        // A cover listing insured causes is good only if one of them has the fixed
                        // cause name, ignoring case; a cover with no listed causes counts as good.
                        if (mainCover.getInsuredCauses().size() > 0) {
                            insuredCausesGood = false;
                            for (InsuredCause cause : mainCover.getInsuredCauses()) {
                                if (cause.getName().equalsIgnoreCase("toutes causes justifiées")) {
                                    insuredCausesGood = true;
                                    break;
                                }
                            }
                            // The causes message is only prepared when the cover has no offset
                            // message of its own.
                            if (!insuredCausesGood && StringUtils.isEmpty(mainCover.getOffsetMessage())) {
                                insuredCausesOffsetMessage = "ne couvre pas *toutes causes justifiées*";
                            }
                        }
                        List<T> insuredComponentsCoveredByMainCover = componentsCoveredByCover(mainCover);
                        if (insuredComponentsCoveredByMainCover.size() == 0) {
                            diagnosisCover.setRating(Diagnosis.DiagnosisRatingEnum.RatingCoverageNo);
                        } else {
                            diagnosisCover.setRatingMessage(mainCover.getOffsetMessage());
                            // Partial when the offset is negative or the cover misses some
                            // selected component, e.g. 3 selected and only 2 reached.
                            if (mainCover.getOffset() < 0 || insuredComponentsCoveredByMainCover.size() < this.insuredComponents.size()) {
                                diagnosisCover.setRating(Diagnosis.DiagnosisRatingEnum.RatingCoveragePartial);
                            } else if (insuredCausesGood) {
                                diagnosisCover.setRating(Diagnosis.DiagnosisRatingEnum.RatingCoverageFull);
                            } else {
                                diagnosisCover.setRating(Diagnosis.DiagnosisRatingEnum.RatingCoverageFullLimited);
                                diagnosisCover.setRatingMessage(insuredCausesOffsetMessage);
                            }
                            // The reference comparison can lower this rating to Partial or raise
                            // it to Full.
                            compareToReferenceInsurance(diagnosisCover);
                        }
                        diagnosisCover.computeInsuredComponents();
                        mainCoverFound = true;
                        break;
                    }
                }
                if (!mainCoverFound) {
                    diagnosisCover.setUseCoverTypeName(true);
                }
            }
        }
    }

    /**
     * Each cover must have an insurance, since its reference flag decides whether the cover is
     * kept.
     */
    private List<Cover> getCoversExcludingRefInsurance(List<Cover> covers) {
        List<Cover> coversWithoutRefInsurance = new ArrayList();
        for (Cover cover : covers) {
            if (!cover.getInsurance().isReference()) {
                coversWithoutRefInsurance.add(cover);
            }
        }
        return coversWithoutRefInsurance;
    }

    /**
     * Compares the main cover's AMOUNT_MAX criteria against those of reference covers of the same
     * type that cover at least one component. Criteria match when their names and value units are
     * equal, ignoring case. Each criterion is judged in turn, so a later criterion can reset the
     * rating set by an earlier one.
     */
    private void compareToReferenceInsurance(DiagnosisCover diagnosisCover) {
        if (!CollectionUtils.isEmpty(this.referenceInsurances)) {
            List<Cover> referenceInsuranceCoversCoveringAtLeastOneComponent = getReferenceInsuranceCoversCoveringAtLeastOneComponent();
            if (referenceInsuranceCoversCoveringAtLeastOneComponent.size() != 0) {
                List<Criteria> mainCoverCriterias = diagnosisCover.getCover().getCriteriasOfType(CriteriaTypeEnum.AMOUNT_MAX);
                if (!CollectionUtils.isEmpty(mainCoverCriterias)) {
                    for (Criteria criteria : mainCoverCriterias) {
                        String criteriaName = criteria.getName();
                        String criteriaValueUnit = criteria.getValueUnit();
                        int criteriaValue = criteria.getValueAsInt();
                        LOG.info("coverName=" + diagnosisCover.getCover().getName() + " - criteriaName=" + criteriaName + " value=" + criteriaValue + " valueUnit=" + criteriaValueUnit);
                        // Criteria with a value of 0 or no unit are not compared.
                        if (!(criteriaValue == 0 || StringUtils.isEmpty(criteriaValueUnit))) {
                            int biggestReferenceCriteriaValue = -1;
                            for (Cover referenceCover : referenceInsuranceCoversCoveringAtLeastOneComponent) {
                                if (referenceCover.getType().equals(diagnosisCover.getCoverType())) {
                                    for (Criteria referenceCriteria : referenceCover.getCriteriasOfType(CriteriaTypeEnum.AMOUNT_MAX)) {
                                        if (!StringUtils.isEmpty(referenceCriteria.getName()) && criteriaName.equalsIgnoreCase(referenceCriteria.getName()) && criteriaValueUnit.equalsIgnoreCase(referenceCriteria.getValueUnit())) {
                                            int referenceCriteriaValue = referenceCriteria.getValueAsInt();
                                            if (biggestReferenceCriteriaValue < referenceCriteriaValue) {
                                                biggestReferenceCriteriaValue = referenceCriteriaValue;
                                            }
                                            // Any matching reference value above the main value
                                            // makes the cover Partial, e.g. main 5000 against
                                            // reference 10000.
                                            if (criteriaValue < referenceCriteriaValue) {
                                                diagnosisCover.setRating(Diagnosis.DiagnosisRatingEnum.RatingCoveragePartial);
                                                if (!StringUtils.isEmpty(referenceCover.getOffsetMessage())) {
                                                    String msg = referenceCover.getOffsetMessage();
                                                    if (referenceCover.getOffsetMessage().contains("%s")) {
                                                        // A %s in the reference message is filled with the
                                                        // main value formatted with French digit grouping.
                                                        msg = String.format(msg, NumberFormat.getInstance(Locale.FRENCH).format(criteriaValue));
                                                    }
                                                    diagnosisCover.setRatingMessage(msg);
                                                    LOG.info("coverName=" + diagnosisCover.getCover().getName() + " - reference cover applies => refCoverName=" + referenceCover.getName() + " refCriteriaName=" + referenceCriteria.getName() + " refValue=" + referenceCriteria.getValue());
                                                    LOG.info("coverName=" + diagnosisCover.getCover().getName() + " - set rating to 'partial' and ratingMessage=" + msg);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // A main value at least as large as the largest matched reference
                            // value makes the cover Full, even if it was Partial before. For
                            // example, main 10000 against references 8000 and 10000 gives Full,
                            // while references 8000 and 12000 leave it Partial.
                            if (biggestReferenceCriteriaValue >= 0 && criteriaValue >= biggestReferenceCriteriaValue) {
                                diagnosisCover.setRating(Diagnosis.DiagnosisRatingEnum.RatingCoverageFull);
                            }
                        }
                    }
                }
            }
        }
    }
}
