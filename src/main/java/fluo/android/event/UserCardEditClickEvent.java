package fluo.android.event;

/**
 * Indicates that the card edit (for active cards) was clicked
 */
public class UserCardEditClickEvent {
}
