package fluo.android.event;

/**
 * Indicates that the home is clicked
 */
public class VisitHomeEvent {
}
