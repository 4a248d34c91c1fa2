/*
 * Records the insurance type and the insured component a diagnosis starts with, as two final
 * references handed back unchanged by the getters.
 */
package fluo.android.event;

import fluo.domain.InsuranceTypeEnum;
import fluo.domain.InsuredComponent;

public class DiagnosisStartEvent {
    private final InsuranceTypeEnum insuranceType;
    private final InsuredComponent insuredCompoent;

    /**
     * Both values are stored without null checks.
     */
    public DiagnosisStartEvent(InsuranceTypeEnum insuranceType, InsuredComponent insuredComponent) {
        this.insuranceType = insuranceType;
        this.insuredCompoent = insuredComponent;
    }

    public InsuranceTypeEnum getInsuranceType() {
        return insuranceType;
    }

    /**
     * Returns the component passed as the constructor's second argument.
     */
    public InsuredComponent getInsuredCompoent() {
        return insuredCompoent;
    }
}
