/*
 * Accumulates insured components of one kind into two de-duplicated lists, included and excluded,
 * plus a criteria list that callers fill through getCriterias.
 */
package fluo.diagnosis;

import fluo.domain.Criteria;
import fluo.domain.InsuredComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DiagnosisInsuredComponents<T extends InsuredComponent> {
    private List<T> insuredComponents = new ArrayList<>();
    private List<T> insuredComponentsExcluded = new ArrayList<>();
    private List<Criteria> criterias = new ArrayList<>();

    public List<T> getInsuredComponents() {
        return insuredComponents;
    }

    public List<T> getInsuredComponentsExcluded() {
        return insuredComponentsExcluded;
    }

    /**
     * Skips null elements and any element already present by equals, keeping first-appearance
     * order; a null collection throws NullPointerException.
     */
    public void addUniqueComponents(Collection<T> inputInsuredComponents){
        for (T insComp : inputInsuredComponents) {
            if (insComp != null && !insuredComponents.contains(insComp)) {
                insuredComponents.add(insComp);
            }
        }
    }

    /**
     * Checks only against the excluded list, so one component can sit in both lists.
     */
    public void addUniqueComponentsExcluded(Collection<T> inputInsuredComponents){
        for (T insComp : inputInsuredComponents) {
            if (insComp != null && !insuredComponentsExcluded.contains(insComp)) {
                insuredComponentsExcluded.add(insComp);
            }
        }
    }

    public List<Criteria> getCriterias() {
        return criterias;
    }
}
