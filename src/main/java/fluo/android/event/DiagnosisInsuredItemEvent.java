package fluo.android.event;

import fluo.diagnosis.Diagnosis;

/**
 * Indicates that user has answered the question if a certain product fits
 */
public class DiagnosisInsuredItemEvent {
    private final Diagnosis diagnosis;

    /**
     * Keeps the caller's Diagnosis object itself; nothing checks it for null.
     */
    public DiagnosisInsuredItemEvent(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }
}
