package fluo.android.event;

/**
 * Called when chat is entered
 */
public class VisitChatEvent {
    /**
     * Carries no data. NavigationManager.goToChat posts it after starting the chat.
     */
    public VisitChatEvent() {
    }

}
