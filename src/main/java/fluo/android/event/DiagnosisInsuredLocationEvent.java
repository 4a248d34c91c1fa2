/*
 * Wraps one Diagnosis, stored final and unchecked, and returns it unchanged through the getter.
 */
package fluo.android.event;

import fluo.diagnosis.Diagnosis;

public class DiagnosisInsuredLocationEvent {
    private final Diagnosis diagnosis;

    public DiagnosisInsuredLocationEvent(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }
}
