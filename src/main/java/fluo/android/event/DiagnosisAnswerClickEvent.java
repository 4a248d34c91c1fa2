/*
 * Pairs a Diagnosis with the int id of the clicked view; both are fixed at construction and
 * returned unchanged by the getters.
 */
package fluo.android.event;

import fluo.diagnosis.Diagnosis;

public class DiagnosisAnswerClickEvent {
    private final Diagnosis diagnosis;
    private final int viewId;

    public DiagnosisAnswerClickEvent(Diagnosis diagnosis, int viewId) {
        this.diagnosis = diagnosis;
        this.viewId = viewId;
    }

    public int getViewId() {
        return viewId;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }
}
