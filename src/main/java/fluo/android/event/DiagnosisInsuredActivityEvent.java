package fluo.android.event;

import fluo.diagnosis.Diagnosis;

/**
 * Indicates that the user answered if the product applies to the type of activity being insured
 */
public class DiagnosisInsuredActivityEvent {
    private final Diagnosis diagnosis;

    /**
     * Stores the Diagnosis reference directly; null is accepted because nothing checks it.
     */
    public DiagnosisInsuredActivityEvent(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }
}
