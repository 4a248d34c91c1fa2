/*
 * Carries the Diagnosis that was sent; the reference is final and is not checked for null by the
 * constructor.
 */
package fluo.android.event;

import fluo.diagnosis.Diagnosis;

/**
 * Indicates that the diagnosis was sent
 */
public class DiagnosisRecosEvent {
    private final Diagnosis diagnosis;

    public DiagnosisRecosEvent(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }
}
