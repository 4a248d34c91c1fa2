package fluo.android.event;

import fluo.diagnosis.Diagnosis;

/**
 * Indicates that the user has answered the question about when is the policy about to start if a certain product fits
 */
public class DiagnosisInsuredDurationEvent {
    private final Diagnosis diagnosis;

    /**
     * The diagnosis reference is kept as passed, with no null check or defensive copy.
     */
    public DiagnosisInsuredDurationEvent(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }
}
