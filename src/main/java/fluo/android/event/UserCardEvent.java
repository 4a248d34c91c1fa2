/*
 * Event carrying one person card and three separate flags for whether it was added, edited or
 * deleted. Each flag starts false and has its own setter, so a receiver checks each flag on its
 * own.
 */
package fluo.android.event;

import fluo.android.rest.dto.user.PersonCardDTO;

/**
 * A card of the person was added, edited or deleted.
 */
public class UserCardEvent {
    private final PersonCardDTO cardDTO;
    private boolean added;
    private boolean edited;
    private boolean deleted;

    public UserCardEvent(PersonCardDTO cardDTO) {
        this.cardDTO = cardDTO;
    }

    public PersonCardDTO getCardDTO() {
        return cardDTO;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
