package fluo.android.event;

/**
 * Indicates that the diagnosis is entered
 */
public class VisitDiagEvent {
}
