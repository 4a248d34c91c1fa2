/*
 * Wraps the Diagnosis for which purchase is not available, kept final and unchecked.
 */
package fluo.android.event;

import fluo.diagnosis.Diagnosis;

public class PurchaseNotAvailableEvent {
    private final Diagnosis diagnosis;

    public PurchaseNotAvailableEvent(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }
}
