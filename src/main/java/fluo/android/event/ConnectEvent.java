/*
 * Carries the person id given at construction, in a package-visible field read back through the
 * getter.
 */
package fluo.android.event;

public class ConnectEvent {
    String personId;

    public ConnectEvent(String personId) {
        this.personId = personId;
    }

    public String getPersonId() {
        return personId;
    }
}
