/*
 * Wraps the Diagnosis whose product is displayed, as a final reference returned unchanged.
 */
package fluo.android.event;

import fluo.diagnosis.Diagnosis;

public class PurchaseDisplayProductEvent {
    private final Diagnosis diagnosis;

    public PurchaseDisplayProductEvent(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }

}
