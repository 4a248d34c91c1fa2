package fluo.android.event;

/**
 * Called when the call us link is clicked
 */
public class VisitCallUsLinkEvent {
    /**
     * Carries no data. Posting it is the whole signal.
     */
    public VisitCallUsLinkEvent() {
    }

}
