/*
 * Holds a label, an optional action suffix and an insurance type name, built the same way as the
 * business-log covers event.
 */
package fluo.android.event;

import fluo.domain.InsuranceType;

public class DiagnosisAnswerCoversClickEvent {
    private final String insuranceType;
    private final String label;
    private final String actionSuffix;

    public DiagnosisAnswerCoversClickEvent(InsuranceType insuranceType, String label) {
        // Delegates with a null action suffix.
        this(insuranceType, label, null);
    }

    public DiagnosisAnswerCoversClickEvent(InsuranceType insuranceType, String label, String actionSuffix) {
        // With no insurance type the name falls back to "unknown"; the type object itself is never
        // kept.
        this.insuranceType = insuranceType != null ? insuranceType.getName() : "unknown";
        this.label = label;
        this.actionSuffix = actionSuffix;
    }

    public String getLabel() {
        return label;
    }

    public String getActionSuffix() {
        return actionSuffix;
    }

    public String getInsuranceType() {
        return insuranceType;
    }
}
