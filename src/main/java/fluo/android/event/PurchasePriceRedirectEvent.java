/*
 * Wraps the Diagnosis for a price redirect, kept final and returned unchanged.
 */
package fluo.android.event;

import fluo.diagnosis.Diagnosis;

public class PurchasePriceRedirectEvent {
    private final Diagnosis diagnosis;

    public PurchasePriceRedirectEvent(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }
}
