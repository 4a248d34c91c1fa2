package fluo.android.event;

import fluo.diagnosis.Diagnosis;

/**
 * Indicates that the user has answered that the policy can be bought for another person
 */
public class DiagnosisInsuredPersonEvent {
    private final Diagnosis diagnosis;

    /**
     * Stores the given Diagnosis reference unchanged; no null check is made.
     */
    public DiagnosisInsuredPersonEvent(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }

}
