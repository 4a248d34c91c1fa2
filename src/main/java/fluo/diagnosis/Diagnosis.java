/*
 * Holds the result of building a diagnosis: the product and insurance type it concerns, the
 * selected insured components, the insurances and covers matching them, a rating, and the
 * messages, main covers, infos, info categories, compares and insured persons that go with it. The
 * containers for messages, compares and insured persons are created eagerly and have no setters,
 * so they can only be filled through the objects their getters return. Infos, categories and main
 * covers start empty but can also be replaced by setters. getMainCovers and getMainCoverTypes
 * build new lists from the DiagnosisCover entries on each call.
 */
package fluo.diagnosis;

import fluo.domain.Cover;
import fluo.domain.CoverType;
import fluo.domain.Insurance;
import fluo.domain.InsuranceType;
import fluo.domain.InsuredComponent;
import fluo.domain.InsuredPerson;
import fluo.domain.Product;

import java.util.ArrayList;
import java.util.List;

public class Diagnosis {
    /**
     * Unlike the lists created below, this field and the three after it stay null until their
     * setters run.
     */
    private List<Cover> coversCoveringAtLeastOneComponent;
    private InsuranceType insuranceType;
    private List<Insurance> insurancesCoveringAtLeastOneComponent;
    private Product product;


    /**
     * Diagnosis rating value. One of {@link DiagnosisRatingEnum}
     */
    private int rating;
    /** Insured components selected to build the diagnosis **/
    private List<InsuredComponent> selectedInsuredComponents;

    /** Diagnosis purchase data  **/
    private DiagnosisPurchase purchase;

    /** Diagnosis generated msgs **/
    private List<DiagnosisMessage> messages = new ArrayList<>();
    /** Main covers of the diagnosis **/
    private List<DiagnosisCover> diagnosisMainCovers = new ArrayList<>();
    /** Categories infos **/
    private List<String> infosCategories = new ArrayList<>();
    /** Diagnosis generated infos **/
    private List<DiagnosisInfo> infos = new ArrayList<>();
    /** Diagnosis  Insured contracted Persons **/
    private DiagnosisInsuredComponents<InsuredPerson> diagnosisInsuredPersons = new DiagnosisInsuredComponents<>();
    /**
     * Diagnosis generated infos for compares
     */
    private List<DiagnosisCompare> compares = new ArrayList<>();

    public DiagnosisInsuredComponents<InsuredPerson> getDiagnosisInsuredPersons() {
        return diagnosisInsuredPersons;
    }

    /**
     * Diagnosis rating values.
     */
    public enum DiagnosisRatingEnum {
        /**
         * Values rise with coverage, from 0 for no coverage to 3 for full coverage.
         */
        RatingCoverageNo(0),
        RatingCoveragePartial(1),
        RatingCoverageFullLimited(2),
        RatingCoverageFull(3);

        private int value;

        DiagnosisRatingEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }



    /**
     * Returns the live list, so entries added here are seen by getMainCovers and
     * getMainCoverTypes.
     */
    public List<DiagnosisCover> getDiagnosisMainCovers() {
        return diagnosisMainCovers;
    }


    /**
     * Replacing the list changes what the two derived getters read; passing null makes their loops
     * throw a NullPointerException on the next call.
     */
    public void setDiagnosisMainCovers(List<DiagnosisCover> diagnosisMainCovers) {
        this.diagnosisMainCovers = diagnosisMainCovers;
    }

    /**
     * Builds a new list on each call with one Cover per DiagnosisCover, in the same order; two
     * main covers give a two-element list, and edits to it leave diagnosisMainCovers untouched.
     */
    public List<Cover> getMainCovers() {
        List<Cover> mainCovers = new ArrayList<>();
        for(DiagnosisCover diagnosisCover : diagnosisMainCovers){
            mainCovers.add(diagnosisCover.getCover());
        }
        return mainCovers;
    }

    /**
     * Mirrors getMainCovers: the type at index i comes from the same DiagnosisCover as the cover
     * at index i.
     */
    public List<CoverType> getMainCoverTypes() {
        List<CoverType> mainCoverTypes = new ArrayList<>();
        for(DiagnosisCover diagnosisCover : diagnosisMainCovers){
            mainCoverTypes.add(diagnosisCover.getCoverType());
        }
        return mainCoverTypes;
    }

    public List<DiagnosisInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<DiagnosisInfo> infos) {
        this.infos = infos;
    }

    public List<String> getInfosCategories() {
        return infosCategories;
    }

    public void setInfosCategories(List<String> infosCategories) {
        this.infosCategories = infosCategories;
    }

    /**
     * No setter exists for messages, so entries are added through the list this getter returns.
     */
    public List<DiagnosisMessage> getMessages() {
        return messages;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * Like messages, compares has no setter and is filled through the returned list.
     */
    public List<DiagnosisCompare> getCompares() {
        return compares;
    }

    public DiagnosisPurchase getPurchase() {
        return purchase;
    }

    public void setPurchase(DiagnosisPurchase purchase) {
        this.purchase = purchase;
    }

    public InsuranceType getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(InsuranceType insuranceType) {
        this.insuranceType = insuranceType;
    }

    public List<InsuredComponent> getSelectedInsuredComponents() {
        return selectedInsuredComponents;
    }

    public void setSelectedInsuredComponents(List<InsuredComponent> selectedInsuredComponents) {
        this.selectedInsuredComponents = selectedInsuredComponents;
    }

    /**
     * Returns null if the setter has not been called.
     */
    public List<Insurance> getInsurancesCoveringAtLeastOneComponent() {
        return insurancesCoveringAtLeastOneComponent;
    }

    public void setInsurancesCoveringAtLeastOneComponent(List<Insurance> insurancesCoveringAtLeastOneComponent) {
        this.insurancesCoveringAtLeastOneComponent = insurancesCoveringAtLeastOneComponent;
    }

    public List<Cover> getCoversCoveringAtLeastOneComponent() {
        return coversCoveringAtLeastOneComponent;
    }

    public void setCoversCoveringAtLeastOneComponent(List<Cover> coversCoveringAtLeastOneComponent) {
        this.coversCoveringAtLeastOneComponent = coversCoveringAtLeastOneComponent;
    }

}
