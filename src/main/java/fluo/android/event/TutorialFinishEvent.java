package fluo.android.event;

/**
 * Indicates that the tutorial is finished
 */
public class TutorialFinishEvent {
}
