package fluo.android.event;

import fluo.diagnosis.Diagnosis;

/**
 * Indicates that the product is correct and a resume with the covers should be shown to the user
 */
public class DiagnosisCoversEvent {
    /**
     * Holds the same Diagnosis instance it was given, so later changes to it show here.
     */
    private final Diagnosis diagnosis;

    public DiagnosisCoversEvent(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }
}
