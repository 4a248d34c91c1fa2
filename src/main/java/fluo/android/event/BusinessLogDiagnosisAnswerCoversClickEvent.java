/*
 * Immutable event carrying a covers answer's label, an optional action suffix and the insurance
 * type, which is reduced to its name string when the event is built.
 */
package fluo.android.event;

import fluo.domain.InsuranceType;

/**
 * Event to log a covers answer, with the insurance type as well.
 */
public class BusinessLogDiagnosisAnswerCoversClickEvent {
    private final String insuranceType;
    private final String label;
    private final String actionSuffix;

    public BusinessLogDiagnosisAnswerCoversClickEvent(InsuranceType insuranceType, String label) {
        // The two-argument form leaves the action suffix null.
        this(insuranceType, label, null);
    }

    public BusinessLogDiagnosisAnswerCoversClickEvent(InsuranceType insuranceType, String label, String actionSuffix) {
        // A null insurance type is stored as the literal "unknown" instead of calling getName on
        // it.
        this.insuranceType = insuranceType != null ? insuranceType.getName() : "unknown";
        this.label = label;
        this.actionSuffix = actionSuffix;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public String getLabel() {
        return label;
    }

    public String getActionSuffix() {
        return actionSuffix;
    }

}
