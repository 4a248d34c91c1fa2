/*
 * Collects the diagnosis of a single cover: the Cover or its CoverType, a rating with its message,
 * a message list, and holders for insured persons and insured causes. computeInsuredComponents
 * fills those holders by merging the cover's own lists with those of the insurance it belongs to,
 * so a cover must be set before it runs. The name and description getters fall back from the cover
 * to the cover type.
 */
package fluo.diagnosis;

import fluo.domain.Cover;
import fluo.domain.CoverType;
import fluo.domain.Criteria;
import fluo.domain.CriteriaTypeEnum;
import fluo.domain.Insurance;
import fluo.domain.InsuredCause;
import fluo.domain.InsuredPerson;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DiagnosisCover {
    private static final Log LOG = LogFactory.getLog(DiagnosisCover.class);
    private Cover cover;
    private CoverType coverType;
    private Diagnosis.DiagnosisRatingEnum rating;
    private String ratingMessage;
    /**
     * Returned live by getMessages, so callers add messages by changing this list directly.
     */
    private List<DiagnosisMessage> messages = new ArrayList<>();
    private DiagnosisInsuredComponents<InsuredPerson> insuredPersons = new DiagnosisInsuredComponents<>();
    private DiagnosisInsuredComponents<InsuredCause> insuredCauses = new DiagnosisInsuredComponents<>();

    public Cover getCover() {
        return cover;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    public Diagnosis.DiagnosisRatingEnum getRating() {
        return rating;
    }

    public void setRating(Diagnosis.DiagnosisRatingEnum rating) {
        this.rating = rating;
    }

    public String getRatingMessage() {
        return ratingMessage;
    }

    public void setRatingMessage(String ratingMessage) {
        this.ratingMessage = ratingMessage;
    }

    public List<DiagnosisMessage> getMessages() {
        return messages;
    }

    public CoverType getCoverType() {
        return coverType;
    }

    public void setCoverType(CoverType coverType) {
        this.coverType = coverType;
    }

    public void setUseCoverTypeName(boolean useCoverTypeName) {
        this.useCoverTypeName = useCoverTypeName;
    }

    public DiagnosisInsuredComponents<InsuredPerson> getInsuredPersons() {
        return insuredPersons;
    }

    public DiagnosisInsuredComponents<InsuredCause> getInsuredCauses() {
        return insuredCauses;
    }

    private boolean useCoverTypeName = false;

    public String getCoverName() {
        // Uses the cover name whenever a cover is set, even if that name is null; only with no
        // cover does it use the cover type name, and with neither it returns an empty string.
        return getCover() != null ? getCover().getName() : getCoverType() != null ? getCoverType().getName() : "";
    }

    public String getCoverDescription() {
        // Unlike the name, an empty cover description falls through: a cover with description ""
        // and a type with description "Fire" yields "Fire"; with nothing usable the result is
        // null, not an empty string.
        return getCover() != null && StringUtils.isNotEmpty(getCover().getDescription()) ? getCover().getDescription() : getCoverType() != null && StringUtils.isNotEmpty(getCoverType().getDescription()) ? getCoverType().getDescription() : null;
    }

    public void computeInsuredComponents() {
        // Throws NullPointerException when no cover is set, and the insurance returned here must
        // be non-null as well.
        Insurance insurance = cover.getInsurance();

        // insuredPersons
        getInsuredPersons().addUniqueComponents(insurance.getInsuredPersons());
        // Insurance entries go in first, so where a cover entry equals one already present, the
        // insurance's instance is the one kept.
        getInsuredPersons().addUniqueComponents(cover.getInsuredPersons());
        getInsuredPersons().addUniqueComponentsExcluded(insurance.getInsuredPersonsExcluded());
        getInsuredPersons().addUniqueComponentsExcluded(cover.getInsuredPersonsExcluded());
        // Only PERSON criteria land here and only CAUSE criteria in the causes holder below;
        // criteria of any other type reach neither holder.
        for (Criteria criteria : cover.getCriterias()) {
            if (CriteriaTypeEnum.PERSON.equals(criteria.getType())) {
                getInsuredPersons().getCriterias().add(criteria);
            }
        }

        // insuredCauses
        getInsuredCauses().addUniqueComponents(insurance.getInsuredCauses());
        getInsuredCauses().addUniqueComponents(cover.getInsuredCauses());
        getInsuredCauses().addUniqueComponentsExcluded(insurance.getInsuredCausesExcluded());
        getInsuredCauses().addUniqueComponentsExcluded(cover.getInsuredCausesExcluded());
        for (Criteria criteria : cover.getCriterias()) {
            if (CriteriaTypeEnum.CAUSE.equals(criteria.getType())) {
                getInsuredCauses().getCriterias().add(criteria);
            }
        }
    }

}
